/*
 * Runnable that, unless its holder's activity is finishing, closes the progress dialog and shows a
 * fixed short toast; it reaches the activity through the AuthOrgCallback it is given.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class VerifyCodeSentRunnable implements Runnable {
    final AuthOrgCallback holder;

    VerifyCodeSentRunnable(AuthOrgCallback holder) {
        this.holder = holder;
    }

    public void run() {
        if (!holder.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(holder.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
        }
    }
}
