/*
 * Static instance slot for a PagedFeed subclass, reset to null by clearInstance.
 */
package com.brarerio.android.myfuture.service;

public class LinkCache extends PagedFeed {
	private static LinkCache instance;
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
}
