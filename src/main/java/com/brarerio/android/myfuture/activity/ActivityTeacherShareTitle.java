/*
 * Screen for editing a share title. initViews inflates its own layout, prefills the field from
 * TeacherShareNavigator's shared values, focuses it and schedules a keyboard task. submitTitle
 * packs the entered text into a Bundle under "_title" and passes it to the navigator, and the
 * hardware back key always goes through submitTitle.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

import java.util.Timer;

public class ActivityTeacherShareTitle extends Activity {

	EditText etTitle;

	private ImageButton btnBack;

	private TextView tvSubmit;

	private void initViews() {
		setContentView(R.layout.activity_teach_recruit_step_title);

		((TextView) findViewById(R.id.tv_title)).setText("填写标题");
		etTitle = (EditText) findViewById(R.id.et_title);

		etTitle.setFocusable(true);
		etTitle.setFocusableInTouchMode(true);
		etTitle.requestFocus();

		// The task runs once, 500 ms after scheduling, on the Timer's own background thread rather
		// than on the UI thread.
		Timer t = new Timer();
		t.schedule(new ShareTitleShowKeyboardTask(this), 500);

		btnBack = (ImageButton) findViewById(R.id.btn_back);
		tvSubmit = (TextView) findViewById(R.id.tv_submit);
		tvSubmit.setVisibility(View.VISIBLE);
		tvSubmit.setText("提交");
		tvSubmit.setOnClickListener(new ShareTitleClickListener(this));

		// The prefill reads the navigator's shareValues map under "_title", the same key
		// submitTitle writes. The cast assumes the stored value is a CharSequence, and a missing
		// entry gives null.
		etTitle.setText((CharSequence) (TeacherShareNavigator.getInstance().shareValues
				.get("_title")));
		btnBack.setOnClickListener(new ShareTitleCloseListener(this));
	}

	final void submitTitle() {
		String title = etTitle.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("_title", title);
		TeacherShareNavigator.getInstance().navigate(
				13, this, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does not close the screen directly; it submits the current text, so leaving
		// this screen with back always goes through the navigator.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			submitTitle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
