/*
 * Lazily created singleton join list. It sends the base request parameters plus a fixed category
 * value of 04.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class FilteredJoinCache extends JoinListBase {
	private static FilteredJoinCache instance;
	
	public static FilteredJoinCache getInstance(){
		if(instance == null){
			instance = new FilteredJoinCache();
		}
		return instance;
	}
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
	
	@Override
	void addParams(ArrayList params){
		super.addParams(params);
		// The super call runs first, so the category parameter comes after the base ones; a null
		// list is left untouched.
		if(params != null){
			params.add(new BasicNameValuePair("category", "04"));
		}
	}
}
