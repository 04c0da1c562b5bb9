/*
 * Lazily created single instance of the event feed whose requests add a "scope" of "01,02" after
 * the base paging parameters.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class SchoolEventList extends EventList {
	private static SchoolEventList instance = null;
	public static SchoolEventList getInstance(){
		if (instance==null) {
			instance = new SchoolEventList();
		}
		return instance;
	}
	@Override
	void addParams(ArrayList params) {
		// The base adds pageNo and stamp first, so scope is always last in the form.
		super.addParams(params);

		if ( params != null ) {
			params.add(new BasicNameValuePair("scope", "01,02"));
		}
	}


}
