/*
 * Posted by RegNewSubmitCallback on success. It stores the entered phone and password for
 * auto-login, saves the result string as the auto-login school name, closes the progress dialog,
 * toasts success, and then closes the screen with a result.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.DialogUtil;

class RegNewSubmitSuccessRunnable implements Runnable {
    final RegNewSubmitCallback callback;
    private final String message;

    RegNewSubmitSuccessRunnable(RegNewSubmitCallback callback,String message){
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if(callback.activity.isFinishing()){
            return;
        }

        // The phone and password are read again from the inputs at this point, so any edits made
        // while the request ran are what gets saved.
        String account = callback.activity.phoneInput.getText().toString();
        String password = callback.activity.passwordInput.getText().toString();
        AppSettings.saveAutoLogin(callback.activity, true, account, password);
        AppSettings.saveAutoLoginSchoolName(callback.activity, message);
        DialogUtil.dismissProgressDialog();
        if (callback.activity.isFindPwd) {
            Toast.makeText(callback.activity, "修改成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(callback.activity, "注册成功！", Toast.LENGTH_SHORT).show();
        }
        DialogUtil.finishWithResult(callback.activity, true, false);
        callback.activity.finish();
    }
}
