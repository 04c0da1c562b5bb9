/*
 * Drives one screen used for person registration, organisation registration and password recovery,
 * chosen by intent extras. The extras set the title, input type, hints, agreement text and button
 * text. Click handling lives in separate listener classes that hold this activity. startCountdown
 * runs a one-second TimerTask alongside countdownHandler, and onDestroy cancels the timer. When
 * opened from the splash screen, the back key needs two presses within two seconds to close it.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页（包括用户注册和机构注册）
 *
 */
public class ActivityRegNew extends BaseActivity {

    /**
     * isPerson starts false, but readIntentExtras sets it to true by default once a bundle exists,
     * so only an intent with no extras leaves it false.
     */
    boolean isPerson, fromSplash = false, isFindPwd;

    boolean exitPending = false;
    Timer timer;
    TimerTask timerTask;
    /**
     * startCountdown sets this to 60.
     */
    int countdown;
    Handler countdownHandler = new RegNewCountdownHandler(this);
    boolean passwordVisible = false;
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    Button submitButton;
    TextView agreementView;
    ImageButton passwordToggle;

    /**
     * Static and null-tolerant for both views. The cursor position is saved before setInputType
     * and restored after it, so toggling leaves the caret where it was.
     */
    public static void togglePasswordVisible(EditText passwordInput, ImageView toggle, boolean shouldVisible) {

        if (passwordInput != null) {
            int pos = passwordInput.getSelectionEnd();
            if (shouldVisible) {
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            passwordInput.setSelection(pos);
        }
        if (toggle != null) {
            if (shouldVisible) {
                toggle.setImageResource(R.drawable.choice);
            } else {
                toggle.setImageResource(R.drawable.not_choice_select);
            }
        }
    }


    ServiceCallback smsCallback = new RegNewSendCodeCallback(this);
    ServiceCallback codeCallback = new RegNewSubmitCallback(this);

    public static void sendCode(String phone, ServiceCallback callback) {
        // Resend from the SMS screen: a registration code (type 1), as RegNewSendCodeClickListener sends.
        UserService.getInstance().sendSmsCode(phone, 1, callback);
    }

    //进入该页面时传递的参数
    @SuppressLint("NewApi")
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // The two-argument Bundle.getString needs API 12, hence the NewApi suppression. A missing
        // "from_page" becomes "", and the comparison ignores case.
        this.fromSplash = bundle.getString("from_page", "").equalsIgnoreCase("splash");
        this.isPerson = bundle.getBoolean("is_person", true);
        this.isFindPwd = bundle.getBoolean("is_find_pwd", false);
    }

    //初始化布局显示
    private void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.useridentity_title);

        if (isFindPwd) {
            titleTextView.setText(R.string.retrieve_password);
        } else {
            titleTextView.setText((isPerson ? R.string.offical_regist_person : R.string.offical_regist));
        }

        ImageButton btnFinish = (ImageButton) findViewById(R.id.useridentity_back);
        btnFinish.setOnClickListener(new RegNewCloseClickListener(this));

        phoneInput = (EditText) findViewById(R.id.id_ac_reg_new_phone);
        codeInput = (EditText) findViewById(R.id.id_ac_reg_new_code);
        passwordInput = (EditText) findViewById(R.id.id_ac_reg_new_password);
        submitButton = (Button) findViewById(R.id.id_ac_reg_new_button);
        submitButton.setOnClickListener(new RegNewSubmitClickListener(this));
        agreementView = (TextView) findViewById(R.id.id_ac_reg_new_agree);
        // The view with the agree id is wired to the send-code listener.
        agreementView.setOnClickListener(new RegNewSendCodeClickListener(this));
        passwordToggle = (ImageButton) findViewById(R.id.id_ac_reg_new_password_toggle);
        passwordToggle.setOnClickListener(new RegNewPasswordToggleListener(this));

        // Applies the starting hidden state, since passwordVisible is false.
        togglePasswordVisible(passwordInput, passwordToggle, passwordVisible);

        TextView agreement1 = (TextView) findViewById(R.id.id_ac_reg_new_agreement_1);
        TextView agreement2 = (TextView) findViewById(R.id.id_ac_reg_new_agreement_2);

        // Password recovery hides the agreement line but keeps the login guide.
        if (isFindPwd) {
            agreement1.setVisibility(View.GONE);
        }

        RegNewNoopClickListener listener = new RegNewNoopClickListener(this);
        String agreement = getString(isPerson ? R.string.reg_agreement_personal_name_1 : R.string.reg_agreement_org_name_1);
        String loginGuide = getString(isPerson ? R.string.reg_have_login_personal : R.string.reg_have_login_org);
        String agreement2Str = getString(R.string.reg_agreement_name);
        // The span covers only the text after the prefix. With a 5-character prefix and a
        // 4-character name it runs from 5 to 9.
        SpannableStringBuilder ssb = new SpannableStringBuilder(agreement + agreement2Str);
        ssb.setSpan(new TextClickSpan(getResources().getColor(R.color.orange), listener), agreement.length(), agreement.length() + agreement2Str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement1.setText(ssb);
        // LinkMovementMethod is what lets the clickable span receive taps.
        agreement1.setMovementMethod(LinkMovementMethod.getInstance());
        agreement2.setText(loginGuide);

        // Runs last so the inputs it updates are already bound.
        resetInputs();
    }

    //开始60秒倒计时，每秒触发一次
    void startCountdown() {
        // Any earlier timer is cancelled so only one task ticks. The first tick comes after 1000
        // ms, then every 1000 ms.
        countdown = 60;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new RegNewCountdownTask(this);
        timer.schedule(timerTask, 1000, 1000);
    }

    //初始化显示
    void resetInputs() {
        if (phoneInput != null) {
            phoneInput.setText("");
            // A person gets a numeric phone field, and an organisation gets an email text field.
            phoneInput.setInputType((isPerson ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT));
            phoneInput.setHint(isPerson ? R.string.hint_reg_phone : R.string.hint_reg_email);
        }
        if (passwordInput != null) {
            passwordInput.setText("");
        }
        if (codeInput != null) {
            codeInput.setHint(isPerson ? R.string.hint_reg_code : R.string.hint_reg_vcode);
        }
        if (submitButton != null) {
            // Recovery mode wins over the person/organisation choice for the button text.
            submitButton.setText(isFindPwd ? R.string.reset_password : (isPerson ? R.string.button_regist_personal : R.string.verify_phone));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regin_new);

        readIntentExtras();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the task from ticking after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    //重写返回键：用户会退出应用
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        // Applies only to the back key on a screen opened from splash. Other keys, or other entry
        // points, use the default handling.
        if (fromSplash && keyCode == KeyEvent.KEYCODE_BACK) {
            // startTime holds the previous press. A press at t and another at t+1500 ms closes the
            // screen, while one at t+2500 ms resets the clock and shows the hint again.
            if ((System.currentTimeMillis() - startTime) < 2000) {
                finish();
            } else {
                startTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.hint_exit, Toast.LENGTH_SHORT).show();
                // Returning true consumes the event so the first press does not also close the
                // screen.
                result = true;
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }

        return result;
    }

}
