package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.SchoolNoticeBean;
import com.brarerio.android.myfuture.service.RequestDispatcher;
import com.brarerio.android.myfuture.service.UserService;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * School notice list (opened from a push message). Each notice can be marked "I know" and
 * consulted in ActivityLeaveWorld.
 */
public class ActivitySchoolNotice extends BaseActivity {

	Vector<SchoolNoticeBean> notices = new Vector<SchoolNoticeBean>();
	SchoolNoticeAdapter adapter;
	PullToRefreshListView listView;
	/**
	 * Next page to ask for; SchoolNoticeLoadCallback advances it after each answer.
	 */
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_notice);

		findViewById(R.id.btn_back).setOnClickListener(new NoticeFinishClickListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.lv_items);
		listView.setMode(Mode.BOTH);
		adapter = new SchoolNoticeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new NoticePullRefreshListener(this));
		// The refresh it starts loads the first page.
		handler.post(new InitTask(this));
	}

	/**
	 * refresh starts again at page 1 and replaces the list; otherwise the next page is appended.
	 */
	void feedList(boolean refresh) {
		if (refresh) {
			pageIndex = 1;
		}
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("schid", UserService.getInstance().getSchoolId()));
		params.add(new BasicNameValuePair("uid", UserService.getInstance().getUser() != null ? UserService.getInstance().getUser().uid + "" : ""));
		params.add(new BasicNameValuePair("pageNo", pageIndex + ""));
		RequestDispatcher.submitRequest(params, AppSettings.msgNoticeUrl, new SchoolNoticeLoadCallback(this, refresh));
	}

	/**
	 * "I know" on one notice: the status icon spins away while the acknowledgement is sent, and the
	 * content is greyed once the server accepts it.
	 */
	void loadNoticeDetail(String lid, View view, TextView contentView, int position) {
		new SpinThread(this, (ImageView) view).start();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("lid", lid));
		params.add(new BasicNameValuePair("uid", UserService.getInstance().getUser() != null ? UserService.getInstance().getUser().uid + "" : ""));
		RequestDispatcher.submitRequest(params, AppSettings.iknowUrl, new LoadDetailCallback(this, lid, contentView, position));
	}
}
