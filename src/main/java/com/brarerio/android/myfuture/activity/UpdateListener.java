/*
 * Receives update results for MineFragment and does nothing once the fragment has no activity.
 * Status 0 shows the agent's update dialog, status 1 opens ActivityAbout only if the check came
 * from the update row, and any other status is ignored.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
	final MineFragment fragment;

	UpdateListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		if (fragment.getActivity() == null)
			return;
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);
			break;
		case 1:
			if (fragment.checkingUpdate) {
				Intent intent = new Intent(fragment.getActivity(), ActivityAbout.class);
				fragment.startActivity(intent);
				// Cleared after opening, so a later status-1 result that was not started from the
				// update row opens nothing.
				fragment.checkingUpdate = false;
			}
			break;
		default:
			break;
		}
	}
}
