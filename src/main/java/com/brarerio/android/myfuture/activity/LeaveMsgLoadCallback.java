/*
 * Parses the service response listing leave messages, appending each entry to ActivityLeaveWorld's
 * items on the callback's thread, then hands the adapter refresh to the UI thread with
 * runOnUiThread. A failure only schedules LeaveMsgLoadFailRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.LeaveMsg;
import com.brarerio.android.myfuture.service.ServiceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaveMsgLoadCallback implements ServiceCallback {
	final ActivityLeaveWorld activity;

	LeaveMsgLoadCallback(ActivityLeaveWorld activityLeaveWorld) {
		activity = activityLeaveWorld;
	}

	public void onServiceExecuteFailed(Object result) {
		if (!activity.isFinishing()) {
			activity.runOnUiThread(new LeaveMsgLoadFailRunnable(this));
		}
	}

	public void onServiceExecuteSuccess(Object result) {
		if (!activity.isFinishing()) {
			JSONObject response = (JSONObject) result;
			// A response without a data key adds nothing and schedules no refresh.
			if (response.has("data")) {
				try {
					JSONArray data = response.getJSONArray("data");
					int index;
					// Each field is read with getString, so a missing key throws JSONException,
					// which ends the loop and skips the refresh while entries already added stay
					// in the list.
					for (index = 0; index < data.length(); ++index) {
						JSONObject item = data.getJSONObject(index);
						LeaveMsg msg = new LeaveMsg();
						msg.uid = item.getString("uid");
						msg.sid = item.getString("sid");
						msg.lid = item.getString("lid");
						msg.nick = item.getString("nick");
						msg.createdate = item.getString("createdate");
						msg.leavemsg = item.getString("leavemsg");
						msg.nipicurl = item.getString("nipicurl");
						activity.items.add(msg);
					}

					activity.runOnUiThread(new LeaveMsgRefreshRunnable(this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return;
	}
}
