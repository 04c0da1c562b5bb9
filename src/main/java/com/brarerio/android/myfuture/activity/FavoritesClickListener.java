/*
 * Sends a tap on MineFragment's btn_shoucang row to ActivityShoucang for certified users and to
 * ActivityLoginNew otherwise, so an uncertified user lands on the login screen instead.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;

class FavoritesClickListener implements OnClickListener {
	final MineFragment fragment;

	FavoritesClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		// getActivity() is null once the fragment is detached, and both the Intent and
		// startActivity need it.
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		if (UserService.getInstance().isCertified()) {
			Intent intent = new Intent(fragment.getActivity(), ActivityShoucang.class);
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.getActivity(), ActivityLoginNew.class);
			fragment.startActivity(intent);
		}
	}
}
