/*
 * Handles taps on MineFragment's btn_guanzhu row. When the fragment still has a live activity, it
 * calls DialogUtil.ensureLoggedIn with both flags false and ignores the returned boolean.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.util.DialogUtil;

class AccountPromptClickListener implements OnClickListener {
	final MineFragment fragment;

	AccountPromptClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		DialogUtil.ensureLoggedIn(fragment.getActivity(), false, false);
	}
}
