package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Chat item of popup_resume. A detail page holds only the author's uid, so it loads the author
 * and opens his job space (detailListener), whose menu starts the chat.
 */
class DetailChatClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	DetailChatClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing() && activity.userId > 0) {
			DialogUtil.showProgressDialog(activity, "数据查询中...");
			UserService.getInstance().fetchFavorites("" + activity.userId, activity.detailListener);
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
		}
	}
}
