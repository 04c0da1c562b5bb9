/*
 * Lists the exchange entries from the current user's school info and forwards a chosen one to
 * TeacherShareNavigator. onCreate copies the list reference first, then builds the list view, its
 * adapter and the back and item listeners. shareSector sends the chosen entry's sector id with
 * source "23" to navigator action 15.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class ActivityTeacherShareCommunicate extends Activity {

	private ImageView backButton;
	private ListView listView;
	Vector jiaoliuList;

	private void loadJiaoliuList() {
		// Needs a cached user with school info; only the reference is stored, so later changes to
		// that Vector show here.
		jiaoliuList = UserService.getInstance().getUser().mSchoolInfo.jiaoliuList;
	}

	/**
	 * position must be a valid index into jiaoliuList, whose elements are JiaoliuInfo.
	 */
	final void shareSector(int position) {
		User.SchInfo.JiaoliuInfo item = (User.SchInfo.JiaoliuInfo) jiaoliuList
				.get(position);
		String sectorid = item.sectorid;
		Bundle value = new Bundle();

		value.putString("_sfrm", "23");
		value.putString("_sid", sectorid);

		TeacherShareNavigator rm = TeacherShareNavigator
				.getInstance();
		rm.navigate(15,
				this, value);
		
	}

	private void initViews() {
		this.setContentView(R.layout.activity_teacher_share_communicate);

		listView = (ListView) findViewById(R.id.listViewShareCommu);
		backButton = (ImageView) findViewById(R.id.btnBack);

		final ShareCommunicateAdapter adapter = new ShareCommunicateAdapter(
				this);
		listView.setAdapter(adapter);

		backButton.setOnClickListener(new ShareCommunicateClickListener(this));

		listView.setOnItemClickListener(new ShareCommunicateItemClickListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadJiaoliuList();
		initViews();
	}
}
