/*
 * Starts ActivitySousuo from MineFragment's btn_sousuo row, and does nothing when the fragment is
 * detached or its activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SearchClickListener implements OnClickListener {
	final MineFragment fragment;

	SearchClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		Intent intent = new Intent(fragment.getActivity(), ActivitySousuo.class);
		fragment.startActivity(intent);
	}
}
