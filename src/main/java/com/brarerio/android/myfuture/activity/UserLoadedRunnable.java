/*
 * Runs on the teacher activity's handler with the loaded User, closing the progress dialog,
 * storing the user on the activity and binding it to the views.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.util.DialogUtil;

class UserLoadedRunnable implements Runnable {
	private final User user;

	UserLoadedRunnable(TeacherServiceCallback2 teacher, User user) {
		teacherCallback = teacher;
		this.user = user;
	}

	public void run() {
		if (!this.teacherCallback.teacher.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			// Stored first so activity.user, which ChatClickListener2 also reads, matches what
			// bindUser shows.
			this.teacherCallback.teacher.user = this.user;
			this.teacherCallback.teacher.bindUser(this.teacherCallback.teacher.user);
		}

		return;
	}

	final TeacherServiceCallback2 teacherCallback;

}
