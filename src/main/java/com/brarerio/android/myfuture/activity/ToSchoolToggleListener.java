/*
 * Click handler for the splash's to-school switch. The isToSchool flag it flips is what
 * SplashNavigateRunnable reads to choose routeToMainOrFill over routeWhenAutoLogin.
 */
package com.brarerio.android.myfuture.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class ToSchoolToggleListener implements View.OnClickListener {
	final ActivitySplash owner;
	
	ToSchoolToggleListener(ActivitySplash participant) {
		owner = participant;
	}

	// Toggles the to-school option and saves it in shared preferences.
	@Override
	public void onClick(View arg0) {
		// Holding the splash's lock orders this against the skip listeners, which lock the same
		// object.
		synchronized (owner) {
			if (!owner.isFinishing()) {
				owner.isToSchool = !owner.isToSchool;
				owner.setToSchoolImage(owner.isToSchool);
				SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(owner).edit();
				editor.putBoolean("is_to_school", owner.isToSchool);
				// commit writes synchronously on the calling thread before returning.
				editor.commit();
			}
		}
	}
}
