/*
 * Activity that inflates layoutId and runs a tabbed fragment pager through a FragmentHostDelegate,
 * which reads fragmentIds back from this activity. onCreate sets the layout, calls initViews, then
 * calls loadData.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;

public class BaseInfoActivity extends BaseActivity {

	FragmentHostDelegate helper = new FragmentHostDelegate(this);
	
	int[] fragmentIds;
	/**
	 * Read by setContentView in onCreate, so it must hold a layout resource before onCreate runs.
	 */
	int layoutId;
	
	public BaseInfoActivity() {
		super();
	}

	public boolean handleAction(BaseFragment fragment) {
		return helper.addPage(fragment);
	}
	
	void initViews() {
		
	}
	
	void loadData() {
		// The pager is set up before the tabs.
		helper.setupPager();
		helper.setupTabs();
	}
	
	public BaseFragment getCurrentItem() {
		return helper.getCurrentPage();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		initViews();
		loadData();
	}
}
