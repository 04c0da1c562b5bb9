/*
 * Loads a page of school notices into ActivitySchoolNotice. The service reply goes to the UI
 * thread, where apply parses its data array into SchoolNoticeBean objects, adds them to notices,
 * refreshes the list and advances pageIndex. clearList decides whether the old list is emptied
 * first, and also whether a failure is reported to the list at all.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.SchoolNoticeBean;
import com.brarerio.android.myfuture.service.ServiceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SchoolNoticeLoadCallback implements ServiceCallback {

    final ActivitySchoolNotice activity;
    private final boolean clearList;

    SchoolNoticeLoadCallback(ActivitySchoolNotice activity, boolean clearList) {
        this.activity = activity;
        this.clearList = clearList;
    }

    @Override
    public void onServiceExecuteFailed(Object result) {
        // Only loads made with clearList false get a failure refresh; when clearList is true a
        // failure posts nothing.
        if (!clearList) {
            activity.runOnUiThread(new NoticeListFailRefreshTask(this));
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object result) {
        // notices is the list adapter's data, so it changes on the UI thread only
        activity.runOnUiThread(new NoticeListApplyTask(this, result));
    }

    /**
     * result must be a JSONObject, or the cast throws ClassCastException.
     */
    void apply(Object result) {
        if (!activity.isFinishing()) {
            final JSONObject obj = (JSONObject) result;

            if (obj.has("data")) {
                try {
                    final JSONArray jsonArray = obj.getJSONArray("data");

                    // The list is emptied only after the array has been read, so a reply with no
                    // data, or with a bad data value, keeps the old list.
                    if (clearList) {
                        activity.notices.removeAllElements();
                    }

                    // A missing field throws JSONException and stops the loop: notices already
                    // added stay, and NoticeListRefreshTask is not posted.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final SchoolNoticeBean notice = new SchoolNoticeBean();
                        notice.uid = jsonArray.getJSONObject(i).getString("uid");
                        notice.lid = jsonArray.getJSONObject(i).getString("lid");
                        notice.nick = jsonArray.getJSONObject(i).getString("nick");
                        notice.nipicurl = jsonArray.getJSONObject(i).getString("nipicurl");
                        notice.department = jsonArray.getJSONObject(i).getString("department");
                        notice.createdate = jsonArray.getJSONObject(i).getString("createdate");
                        notice.hint = jsonArray.getJSONObject(i).getString("hint");
                        notice.noticemsg = jsonArray.getJSONObject(i).getString("noticemsg");
                        notice.iknow = jsonArray.getJSONObject(i).getString("iknow");// 是否知道
                        notice.leavemsgnum = jsonArray.getJSONObject(i).getString(
                                "leavemsgnum");

                        activity.notices.add(notice);
                    }

                    activity.runOnUiThread(new NoticeListRefreshTask(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Advances even when data is missing or parsing failed; for example, a pageIndex of 2
            // becomes 3 after a reply with no data.
            activity.pageIndex++;
        }
    }

}
