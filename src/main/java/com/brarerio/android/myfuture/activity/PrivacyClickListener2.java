/*
 * Opens ActivityPrivace from the teacher space with the isfromteacher flag set in its extras, then
 * dismisses the popup if one exists; clicks are ignored once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PrivacyClickListener2 implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	PrivacyClickListener2(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			Intent intent = new Intent(activity, ActivityPrivace.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isfromteacher", true);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			if (activity.popup != null) {
				activity.popup.dismiss();
			}
		}
	}
}
