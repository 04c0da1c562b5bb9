/*
 * After school info loads, copies the logged-in user's mSchoolInfo into the static
 * ActivitySchool.schInfo, or sets it to null when there is no logged-in user.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.UserService;

class SchoolInfoUpdateTask implements Runnable {

	final SchoolInfoCallback handler;

	SchoolInfoUpdateTask(SchoolInfoCallback instance) {
		handler = instance;
	}

	@Override
	public void run() {
		if (!handler.activity.isFinishing()) {
			if (UserService.getInstance().getUser() != null) {
                ActivitySchool.schInfo = UserService.getInstance().getUser().mSchoolInfo;
            } else {
                ActivitySchool.schInfo = null;
            }
        }
	}

}
