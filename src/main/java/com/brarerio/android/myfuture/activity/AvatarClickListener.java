/*
 * Handles a tap on the avatar bound by UserInfoBindRunnable: it shows a progress dialog and asks
 * UserService for the favorites of the activity's userId.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class AvatarClickListener implements android.view.View.OnClickListener {
	final UserInfoBindRunnable parent;

	AvatarClickListener(UserInfoBindRunnable parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// The activity is reached through the bind runnable, its success runnable and the
		// user-info callback.
		if (!parent.parent.parent.activity.isFinishing()) {
			DialogUtil.showProgressDialog(parent.parent.parent.activity, "数据查询中...");
			// Prepending the empty string turns userId into text; the results go to the activity's
			// detailListener.
			UserService.getInstance().fetchFavorites("" + parent.parent.parent.activity.userId, 
					parent.parent.parent.activity.detailListener);
		}
	}
}
