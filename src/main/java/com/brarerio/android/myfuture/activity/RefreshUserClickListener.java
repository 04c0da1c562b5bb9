/*
 * MineFragment.refreshUser attaches this to the avatar and name while no user is certified. Once a
 * login check passes, refreshUser can swap those views over to ProfileClickListener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.util.DialogUtil;

class RefreshUserClickListener implements OnClickListener {
	final MineFragment fragment;

	RefreshUserClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		// Rebinds the user only when ensureLoggedIn returns true.
		if (DialogUtil.ensureLoggedIn(fragment.getActivity(), false, false))
			fragment.refreshUser();
	}
}
