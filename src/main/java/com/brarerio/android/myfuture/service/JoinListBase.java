/*
 * Abstract base for the join list singletons. Its constructor points each subclass at the career
 * talk list URL, the Join model class and the key arrays below; subclasses differ only in the
 * request parameters they add.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

public abstract class JoinListBase extends PagedFeed {
	JoinListBase(){
		url = AppSettings.careerTalkListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Join";
		columns = clientKeys;
		aliases = serverKeys;
	}
	
	/**
	 * Paired by index with serverKeys. Only the first three differ (id with sid, link with url,
	 * img with picurl), while picurl1 and picurl2 keep their names.
	 */
	final static String[] clientKeys = {"id", "link", "img",
		"title", "category", "startdate", "enddate",
		"address", "content", "industry",
		"picurl1", "picurl2",
		"days", "tag", "sex", "corpname", "curstatus",
		"distype", "linkurltitle", "linkurl",
		"jobtype", "uid",
		"hremail", "commentcnt"};
	
	final static String[] serverKeys = {"sid", "url",
		"picurl", "title", "category", "startdate", "enddate",
		"address", "content", "industry",
		"picurl1", "picurl2",
		"days", "tag", "sex", "corpname", "curstatus",
		"distype", "linkurltitle", "linkurl",
		"jobtype", "uid",
		"hremail", "commentcnt"};

}
