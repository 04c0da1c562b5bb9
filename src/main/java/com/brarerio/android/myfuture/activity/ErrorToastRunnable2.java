/*
 * Runs on the teacher activity's handler after TeacherServiceCallback2 reports a failed load,
 * dismissing the shared progress dialog and showing the failure message as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ErrorToastRunnable2 implements Runnable {
	private final String message;

	ErrorToastRunnable2(TeacherServiceCallback2 teacherServiceCallback2, String message) {
		this.teacherServiceCallback = teacherServiceCallback2;
		this.message = message;
	}

	public void run() {
		// Checked again here because the activity can start finishing between the post and this
		// run.
		if (!this.teacherServiceCallback.teacher.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(this.teacherServiceCallback.teacher, this.message, Toast.LENGTH_SHORT).show();
		}

		return;
	}

	final TeacherServiceCallback2 teacherServiceCallback;

}
