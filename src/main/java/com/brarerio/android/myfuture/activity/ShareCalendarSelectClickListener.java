package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

/**
 * The select button of the teacher's own share calendar (hidden for other users' calendars)
 * starts the share publishing flow at its first screen.
 */
class ShareCalendarSelectClickListener implements View.OnClickListener {
	final ShareCalendarFragment fragment;

	ShareCalendarSelectClickListener(ShareCalendarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		TeacherShareNavigator navigator = TeacherShareNavigator.getInstance();
		navigator.navigate(navigator.codeMain, fragment.getActivity(), null);
	}
}
