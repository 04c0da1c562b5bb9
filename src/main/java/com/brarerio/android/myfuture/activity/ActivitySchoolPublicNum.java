package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.SchoolPublicNumBean;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ListDataFetcher;
import com.brarerio.android.myfuture.service.ResultCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

/**
 * School public accounts, paged, each with a follow toggle. Returns 112 to ActivitySchool.
 */
public class ActivitySchoolPublicNum extends BaseActivity implements ResultCallback {

	PullToRefreshListView listView;
	PublicNumAdapter adapter;
	Vector items = new Vector();
	/**
	 * One follow flag per entry of items, same order.
	 */
	Vector<Boolean> checkedStates = new Vector<Boolean>();
	int layoutId = R.layout.school_publiucnum_list_item;
	int pageNo = 1;
	int maxPage = 999999;
	/**
	 * Whether the follow toggles work; PublicNumLoadTask turns it off for users who are neither
	 * verified nor enterprise.
	 */
	boolean selectAll = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_public_num);

		findViewById(R.id.btn_back).setOnClickListener(new PublicNumCloseListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.lv_items);
		listView.setMode(Mode.BOTH);
		adapter = new PublicNumAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PublicNumRefreshListener(this));
		listView.setRefreshing();
		// setRefreshing() calls no refresh listener in PullToRefresh 2.1.1
		loadPublicNums(true);
	}

	void loadPublicNums(boolean init) {
		// A refresh starts again at page 1 with empty lists.
		if (init) {
			pageNo = 1;
			items.removeAllElements();
			checkedStates.removeAllElements();
		} else if (pageNo > maxPage) {
			listView.postDelayed(new PublicNumStopRefreshTask(this), 1000);
			Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
			return;
		}

		// Same school rule as the BBS boards: "00001" unless an enterprise or verified user has one.
		String currentSid = UserService.getInstance().getSchoolId();
		currentSid = currentSid == null ? "00001" : currentSid;
		currentSid = (!UserService.getInstance().isEnterprise()
				&& !UserService.getInstance().isVerified()) ? "00001"
				: currentSid;

		Vector params = new Vector();
		params.add(new BasicNameValuePair("schid", currentSid));
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("pageNo", pageNo + ""));
		new ListDataFetcher(this, 2, params, AppSettings.publicNoListUrl);
	}

	@Override
	public void onResult(Object result) {
		runOnUiThread(new PublicNumLoadTask(this, result));
	}

	/**
	 * Writes the follows shown here into user.selfcommunity, which the school BBS list sends as
	 * its accounts. Follows of accounts not loaded here are kept.
	 */
	void saveSelectedCommunities() {
		User user = UserService.getInstance().getUser();
		if (user == null) {
			return;
		}
		Vector<String> selected = user.selfcommunity != null ? user.selfcommunity : new Vector<String>();
		for (int i = 0; i < items.size() && i < checkedStates.size(); i++) {
			String uid = ((SchoolPublicNumBean) items.get(i)).uid;
			selected.remove(uid);
			if (checkedStates.get(i)) {
				selected.add(uid);
			}
		}
		user.selfcommunity = selected;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// As the close button: the caller gets 112.
			setResult(112);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
