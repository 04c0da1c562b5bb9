package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.service.ServiceCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for {@link ServiceCallback}
 * as listener for loading paged data list.
 */
class PagedCommentLoadCallback implements ServiceCallback {
	/**
	 * True when this load replaces the list; it is passed on to onTabSelected as its second argument.
	 */
	private final boolean reload;
	final ActivityComment activity;

	PagedCommentLoadCallback(ActivityComment activity, boolean loadNew) {
		super();
		this.activity = activity;
		this.reload = loadNew;
	}

	/* (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteSuccess(java.lang.Object)
	 */
	@Override
	public void onServiceExecuteSuccess(Object data) {
		// Results that arrive after the activity starts finishing are dropped.
		if (!this.activity.isFinishing()) {
			JSONObject entity = (JSONObject) data;

			try {
				if (entity.has("data")) {
					JSONArray commentArray = entity.getJSONArray("data");
					for (int idx = 0; idx < commentArray.length(); idx++) {
						JSONObject c = commentArray.getJSONObject(idx);
						CommentBean comment = new CommentBean();
						comment.comment = c.getString("comment");
						comment.createdate = c.getString("createdate");
						comment.lid = c.getString("lid");
						comment.nick = c.getString("nick");
						comment.nipicurl = c.getString("nipicurl");
						comment.praisecnt = c.getString("praisecnt");
						comment.sfrm = c.getString("sfrm");
						comment.sid = c.getString("sid");
						comment.uid = c.getString("uid");
						// Paged rows go to newItems, not to hotItems as in CommentLoadCallback.
						activity.newItems.add(comment);
					}
					// Without "pager" or "totalPages", maxPage and pageNo keep their previous
					// values.
					if (entity.has("pager")) {
						JSONObject pager = entity.getJSONObject("pager");
						if (pager.has("totalPages")) {
							activity.maxPage = pager.getInt("totalPages");
							// If current page is not yet the last one
							if (activity.pageNo <= activity.maxPage) {
								activity.pageNo++;
							}
						}
					}
					// Mark header shown to be true.
					activity.headerShown = true;
					activity.runOnUiThread(new ShowCommentsRunnable(activity, reload));
				}
				
			} catch (Exception e) {
				// Any exception inside the try, including one from onTabSelected, is reported as a
				// parse error.
				activity.runOnUiThread(new PagedParseErrorRunnable(this, e));
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteFailed(java.lang.Object)
	 */
	@Override
	public void onServiceExecuteFailed(Object msg) {
		activity.runOnUiThread(new PagedLoadErrorRunnable(this, msg));
	}

}
