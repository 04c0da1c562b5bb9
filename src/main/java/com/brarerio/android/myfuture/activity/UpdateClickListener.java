/*
 * Sets fragment.checkingUpdate before calling UmengUpdateAgent.update, so the flag is already true
 * when UpdateListener receives the result.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.update.UmengUpdateAgent;

class UpdateClickListener implements OnClickListener {
	final MineFragment fragment;

	UpdateClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		fragment.checkingUpdate = true;
		UmengUpdateAgent.update(fragment.getActivity());
	}
}
