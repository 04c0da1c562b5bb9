/*
 * Shows one paged list of the user's favourites in a pull-to-refresh list; the type argument
 * chooses which list. onCreateView first binds items to a backing vector for that type, then
 * builds the list and starts the first load. Each load posts uid, authId, pageNo and a category
 * code to the favourites URL through ListDataFetcher. onResult hands the reply to LoadResultTask
 * on the UI thread, which appends rows, reads the page limit and advances pageNo. Row clicks open
 * either a user's job space or an article detail, depending on type.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.CollectBean;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ListDataFetcher;
import com.brarerio.android.myfuture.service.ResultCallback;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class CollectListFragment extends Fragment implements ResultCallback {
	/**
	 * List kind from the arguments. Only 11 and 12 have backing vectors and row click handlers; 13
	 * and 14 only pick a category code.
	 */
	int type;
	PullToRefreshListView listView;
	/**
	 * Aliases newsItems or summaryItems for types 11 and 12, so clearing items also clears that
	 * vector; the adapter and the click listeners both read it.
	 */
	Vector items;
	ContentAdapter adapter;
	Vector newsItems = new Vector();
	Vector summaryItems = new Vector();
	/**
	 * One instance is shared by every news-row click; its success opens the clicked user's job
	 * space.
	 */
	ServiceCallback requestCallback = new CollectListCallback(this);
	
	public static CollectListFragment newInstance() {
		CollectListFragment fragment = new CollectListFragment();
		
		return fragment;
	}
	
	void openJobSpace(User user) {
		Intent intent = new Intent(getActivity(), ActivityJobSpace.class);
		intent.putExtra("type", user.mUserType);
		intent.putExtra("is_self", false);
		intent.putExtra("is_userlogined", true);
		intent.putExtra("uid", user.uid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	/**
	 * Next page to request. It starts at 1, is reset by a first load, and advances only after a
	 * reply that carries a list.
	 */
	int pageNo = 1;
	/**
	 * Stays at 999999 until a reply supplies the server's max value.
	 */
	int maxPage = 999999;
	
	/**
	 * isFirst true restarts at page 1 and empties items; false requests the next page unless
	 * pageNo has passed maxPage. Example: with maxPage 3 and pageNo 4, a pull-up shows the
	 * no-more-data toast and ends the refresh 500 ms later without sending a request.
	 */
	void loadData(boolean isFirst) {
		if(isFirst) {
			pageNo = 1;
			items.removeAllElements();
		} else {
			if(pageNo > maxPage) {
				listView.postDelayed(new StopRefreshTask(this), 500);
				
				Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		// Nothing is requested without a logged-in user.
		if(UserService.getInstance().getUser() == null)
			return;
		
		Vector nvps = new Vector();
		nvps.add(new BasicNameValuePair("uid", ""+UserService.getInstance().getUser().uid));
		nvps.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		nvps.add(new BasicNameValuePair("pageNo", ""+pageNo));
		
		// favourite category code sent to the server for each list type
		String type = null;
		// Types outside 11 to 14 leave the code null.
		switch(this.type) {
		case 11:
			type = "01";
			break;
		case 12:
			type = "02";
			break;
		case 13:
			type = "03";
			break;
		case 14:
			type = "04";
			break;
		}
		
		nvps.add(new BasicNameValuePair("fatype", type));
		
		// The fetcher is created and not kept, so its constructor starts the request; the reply
		// comes back through onResult.
		new ListDataFetcher(this, 3, nvps, AppSettings.favoritesListUrl);
	}
	
	void initListView(View parentView) {
		listView = (PullToRefreshListView)parentView.findViewById(R.id.news_listview_center);
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		
		adapter = new ContentAdapter(this, items);
		listView.setAdapter(adapter);
		
		listView.setOnRefreshListener(new CollectListRefreshListener(this));
		listView.setRefreshing();
		// setRefreshing() calls no refresh listener in PullToRefresh 2.1.1
		loadData(true);

		// Only types 11 and 12 get row click handling.
		switch(type) {
		case 11:
			listView.setOnItemClickListener(new CollectItemClickListener(this));
			break;
		case 12:
			listView.setOnItemClickListener(new CollectDetailClickListener(this));
			break;
		}
	}
	
	@Override
	public void onResult(Object result) {
		Activity activity = getActivity();
		if(activity == null)
			return;
		// Replies can arrive off the UI thread, so the list and adapter are updated through
		// runOnUiThread; a detached fragment drops the reply.
		activity.runOnUiThread(new LoadResultTask(this, result));
	}

	/**
	 * Builds a row that shows only the bean title and hides the source and date views; a recycled
	 * convertView reuses its TextHolder tag.
	 */
	public View buildTitleView(int pos, View convertView, 
			final ViewGroup parent, final Vector datasource) {
		TextHolder holder = null;
		if(convertView == null) {
			holder = new TextHolder();
			
			convertView = LayoutInflater.from(this.getActivity()).
					inflate(R.layout.activity_collect_list_item_layout, null);
			
			holder.label = (TextView)convertView.findViewById(R.id.login_account_label);
			holder.value = (TextView)convertView.findViewById(R.id.request_org_size_info);
			holder.hint = (TextView)convertView.findViewById(R.id.create_date_info);
			
			convertView.setTag(holder);
		} else {
			holder = (TextHolder)convertView.getTag();
		}
		
		CollectBean bean = (CollectBean)datasource.get(pos);
		holder.label.setText(bean.title);
		
		holder.hint.setVisibility(View.GONE);
		holder.value.setVisibility(View.GONE);
		
		return convertView;
	}

	
	/**
	 * Builds a row with title, source and date. createdate is read as "yyyy-MM-dd...", so
	 * characters 5 to 6 become the month and 8 to 9 the day, shown as month月day日; a string shorter
	 * than 10 characters throws.
	 */
	public View buildDetailView(int pos, View convertView, 
			final ViewGroup parent, final Vector datasource) {
		TextHolder holder = null;
		if(convertView == null) {
			holder = new TextHolder();
			
			convertView = LayoutInflater.from(this.getActivity()).
					inflate(R.layout.activity_collect_list_item_layout, null);
			
			holder.label = (TextView)convertView.findViewById(R.id.login_account_label);
			holder.value = (TextView)convertView.findViewById(R.id.request_org_size_info);
			holder.hint = (TextView)convertView.findViewById(R.id.create_date_info);
			
			convertView.setTag(holder);
		} else {
			holder = (TextHolder)convertView.getTag();
		}
		
		CollectBean bean = (CollectBean)datasource.get(pos);
		holder.label.setText(bean.title);
		holder.value.setText(bean.source);
		
		String date = bean.createdate;
		String month = date.substring(5, 7);
		String day = date.substring(8, 10);
		holder.hint.setText(month + "月" + day + "日");
		
		return convertView;
	}
	
	/**
	 * Must run before initListView, which gives items to the adapter.
	 */
	void bindDataList() {
		Bundle bundle = this.getArguments();
		
		if(bundle != null) {
			if(bundle.containsKey("type")) 
				this.type = bundle.getInt("type");
		}
		
		switch(type) {
		case 11:
			items = newsItems;
			break;
		case 12:
			items = summaryItems;
			break;
		default:
			// Types 13 and 14 have no rows of their own; an empty list keeps loadData from a null.
			items = new Vector();
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.activity_collect_info_layout, null);
		
		bindDataList();
		initListView(convertView);
		
		return convertView;
	}
}
