/*
 * Runs on splashHandler after LoginServiceCallback2 reports a failed login. It enters the app
 * page, shows a toast chosen by error code, then finishes the splash. It marks the splash routed
 * and opens ActivityRegNew with from_page set to splash.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.widget.Toast;

class LoginFailureRunnable2 implements Runnable {
	final LoginServiceCallback2 owner;
	private final int errorCode;

	LoginFailureRunnable2(LoginServiceCallback2 loginServiceCallback, int code) {
		owner = loginServiceCallback;
		errorCode = code;
	}

	@Override
	public void run() {
		if (!owner.owner.isFinishing()) {
			owner.owner.enterAppPage();
			// Codes 10406 and 10402 each get their own message, and any other code gets a generic
			// server-error toast.
			if (errorCode == 10406) {
				Toast.makeText(
					owner.owner.getBaseContext(),
					"服务器需要等待，请等待5秒后重新提交请求！",
					Toast.LENGTH_SHORT).show();
			} else if (errorCode == 10402) {
				Toast.makeText(
					owner.owner.getBaseContext(),
					"密码或者账户错误，请重新输入！",
					Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(owner.owner.getBaseContext(), "服务器错误，请重试！",
					Toast.LENGTH_SHORT).show();
			}
			owner.owner.finish();
			owner.owner.routed = true;
			Intent i = new Intent(owner.owner, ActivityRegNew.class);
			i.putExtra("from_page", "splash");
			owner.owner.startActivity(i);
		}
	}
}
