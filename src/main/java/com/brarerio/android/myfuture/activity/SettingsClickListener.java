/*
 * Records the tap through AppSettings.setSettingClicked before opening ActivitySetting.
 * MineFragment.onResume reads that flag, so its badge is gone once the user comes back.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.AppSettings;

class SettingsClickListener implements OnClickListener {
	final MineFragment fragment;

	SettingsClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		AppSettings.setSettingClicked(fragment.getActivity());
		Intent intent = new Intent(fragment.getActivity(), ActivitySetting.class);
		fragment.startActivity(intent);
	}
}
