/*
 * Login screen with two modes, phone number and user name. On success it saves the credentials for
 * auto-login and opens either the school screen or the main screen. onCreate reads the
 * back_to_main and to_school extras before initViews. initViews binds each view to a listener that
 * takes this activity, then calls updateModeUi to set titles, link labels, account hint and input
 * type from phoneMode. phoneMode, showPassword and toSchool are shared state read by these
 * methods. The back key opens the main screen first only when backToMain is set, and finishes
 * either way.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityLoginNew extends BaseActivity {
	LayoutInflater inflater;
	RelativeLayout rootLayout;
	Button loginButton;
	
	TextView titleText;
	TextView subtitleText;
	TextView switchLink;
	TextView forgotPasswordLink;
    TextView agreementLink;
    TextView helpLink;
    
	RelativeLayout otherLoginLayout;
	
	EditText accountInput;
	EditText passwordInput;
	ImageButton clearButton;
	ImageView visibilityIcon;
	
	boolean backToMain;
    
    /**
     * Passed to ActivityRegNew.togglePasswordVisible in initViews, which sets the password field's
     * visibility when the screen opens.
     */
    boolean showPassword = false;
    /**
     * Starts true, so the screen opens in phone mode, with a numeric keyboard and phone hints
     * until the mode is toggled.
     */
    boolean phoneMode = true;
    /**
     * Set from the to_school extra; it decides which screen onLoginSuccess opens.
     */
    boolean toSchool;
    
    Handler loginHandler = new Handler();
    
    GestureDetectorCompat gestureDetector;
    
    ServiceCallback listener = new LoginServiceCallback(this);
	
	private void initViews() {
		// The detector is built before the touch listener is set on rootLayout, so it already
		// exists when the first touch arrives.
		gestureDetector = new GestureDetectorCompat(this, new RoleSwipeListener(this, true));
		
		rootLayout = (RelativeLayout)this.findViewById(R.id.layout_login);
		rootLayout.setOnTouchListener(new LoginTouchListener(this));
		
		((ImageButton)this.findViewById(R.id.imageBtnMyLeft)).setOnClickListener(new FinishLoginClickListener(this));
		((ImageButton)this.findViewById(R.id.clearTextButton)).setOnClickListener(new ClearTextClickListener(this));
		accountInput = (EditText)this.findViewById(R.id.edtLoginName);
		passwordInput = (EditText)this.findViewById(R.id.edtLoginPwd);
		// Despite its name, this field holds the imageBtnEyes view, whose listener toggles
		// password visibility. The clearTextButton view is not stored.
		clearButton = (ImageButton)this.findViewById(R.id.imageBtnEyes);
		clearButton.setOnClickListener(new TogglePasswordClickListener(this));
		ActivityRegNew.togglePasswordVisible(passwordInput, clearButton, showPassword);
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		// This view's image is swapped by updateModeUi to match the current mode.
		visibilityIcon = (ImageView)this.findViewById(R.id.forgetPwdImageView);
		visibilityIcon.setOnClickListener(new AuthOrRegisterClickListener(this));
		titleText = (TextView)this.findViewById(R.id.login_title);
		subtitleText = (TextView)this.findViewById(R.id.login_by_voice_text);
		otherLoginLayout = (RelativeLayout)this.findViewById(R.id.login_other_layout);
		otherLoginLayout.setOnClickListener(new ToggleRoleClickListener(this));
		
        switchLink = (TextView) this.findViewById(R.id.login_text);
        switchLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        switchLink.setOnClickListener(new FindPasswordClickListener(this));
        
        forgotPasswordLink = (TextView) this.findViewById(R.id.forget_pwd_text);
        forgotPasswordLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordLink.setOnClickListener(new RegisterClickListener(this));
        
        agreementLink = (TextView) this.findViewById(R.id.rule_text);
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementLink.setOnClickListener(new OpenAuthOrgClickListener(this));
        
        helpLink = (TextView) this.findViewById(R.id.vg_help_text);
        helpLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpLink.setOnClickListener(new OpenVgClickListener(this));
        
        loginButton = (Button)this.findViewById(R.id.btnLogin);
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		// Runs last so every view field is assigned. Its null checks also let it run before
		// initViews without failing.
		updateModeUi();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		
		readExtras();
		initViews();
	}
	
	final void onLoginSuccess()
	{
		Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
		// Saves the text currently in both inputs, so it must run before anything clears them;
		// updateModeUi empties accountInput.
		AppSettings.saveAutoLogin(this, true, accountInput.getText().toString(), passwordInput.getText().toString());

		if(toSchool) {
			//进学校
			Intent intent = new Intent(this, ActivitySchool.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        Bundle bundle = new Bundle();
	        // can_return false tells ActivityMain, through readIntentExtras, to use its
	        // double-press exit on back instead of simply returning.
	        bundle.putBoolean("can_return", false);
	        bundle.putString("title", "北京蔚来科技大学");
	        intent.putExtras(bundle);
	        startActivity(intent);
	        MyApplication.getInstance().exitApp(false);
		}
		else {
			//进主界面
			Intent intent = new Intent(this, ActivityMain.class);
	        Bundle bundle = new Bundle();
	        bundle.putBoolean("can_return", false);
	        intent.putExtras(bundle);
	        startActivity(intent);
	        MyApplication.getInstance().exitApp(false);
		}
	}
	
	/**
	 * With no intent or no extras, backToMain and toSchool keep their false defaults.
	 */
	public void readExtras()
	{
		Intent intent = getIntent();
 		if(intent == null) {
 			return;
 		}
 		
 		Bundle bundle = intent.getExtras();
        if(bundle != null) {
        	backToMain = bundle.getBoolean("back_to_main", false);
        	toSchool = bundle.getBoolean("to_school", false);
        }
	}
	
	void updateModeUi()
	{
		if(visibilityIcon != null) {
			visibilityIcon.setImageResource(phoneMode ? R.drawable.auth_org_new : R.drawable.vg_label_new);
		}
		//变标题
		if(titleText != null) {
			titleText.setText(phoneMode ? R.string.login_title_1 : R.string.login_title_2);
		}
		//变忘记密码，其它认证
		if(forgotPasswordLink != null) {
			forgotPasswordLink.setText(phoneMode ? R.string.forget_password : R.string.register);
		}
		if(agreementLink != null) {
			agreementLink.setText(phoneMode ? R.string.user_agreement : R.string.find_password);
		}
		//换副标题，换hint
		if(subtitleText != null) {
			subtitleText.setText(phoneMode ? R.string.login_by_phone_title : R.string.login_by_username_title);
		}
		if(accountInput != null) {
			// Switching mode clears the account field, so text typed in one mode does not carry
			// over. Example: phoneMode false sets a text keyboard with the email-address variation
			// and the user-name hint.
			accountInput.setText("");
			accountInput.setInputType(phoneMode ? InputType.TYPE_CLASS_NUMBER : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
			accountInput.setHint(phoneMode ? R.string.login_name_hint_1 : R.string.login_name_hint_2);
		}
	}
 
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(backToMain) {
				// Only with backToMain is the main screen reopened before this activity finishes.
				ActivitySplash.openMain(this, false);
			}
			finish();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
