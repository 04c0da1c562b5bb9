/*
 * Click handler that sends the typed SMS code through requestCode when the code is non-empty, and
 * otherwise shows a toast asking for it without sending any request.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

class VerifyCodeClickListener implements View.OnClickListener {

	final ActivitySMS activity;

	VerifyCodeClickListener(ActivitySMS act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
            final String code = activity.codeInput.getText().toString();

            if (code != null && code.length() != 0) {
                activity.requestCode(code);
            } else {
                Toast.makeText(activity, "请输入您收到的短信验证码！", Toast.LENGTH_SHORT).show();
            }
        }
	}

}
