/*
 * Tab host fragment whose single tab shows a JoinListFragment built with type 1. In
 * JoinListFragment.initData that type selects JoinListCache with a load delay of 2000.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.myfuture.R;

public class ExploreFragment extends TabHostFragment {
	static final int[] tabIds = {R.id.ketang};

	public static ExploreFragment newInstance() {
		ExploreFragment fragment = new ExploreFragment();
		return fragment;
	}

	@Override
	public void loadData() {
		Bundle args =new Bundle();
		args.putInt("type", 1);
		JoinListFragment fragment = JoinListFragment.newInstance();
		fragment.setArguments(args);
		showFragment(fragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tab ids are assigned before setupTabs is called on the new root view.
		this.tabResIds = tabIds;
		View rootView = inflater.inflate(R.layout.layout_tab_host_root, null);
		setupTabs(rootView);
		return rootView;
	}
}
