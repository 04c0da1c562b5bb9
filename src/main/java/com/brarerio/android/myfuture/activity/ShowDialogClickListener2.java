/*
 * Click listener for MineFragment that shows a dialog through DialogUtil with both boolean flags
 * false. It does nothing when the activity is gone or finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class ShowDialogClickListener2 implements View.OnClickListener {
	final MineFragment fragment;

	ShowDialogClickListener2(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		DialogUtil.showDialog(activity, false, false);
	}
}
