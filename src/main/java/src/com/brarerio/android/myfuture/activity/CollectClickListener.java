package com.brarerio.android.myfuture.activity;

import android.view.View;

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
			// Sends the literal "0" as the third argument; the result arrives at replyListener.
			UserService.getInstance().requestVerifyCode(activity.sourceFrom, 
					activity.serviceId, "0", 
					activity.replyListener);
			// The popup is closed right after the request is sent, without waiting for the reply.
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
		}
	}
}
