/*
 * Runs the SMS code verification screen. Callers set the static phoneNumber and verifyType before
 * starting it. initViews sets up the top bar, shows the hint followed by phoneNumber, and starts a
 * 180-second countdown whose first value is written to the resend button. Resend and submit clicks
 * go to separate listener classes holding this activity. requestCode disables submit, shows a
 * progress dialog and hands the check to CaptchaManager with sendCallback. onDestroy cancels the
 * timer and clears queued handler messages.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.CaptchaManager;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.widget.TopBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证页
 * 下方有提交和重新获取两个事件，需要类型phoneNumber的数据
 *
 */
public class ActivitySMS extends BaseActivity {

    /**
     * Static, so the values are shared across instances and must be set before onCreate. A null
     * phoneNumber would appear as "null" in the hint.
     */
    public static String phoneNumber, verifyType;

    LayoutInflater inflater;

    //提示文字+需要验证的手机号
    TextView phoneHint;
    EditText codeInput;
    Button submitButton, resendButton;
    int countdown;
    Timer timer;
    TimerTask timerTask;
    private TopBar topBar;

    Handler countdownHandler = new SmsCountdownHandler(this);


    ServiceCallback smsCallback = new SmsVerifyCallback(this);

    void startCountdown() {
        // Any running timer is cancelled first so only one countdown runs. Ticks start after 1000
        // ms and repeat every 1000 ms.
        countdown = 180;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountdownTask(this);
        timer.schedule(timerTask, 1000, 1000);
    }

    private void noop() {
    }

    private ServiceCallback sendCallback = new SmsRegisterCallback(this);

    void requestCode(String phone) {
        submitButton.setEnabled(false);//请求验证前设置确认按钮不可用，防止多次请求
        DialogUtil.showProgressDialogRes(this, R.string.loading);
        // Passes both the given phone argument and the static phoneNumber. The result arrives
        // through sendCallback.
        CaptchaManager.getInstance().verifyCaptcha(phone, phoneNumber, sendCallback);
    }

    private ServiceCallback verifyCallback = new SmsServiceCallback(this);

    //初始化布局显示
    private void initViews() {
        topBar = (TopBar) findViewById(R.id.topBar);
        topBar.resetViews();
        topBar.getBtnLeft().setVisibility(View.VISIBLE);
        topBar.getBtnLeft().setImageResource(R.drawable.back_normal);
        topBar.getBtnLeft().setOnClickListener(new FinishClickListener2(this));
        topBar.getTitle().setVisibility(View.VISIBLE);
        topBar.getTitle().setText(R.string.verify_phone);

        phoneHint = (TextView) findViewById(R.id.id_ac_sms_vcode_how_long);
        phoneHint.setText(getString(R.string.pls_input_sms_vcode) + phoneNumber);
        codeInput = (EditText) findViewById(R.id.id_ac_sms_vcode_input);

        inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        resendButton = (Button) findViewById(R.id.id_ac_sms_vcode_resend);
        resendButton.setOnClickListener(new ResendCodeClickListener(this));

        startCountdown();
        // Right after startCountdown the value is still 180, so the button first reads 180 plus
        // the suffix until the first tick a second later.
        resendButton.setText(countdown + getString(R.string.how_long_tag));

        submitButton = (Button) findViewById(R.id.id_ac_sms_vcode_submit);
        submitButton.setOnClickListener(new VerifyCodeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        noop();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // A null token removes every pending message and callback, so no queued countdown update
        // runs after destroy.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
