/*
 * Shows the first-run choice screen with six buttons that all share one click handler, the
 * activity itself. The handler dispatches on view id: three buttons open ActivityRegNew as a
 * person, one opens it as a company, one opens login, and one closes the screen. The activity
 * finishes itself in onStop.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brarerio.android.myfuture.R;

public class ActivityIsFrst extends Activity implements
		View.OnClickListener {

	Button findJobButton;
	
	Button findInternButton;
	
	Button enterpriseButton;
	
	Button partTimeButton;
	
	Button closeButton;
	
	Button loginButton;
	
	public void initViews() {
		
		this.findJobButton = (Button)findViewById(R.id.ai_fnd_job_btn);
		this.findInternButton = (Button)findViewById(R.id.ai_fnd_int_btn);
		this.enterpriseButton = (Button)findViewById(R.id.ai_men_int_btn);
		this.partTimeButton = (Button)findViewById(R.id.ai_fnd_nig_btn);
		this.loginButton = (Button)findViewById(R.id.ai_log_btn);
		this.closeButton = (Button)findViewById(R.id.ai_clo_btn);
		
		
		this.findJobButton.setOnClickListener(this);
		this.findInternButton.setOnClickListener(this);
		this.enterpriseButton.setOnClickListener(this);
		this.partTimeButton.setOnClickListener(this);
		this.loginButton.setOnClickListener(this);
		this.closeButton.setOnClickListener(this);
	}

	public void openPersonRegister() {
		Intent intent = new Intent(this, ActivityRegNew.class);
		// ActivityRegNew receives is_person to tell person registration from company registration;
		// openCompanyRegister sends false.
		intent.putExtra("is_person", true);
		startActivity(intent);
	}
	
	public void openCompanyRegister() {
		Intent intent = new Intent(this, ActivityRegNew.class);
		intent.putExtra("is_person", false);
		startActivity(intent);
	}
	
	public void openLogin() {
		Intent intent = new Intent(this, ActivityLoginNew.class);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		// Ids not listed fall through to the default branch and do nothing.
		switch (v.getId()) {
			case R.id.ai_log_btn:
				this.openLogin();
				break;
			case R.id.ai_fnd_job_btn:
				this.openPersonRegister();
				break;
			case R.id.ai_fnd_int_btn:
				this.openPersonRegister();
				break;
			case R.id.ai_men_int_btn:
				this.openCompanyRegister();
				break;
			case R.id.ai_fnd_nig_btn:
				this.openPersonRegister();
				break;
			case R.id.ai_clo_btn:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_is_first);
		
		this.initViews();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// When a started registration or login screen covers this one, onStop finishes it, so
		// pressing back from there does not return here.
		this.finish();
	}

}
