/*
 * Keeps a static instance slot for a PagedFeed subclass, which clearInstance resets to null.
 */
package com.brarerio.android.myfuture.service;

public class ArticleListCache extends PagedFeed {
	private static ArticleListCache instance;
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
}
