package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Finds one user by the typed VG number. The found user is shown as a single row that opens
 * that user's job space.
 */
public class ActivitySousuo extends BaseActivity {

	/**
	 * Set by SousuoUserRunnable before showResults; null when the reply carried no user.
	 */
	User currentUser;
	/**
	 * The user the result row stands for, read by OpenJobSpaceListener.
	 */
	User selectedUser;

	EditText searchEdit;
	View resultRow;
	ImageView resultAvatar;
	TextView resultName;
	TextView resultAccount;
	TextView emptyText;

	ServiceCallback searchCallback = new SousuoCallback(this);

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(new SousuoFinishClickListener(this));
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnEditorActionListener(new SousuoEditorActionListener(this));
		resultRow = findViewById(R.id.search_result);
		resultRow.setOnClickListener(new OpenJobSpaceListener(this));
		resultAvatar = (ImageView) findViewById(R.id.avatar);
		resultName = (TextView) findViewById(R.id.name);
		resultAccount = (TextView) findViewById(R.id.account);
		emptyText = (TextView) findViewById(R.id.search_empty);
		resultRow.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	/**
	 * An empty box sends nothing. The reply comes back through SousuoCallback, whose runnables
	 * close the progress dialog.
	 */
	void search() {
		String vg = searchEdit.getText().toString().trim();
		if (vg.length() == 0)
			return;
		DialogUtil.showProgressDialog(this, "查找中...");
		UserService.getInstance().fetchNotices(vg, searchCallback);
	}

	void showResults() {
		if (currentUser == null) {
			showError();
			return;
		}
		selectedUser = currentUser;
		resultName.setText(currentUser.nick);
		resultAccount.setText(currentUser.loginname);
		if (currentUser.nipicurl != null && currentUser.nipicurl.length() != 0)
			ImageLoader.getInstance().displayImage(currentUser.nipicurl, resultAvatar, MyApplication.getInstance().logoOptions);
		else
			resultAvatar.setImageResource(R.drawable.bg_portrait);
		emptyText.setVisibility(View.GONE);
		resultRow.setVisibility(View.VISIBLE);
	}

	void showError() {
		selectedUser = null;
		resultRow.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sousuo);
		initViews();
	}
}
