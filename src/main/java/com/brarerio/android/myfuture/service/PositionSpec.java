/*
 * Configures the PagedFeed for the job search list: its endpoint, its model class name and two key
 * arrays aligned by index. One lazily built instance is shared until clearInstance discards it.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

/**
 * 职位搜索规格
 */
public class PositionSpec extends PagedFeed {
	static final String[] defaultKeys = new String[] {
			"id", "link", "img", "title", "tag", "company", "salary", "location", "pusher", "days","jobtype"
	};
	
	/**
	 * Aligned with defaultKeys by index. The second slot, which matches "link", holds null instead
	 * of a name, and "corpname" stands for "company".
	 */
	static final String[] altKeys = new String[] {
			"lid", null, "picurl1", "title", "tag", "corpname", "monthpay", "workplace", "pusher", "days","jobtype"
	};
	
	private static PositionSpec instance;
	
	PositionSpec()
	{
		url = AppSettings.jobListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Position";
		columns = defaultKeys;
		aliases = altKeys;
	}

	public static PositionSpec getInstance(){
		if (instance == null){
			instance = new PositionSpec();
		}
		return instance;
	}

	public static void clearInstance() {
		if (instance != null){
			instance = null;
		}
	}
}
