/*
 * Receives the result of loading the teacher user and, unless ActivityJobSpaceTeacher is
 * finishing, posts to its handler either ErrorToastRunnable2 with the failure text or
 * UserLoadedRunnable with the loaded User.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

class TeacherServiceCallback2 implements ServiceCallback {
	final ActivityJobSpaceTeacher teacher;

	TeacherServiceCallback2(ActivityJobSpaceTeacher activity) {
		this.teacher = activity;
	}

	public void onServiceExecuteFailed(Object result) {
		if (!this.teacher.isFinishing()) {
			String message = (String) result;
			this.teacher.handler.post(new ErrorToastRunnable2(this, message));
		}

		return;
	}

	public void onServiceExecuteSuccess(Object result) {
		if (!this.teacher.isFinishing()) {
			// Success must carry a User and failure a String for these casts to hold.
			User user = (User) result;
			this.teacher.handler.post(new UserLoadedRunnable(this, user));
		}

		return;
	}
}
