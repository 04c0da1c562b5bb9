/*
 * Menu entry that shows a short toast and then dismisses the popup if present; nothing happens
 * once ActivityJobSpaceTeacher is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

class RecentVisitorClickListener2 implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	RecentVisitorClickListener2(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			Toast.makeText(activity, "最近访客！", Toast.LENGTH_SHORT).show();
			if (activity.popup != null) {
				activity.popup.dismiss();
			}
		}
	}
}
