/*
 * Click listener that delegates to HomeFragment.openLock, which starts the lock activity.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class LockClickListener2 implements View.OnClickListener {
	final HomeFragment fragment;

	LockClickListener2(HomeFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		this.fragment.openLock(v);
	}
}
