/*
 * Opens the splash screen at once and finishes itself, so it never stays open.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;

public class ActivityHelp extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		startActivity(new Intent(this, ActivitySplash.class));
		finish();
	}
}
