/*
 * Click handler that hands navigation to the TeacherShareNavigator singleton with code 24, passing
 * this activity and null data.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareCommunicateClickListener implements View.OnClickListener {
	final ActivityTeacherShareCommunicate owner;
	ShareCommunicateClickListener(ActivityTeacherShareCommunicate participant) {
		owner = participant;
	}
	@Override
	public void onClick(View v) {
		TeacherShareNavigator nav = TeacherShareNavigator.getInstance();
		nav.navigate(24, owner, null);
		
	}
	
	
}
