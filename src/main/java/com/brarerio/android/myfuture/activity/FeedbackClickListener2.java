/*
 * Starts ActivityFeedback from MineFragment's btn_feedback row, and does nothing when the fragment
 * has no activity or that activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class FeedbackClickListener2 implements OnClickListener {
	final MineFragment fragment;

	FeedbackClickListener2(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		Intent intent = new Intent(fragment.getActivity(), ActivityFeedback.class);
		fragment.startActivity(intent);
	}
}
