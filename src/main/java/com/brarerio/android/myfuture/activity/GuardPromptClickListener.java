/*
 * Handles taps on MineFragment's btn_fs row. When the fragment still has a live activity, it calls
 * DialogUtil.ensureLoggedIn with both flags false and discards the result, so the tap opens no
 * screen of its own.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.util.DialogUtil;

class GuardPromptClickListener implements OnClickListener {
	final MineFragment fragment;

	GuardPromptClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		DialogUtil.ensureLoggedIn(fragment.getActivity(), false, false);
	}
}
