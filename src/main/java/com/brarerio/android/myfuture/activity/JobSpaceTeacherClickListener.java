/*
 * Forwards clicks on the home action icon to the host when it is an ActivityJobSpaceTeacher. It
 * first hands over the icon view, then calls its presenter's onClick. Other hosts, or a finishing
 * activity, ignore the click.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.view.View;

class JobSpaceTeacherClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	JobSpaceTeacherClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		if (activity != null && !activity.isFinishing() && activity instanceof ActivityJobSpaceTeacher) {
			ActivityJobSpaceTeacher jobSpaceTeacher = (ActivityJobSpaceTeacher) activity;
			jobSpaceTeacher.setPageImage(fragment.actionIcon);
			jobSpaceTeacher.getPresenter().onClick(v);
		}
	}
}
