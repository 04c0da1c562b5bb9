/*
 * Paged list screen that fetches pages of school board items into a pull-to-refresh list.
 * loadData(true) resets to page 1 and clears both vectors; loadData(false) fetches pageNo unless
 * it is already past maxPage. Each request sends the school id, auth id and page number through a
 * ListDataFetcher that reports to onResult, which moves result handling to the UI thread through
 * AttentionListLoadRunnable. The hardware back key finishes with result code 113.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.Attention;
import com.brarerio.android.myfuture.service.ListDataFetcher;
import com.brarerio.android.myfuture.service.ResultCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class ActivitybbsAttention extends Activity implements ResultCallback{

	PullToRefreshListView listView; 	// pull to refresh list view
	AttentionAdapter adapter;
	Vector<Attention> items = new Vector<Attention>();
	Vector<Boolean> pageItems = new Vector<Boolean>();
	/**
	 * pageNo starts at 1 and maxPage is a very large value, so the end-of-data check in loadData
	 * only fires once maxPage is lowered.
	 */
	int pageNo = 1;
	int maxPage = 999999;
	boolean hasMore = true;

	private void initViews() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.text_comment_interaction);

		listView = (PullToRefreshListView)findViewById(R.id.lv_items);
		// Mode.BOTH enables pulling from both the top and the bottom of the list.
		listView.setMode(Mode.BOTH);
		
		ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new ResultCancelClickListener(this));

		adapter = new AttentionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullRefreshListener2(this));
		listView.setRefreshing();
		// setRefreshing() calls no refresh listener in PullToRefresh 2.1.1
		loadData(true);
	}

	// lets the refresh listener start a load
	static void invokeLoadData(ActivitybbsAttention attention, boolean init) {
		attention.loadData(init);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs);
		initViews();
	}

	// load data using the current data parameters
	private void loadData(boolean init) {
		
		if (init) {
			pageNo = 1;
			items.removeAllElements();
			pageItems.removeAllElements();
		} else {
			// Past the last page no request is sent: RefreshCompleteRunnable is posted to the list
			// with a 1000 ms delay and a toast is shown. For example, with maxPage 3 and pageNo 4
			// the method returns here.
			if (pageNo > maxPage) {
				listView.postDelayed(new RefreshCompleteRunnable(this), 1000);
				Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}
		
		// The school id falls back to "00001" when none is stored, and it is also forced to
		// "00001" for users who are neither enterprise nor verified. Only enterprise or verified
		// users query their own school id.
		String currentSid = UserService.getInstance().getSchoolId();
		currentSid = currentSid == null ? "00001" : currentSid;
		currentSid = (!UserService.getInstance().isEnterprise()
				&& !UserService.getInstance().isVerified()) ? "00001"
				: currentSid;
		
		Vector params = new Vector();
		params.add(new BasicNameValuePair("schid", currentSid));
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("pageNo", pageNo + ""));
		// The fetcher is not stored; its constructor receives this activity as the ResultCallback,
		// so results come back through onResult.
		new ListDataFetcher(this, 1, params, AppSettings.schBbsListUrl);
	}
	
	// callback after the data is loaded
	@Override
	public void onResult(Object result) {
		// runOnUiThread makes the list update run on the main thread, whichever thread delivers
		// the result.
		runOnUiThread(new AttentionListLoadRunnable(this, result));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent  event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Result code 113 is set before finish, so the caller receives it whenever the back
			// key closes this screen.
			setResult(113);
			finish();
			return true; 
		}
		return super.onKeyDown(keyCode, event);
	}	

}
