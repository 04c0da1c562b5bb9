/*
 * Handles taps on the avatar or name, and only after DialogUtil.ensureLoggedIn returns true does
 * it route by user type. Normal and enterprise users open ActivityMyInfo, verified users open
 * ActivityFillInfoTeacher with two false flags, and any other user opens nothing. MineFragment
 * attaches it only while a user is certified.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class ProfileClickListener implements OnClickListener {
	final MineFragment fragment;

	ProfileClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		// Opens nothing unless ensureLoggedIn returns true.
		if (DialogUtil.ensureLoggedIn(fragment.getActivity(), false, false)) {
			// This test runs first, so a user who is also verified still goes to ActivityMyInfo.
			if (UserService.getInstance().isNormalUser() || UserService.getInstance().isEnterprise()) {
				Intent intent = new Intent(fragment.getActivity(), ActivityMyInfo.class);
				fragment.startActivity(intent);
			} else if (UserService.getInstance().isVerified()) {
				Intent intent = new Intent(fragment.getActivity(), ActivityFillInfoTeacher.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("back_to_main", false);
				bundle.putBoolean("to_school", false);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			} else {
				UserService.getInstance().isAgent();
			}
		}
	}
}
