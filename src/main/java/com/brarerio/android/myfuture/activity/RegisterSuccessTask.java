/*
 * Final step of SMS registration: SmsServiceCallback posts it once the server accepts the code,
 * and it moves the user on to the main screen.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;

/**
 * Posted on countdownHandler after registration succeeds. It saves auto-login for the current phone number
 * and verify type, then opens ActivityMain.
 */
class RegisterSuccessTask implements Runnable {

	final SmsServiceCallback handler;

	RegisterSuccessTask(SmsServiceCallback callbackHandler) {
		handler = callbackHandler;
	}

	@Override
	public void run() {
		if (!handler.activity.isFinishing()) {
			Toast.makeText(handler.activity, "注册成功！", Toast.LENGTH_SHORT).show();

			// Reads the static phoneNumber and verifyType on ActivitySMS, so both must be set
			// before this task runs.
			AppSettings.saveAutoLogin(handler.activity, true, ActivitySMS.phoneNumber, ActivitySMS.verifyType);

			final Intent intent = new Intent(handler.activity, ActivityMain.class);
			final Bundle bundle = new Bundle();

			// The new ActivityMain receives can_return set to false.
			bundle.putBoolean("can_return", false);
			intent.putExtras(bundle);
			handler.activity.startActivity(intent);
			MyApplication.getInstance().exitApp(false);
		}
	}

}
