/*
 * Validates the form on click and submits it through UserService. The phone is checked first, then
 * the verification code, then the password, and the first check that fails ends the click. The
 * progress dialog opens only after all three checks pass, so a rejected form never shows it.
 * FormValidator receives the activity with each value, so each check runs against this screen.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 注册界面的点击事件监听器 - 注册/找回密码 按钮点击监听
 *
 */
class RegNewSubmitClickListener implements OnClickListener {
    final ActivityRegNew activity;

    RegNewSubmitClickListener(ActivityRegNew activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.isFinishing()){
            return;
        }

        boolean phoneValidated;
        // isPerson chooses between the person and enterprise phone rules. The send-code listener
        // always uses the person rule, whatever isPerson is.
        if(activity.isPerson){
            phoneValidated = FormValidator.validatePersonPhone(activity, activity.phoneInput.getText().toString());
        }else{
            phoneValidated = FormValidator.validateEnterprisePhone(activity, activity.phoneInput.getText().toString());
        }

        if(!phoneValidated){
            return;
        }

        if(!FormValidator.validateCode(activity, activity.codeInput.getText().toString())){
            return;
        }
        if(!FormValidator.validatePassword(activity, activity.passwordInput.getText().toString())){
            return;
        }

        // The dialog opens before the service call starts, so it is visible while the request
        // runs.
        DialogUtil.showProgressDialog((Context) activity, "提交数据中...");
        // isFindPwd selects registerByPhone, otherwise loginWithCode (registration). Both get the
        // same phone, password and code, read fresh from the inputs, and both report to codeCallback.
        if(activity.isFindPwd){
            UserService.getInstance().registerByPhone(activity.phoneInput.getText().toString(),
                    activity.passwordInput.getText().toString(), activity.codeInput.getText().toString(),
                    activity.codeCallback);
        }else{
            UserService.getInstance().loginWithCode(activity.phoneInput.getText().toString(),
                    activity.passwordInput.getText().toString(), activity.codeInput.getText().toString(),
                    activity.codeCallback);
        }
    }
}
