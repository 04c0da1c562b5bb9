/*
 * Lazily created singleton PagedFeed aimed at the summary list URL. It builds Favourite items
 * through the inherited parsing, with client and server keys that match one for one.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

public class FavouriteCache extends PagedFeed {
	private static FavouriteCache instance;
	
	FavouriteCache(){
		url = AppSettings.summaryListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Favourite";
		columns = clientKeys;
		aliases = serverKeys;
	}
	
	public static FavouriteCache getInstance(){
		if(instance == null){
			instance = new FavouriteCache();
		}
		return instance;
	}

	/**
	 * Identical to serverKeys entry for entry. The two arrays are read as a pair, so they must
	 * stay the same length and order if either is edited.
	 */
	final static String[] clientKeys = {"lid", "uid", "fuid",
			"title", "summary", "picurl", "address",
			"sex", "curstatus", "tag",
			"notename", "noteinfo", "sid", "url",
			"sfrm", "source", "startdate", "corpname",
			"industry", "jobtype", "schid", "stype",
			"departname", "pname", "bbsid"};

	final static String[] serverKeys = {"lid", "uid", "fuid",
			"title", "summary", "picurl", "address",
			"sex", "curstatus", "tag",
			"notename", "noteinfo", "sid", "url",
			"sfrm", "source", "startdate", "corpname",
			"industry", "jobtype", "schid", "stype",
			"departname", "pname", "bbsid"};
}
