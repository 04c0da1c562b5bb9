/*
 * Shows the consultation message thread for the session id given in the extras and lets a
 * signed-in user post to it. onCreate reads sid and nick, wires the list adapter, input watcher
 * and buttons, then requests the existing messages from leaveMsgListUrl behind a progress dialog,
 * with the reply going to LeaveMsgLoadCallback. sendLeaveMessage posts the typed text with the
 * current user's uid to leaveMsgUrl and also hands the text to LeaveSubmitCallback.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.LeaveMsg;
import com.brarerio.android.myfuture.service.RequestDispatcher;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.util.DateFormatter;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class ActivityLeaveWorld extends Activity {
	private String sessionId;
	private String nickName;
	private ListView listView;
	EditText inputEdit;
	LeaveMsgAdapter adapter;
	Vector items = new Vector();
	Button sendButton;
	LeaveMsg leaveMsg;
	DateFormatter httpHelper = new DateFormatter();
	
	/**
	 * Without extras, sessionId and nickName stay null and are still sent as request parameters
	 * later.
	 */
	private void readExtras() {
		Bundle params = getIntent().getExtras();
		if(params != null) {
			sessionId = params.getString("sid");
			nickName = params.getString("nick");

		}
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		TextView titleLabel = (TextView) findViewById(R.id.titleLabel);
		ImageButton back = (ImageButton) findViewById(R.id.btnBack);
		sendButton = (Button) findViewById(R.id.btnSendMsg);
		inputEdit = (EditText) findViewById(R.id.edWithdrawResumes);
		
		sendButton.setOnClickListener(new LeaveWorldSubmitClickListener(this));
		titleLabel.setText("咨询");
		back.setOnClickListener(new LeaveWorldCloseClickListener(this));
		inputEdit.setHint("有问题请留言..");

		adapter = new LeaveMsgAdapter(this);
		listView.setAdapter(adapter);
		inputEdit.clearFocus();
		inputEdit.addTextChangedListener(new LeaveInputWatcher(this));
	}
	
	private void loadLeaveMessages() {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("sid", sessionId));
		DialogUtil.showProgressDialog((Context) this, "请稍等");
		RequestDispatcher.submitRequest(params, AppSettings.leaveMsgListUrl, new LeaveMsgLoadCallback(this));
	}

	/**
	 * Handles three cases. Empty input only drops focus and hides the keyboard. With no signed-in
	 * user, it shows a login prompt and opens ActivityLoginNew without sending. Otherwise it posts
	 * the message; the input is not cleared here.
	 */
	final void sendLeaveMessage(){
		if(inputEdit.getText().toString().isEmpty()){
			inputEdit.clearFocus();
			InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			// the field's own token: after clearFocus() in touch mode nothing may hold focus
			im.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		else if (UserService.getInstance().getUser()==null) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			inputEdit.clearFocus();
			Intent intent = new Intent(this, ActivityLoginNew.class);
			startActivity(intent);
		}
		else{	

			// The text is captured once so LeaveSubmitCallback gets exactly what was sent.
			final String desc = inputEdit.getText().toString();


			ArrayList params = new ArrayList();
			params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
			params.add(new BasicNameValuePair("sid",sessionId));
			params.add(new BasicNameValuePair("uid", UserService.getInstance().getUser().uid+""));
			// The nick sent is the one from the launch extras, not the signed-in user's.
			params.add(new BasicNameValuePair("nick", nickName));
			params.add(new BasicNameValuePair("leavemsg", inputEdit.getText().toString()));
			DialogUtil.showProgressDialog((Context) this, "请稍等");
			RequestDispatcher.submitRequest(params, AppSettings.leaveMsgUrl, new LeaveSubmitCallback(this, desc));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_world);
		// Must precede loadLeaveMessages, which sends sessionId.
		readExtras();
		initViews();
		loadLeaveMessages();
	}
}
