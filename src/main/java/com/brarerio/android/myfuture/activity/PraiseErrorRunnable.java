/*
 * When a praise request fails, dismisses the progress dialog and shows '点赞失败', leaving the icon
 * and count unchanged; nothing happens once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class PraiseErrorRunnable implements Runnable {
	final PraiseCallback parent;

	PraiseErrorRunnable(PraiseCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(parent.activity, "点赞失败", Toast.LENGTH_SHORT).show();
			
		}
	}
}
