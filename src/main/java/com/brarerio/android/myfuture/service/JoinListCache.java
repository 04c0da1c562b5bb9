/*
 * Lazily created singleton join list whose request parameters are exactly those of the inherited
 * addParams, with no extra category.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

public class JoinListCache extends JoinListBase {
	private static JoinListCache instance;
	
	public static JoinListCache getInstance(){
		if(instance == null){
			instance = new JoinListCache();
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
	}
}
