/*
 * Lazily created singleton PagedFeed for the hunt list URL. It builds Hunt items through the
 * inherited parser, using the paired key arrays below.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

public class HuntCache extends PagedFeed {
	private static HuntCache instance;

	HuntCache(){
		url = AppSettings.hjListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Hunt";
		columns = clientKeys;
		aliases = serverKeys;
	}
	
	public static HuntCache getInstance(){
		if(instance == null){
			instance = new HuntCache();
		}
		return instance;
	}

	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
	
	final static String[] clientKeys = {"id", "link", "img", "title",
			"tag", "location",
			"company", "desc", "jobtype", "days", "reward"};

	/**
	 * The null entry pairs link with no server key. title appears twice, paired with both title
	 * and desc, so both fields draw on the same server value.
	 */
	final static String[] serverKeys = {"lid", null, "picurl1", "title",
			"tag", "workplace",
			"corpname", "title", "jobtype", "days", "reward"};
}
