/*
 * Configures a lazily created shared PagedFeed for candidate entries, giving it the list URL, the
 * model class name and two parallel arrays that pair each local column with its server field.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

/**
 * 
 * Candidate 数据持有者
 * 
 */
public class CandidateHolder extends PagedFeed {
	private static CandidateHolder instance = null;

	/**
	 * Index i here pairs with index i of serverKeys; both hold 12 entries, and the server field
	 * "title" feeds both the title and desc columns.
	 */
	static final String[] keys = { "id", "link", "img", "title", "tag", "name",
			"location", "status", "days", "gender", "age", "desc" };
	// "link" has no server key
	static final String[] serverKeys = { "lid", null, "picurl1", "title", "tag",
			"zjname", "zjplace", "status", "days", "sex", "yearsold", "title" };

	/**
	 * Package-private constructor; use getInstance() for the shared instance.
	 */
	CandidateHolder() {
		url = AppSettings.zjListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Candidate";
		columns = keys;
		aliases = serverKeys;
	}

	public static CandidateHolder getInstance() {
		if (CandidateHolder.instance == null) {
			CandidateHolder.instance = new CandidateHolder();
		}

		return CandidateHolder.instance;
	}

	/**
	 * 清理实例的全局引用
	 */
	public static void clearInstance() {
		if (CandidateHolder.instance != null)
			CandidateHolder.instance = null;
	}
}
