/*
 * Runs on ActivitySMS's countdownHandler after registration fails and turns the server error code
 * passed by SmsServiceCallback into a toast; it does nothing once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class RegisterErrorTask implements Runnable {

	/**
	 * Integer code unboxed from the failure object in SmsServiceCallback.
	 */
	private final int errorCode;
	final SmsServiceCallback handler;

	RegisterErrorTask(SmsServiceCallback callbackHandler, int code) {
		handler = callbackHandler;
		errorCode = code;
	}

	@Override
	public void run() {
		if (!handler.activity.isFinishing()) {
			// Each listed code has its own message; any other code falls through to the final
			// generic retry toast.
			if (errorCode == 10406) {
				Toast.makeText(handler.activity, "服务器需要等待，请等待5秒后重新提交请求！", Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10402) {
				Toast.makeText(handler.activity, "密码或者账户错误，请重新输入！", Toast.LENGTH_SHORT).show();
            } else if (errorCode == 10501) {
                Toast.makeText(handler.activity, "服务器错误！", Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10601) {
				Toast.makeText(handler.activity, "手机号重复，请重新输入！", Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10602) {
				Toast.makeText(handler.activity, "昵称重复，请重新输入！", Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10603) {
				Toast.makeText(handler.activity, "密码不符合要求，请重新输入！", Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10604) {
				Toast.makeText(handler.activity, "已登录用户不能重复注册，必须注销后才能注册新的用户！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(handler.activity, "服务器错误，请重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
