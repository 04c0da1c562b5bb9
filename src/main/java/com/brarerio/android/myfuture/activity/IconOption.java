/*
 * Holds one icon resource id for an entry in ActivitySubmit's photoItems list.
 */
package com.brarerio.android.myfuture.activity;

class IconOption {
	int iconRes;
	final ActivitySubmit host;
	
	IconOption(ActivitySubmit activity) {
		host = activity;
	}
}
