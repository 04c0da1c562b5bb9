/*
 * Parses a comment list reply into CommentBean objects appended to activity.hotItems, then hands
 * display to ShowCommentsRunnable on the UI thread. A JSON error posts CommentParseErrorRunnable
 * and a service failure posts CommentLoadErrorRunnable; both end the pull-refresh state and show a
 * toast.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.service.ServiceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for {@link ServiceCallback}
 * as listener for loading new requested data list.
 */
class CommentLoadCallback implements ServiceCallback {
	/**
	 * True when this load replaces the list; it is passed on to onTabSelected as its second argument.
	 */
	private final boolean reload;
	final ActivityComment activity;

	CommentLoadCallback(ActivityComment activity, boolean loadNew) {
		super();
		this.activity = activity;
		this.reload = loadNew;
	}

	/* (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteSuccess(java.lang.Object)
	 */
	@Override
	public void onServiceExecuteSuccess(Object data) {
		// A finishing activity gets no list changes and no UI work.
		if (!activity.isFinishing()) {
			JSONObject entity = (JSONObject) data;
			try {
				// Without a data key nothing is added and nothing is posted.
				if (entity.has("data")) {
					JSONArray commentArray = entity.getJSONArray("data");
					for (int idx = 0; idx < commentArray.length(); idx++) {
						JSONObject c = commentArray.getJSONObject(idx);
						CommentBean comment = new CommentBean();
						// All nine fields are required: getString throws on a missing key, which
						// stops the loop with the earlier comments already added.
						comment.comment = c.getString("comment");
						comment.createdate = c.getString("createdate");
						comment.lid = c.getString("lid");
						comment.nick = c.getString("nick");
						comment.nipicurl = c.getString("nipicurl");
						comment.praisecnt = c.getString("praisecnt");
						comment.sfrm = c.getString("sfrm");
						comment.sid = c.getString("sid");
						comment.uid = c.getString("uid");
						activity.hotItems.add(comment);
					}
					// loading is set before the display runnable is queued, so it is already true
					// when that runnable runs.
					activity.loading = true;
					activity.runOnUiThread(new ShowCommentsRunnable(activity, reload));
					
				}
			} catch (JSONException e) {
				activity.runOnUiThread(new CommentParseErrorRunnable(this, e));
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteFailed(java.lang.Object)
	 */
	@Override
	public void onServiceExecuteFailed(Object msg) {
		// There is no finishing check here; CommentLoadErrorRunnable performs it on the UI thread.
		activity.runOnUiThread(new CommentLoadErrorRunnable(this, msg));
	}

}
