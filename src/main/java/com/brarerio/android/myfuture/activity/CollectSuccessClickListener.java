/*
 * Shows a short '收藏成功！' toast and closes the popup menu when clicked; it sends no request itself.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

class CollectSuccessClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	CollectSuccessClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
			// The null check lets this run when no popup is held.
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
		}
	}
}
