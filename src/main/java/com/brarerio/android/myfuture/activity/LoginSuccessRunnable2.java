package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.DialogUtil;

class LoginSuccessRunnable2 implements Runnable {
	final LoginServiceCallback2 owner;

	LoginSuccessRunnable2(LoginServiceCallback2 loginServiceCallback) {
		owner = loginServiceCallback;
	}

	@Override
	public void run() {
		if (!owner.owner.isFinishing()) {
			Toast.makeText(owner.owner, "登录成功！", Toast.LENGTH_SHORT).show();
			owner.owner.routed = true;
			// When settings are not ready, the user goes to the guide. Otherwise main opens only
			// if checkLoginAndNavigate returns true. The splash finishes in every case.
			if (!AppSettings.isReady(owner.owner)) {
				Intent main = new Intent(owner.owner, ActivityGuide.class);
				owner.owner.startActivity(main);
			} else {
				boolean showChoice = DialogUtil.checkLoginAndNavigate(owner.owner, false, false);
				if (showChoice) {
					ActivitySplash.openMain(owner.owner, false);
				}
			}
			owner.owner.finish();
		}
	}
}
