/*
 * Sends the favourite add or remove request for the current detail item and closes the popup menu,
 * leaving a progress dialog shown.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class CollectClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	CollectClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			DialogUtil.showProgressDialog(activity, "进行中...");
			// A content favourite (fatype 02): flag "0" adds, "1" removes, from the state shown in
			// the menu; the result arrives at replyListener.
			User user = UserService.getInstance().getUser();
			// A guest sends an empty uid; collectedFlag is static, so its value is shared by every
			// ActivityDetailBase instance, and four empty strings fill the middle arguments.
			UserService.getInstance().updateProfileDetails(user == null ? "" : user.uid + "",
					ActivityDetailBase.collectedFlag ? "1" : "0", "02", "", "", "", "",
					activity.sourceFrom, activity.serviceId + "",
					activity.replyListener);
			// The popup is dismissed right after the request starts, without waiting for the
			// reply.
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
		}
	}
}
