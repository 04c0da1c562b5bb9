/*
 * Lazily created PagedFeed singleton with no settings of its own. clearInstance drops it, so the
 * next getInstance builds a fresh one.
 */
package com.brarerio.android.myfuture.service;

public class PublicNumCache extends PagedFeed {
	private static PublicNumCache instance;
	
	public static PublicNumCache getInstance(){
		if(instance == null){
			instance = new PublicNumCache();
		}
		return instance;
	}
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
}
