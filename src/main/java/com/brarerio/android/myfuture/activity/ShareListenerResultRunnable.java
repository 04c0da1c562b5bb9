/*
 * On the UI thread, closes the progress dialog and shows a publish toast; a failure leaves the
 * screen open, and nothing happens if the activity is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Like SharePublishSuccess/FailRunnable: the screen closes only on success.
 */
class ShareListenerResultRunnable implements Runnable {
	final ShareListener callback;
	private final boolean success;

	ShareListenerResultRunnable(ShareListener callback, boolean success) {
		this.callback = callback;
		this.success = success;
	}

	@Override
	public void run() {
		if (callback.activity.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.activity, success ? "发布成功" : "发布失败", Toast.LENGTH_SHORT).show();
		// Closing after the toast is fine because the toast outlives the activity.
		if (success) {
			callback.activity.finish();
		}
	}
}
