/*
 * Code-to-name table whose entries either come from pairs given to the constructor or are loaded
 * lazily on TaskExecutor's executor. Lookups scan the entries case-insensitively. While entries is
 * null they return null and, if an Activity is passed, queue a LookupTableLoader that fills the
 * table and then calls the callback, so callers must look up again after that callback.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.TaskExecutor;

import java.util.ArrayList;

public class LookupTable {
	
	String keyTag;
	String valueTag;
	
	int unusedCount;
	String resourcePath;
	int mode = 0; // 0 for json, 1 for xml, 2 for pairs given to the constructor
	ArrayList entries;
	
	LookupTable(String path) {
		resourcePath = path;
	}
	
	/**
	 * The array is read two items at a time, and each pair (first, second) is passed to CodeItem
	 * as (second, first). For example, {"a","b"} adds CodeItem("b","a"). An odd-length array
	 * throws ArrayIndexOutOfBoundsException on its last pair.
	 */
	LookupTable(String[] triGroups) {
		mode = 2;
		entries  = new ArrayList ();
		for(int i = 0; i <triGroups.length; i++) {
			String c = triGroups[i];
			String n = triGroups[++i];
			entries.add(new CodeItem(n, c));
		}
	}
	
	/**
	 * No Activity is passed, so on a table that is not yet loaded this starts no load and only
	 * returns null.
	 */
	public String findValue(String key) {
		return findValueLoading(key, null, null);
	}
	
	public String findValueLoading(String key, Activity act, ServiceCallback cb) {
		if(entries != null) {
			for(int i = 0; i < entries.size(); i++) {
				// Returns the first match. Every entry's code must be non-null or this throws,
				// while a null key simply matches nothing.
				if(((CodeItem)entries.get(i)).code.equalsIgnoreCase(key)) {
					return ((CodeItem)entries.get(i)).name;
				}
			}
			return null;
		} else {  
	        loadEntries(act, cb);
			return null;
		}
	}
	
	/**
	 * Returns the live list rather than a copy; a null result means a load has at most been
	 * queued.
	 */
	public ArrayList getEntries(Activity act, ServiceCallback cb) {
		if(entries != null) {
			return entries;
		} else {
			loadEntries(act, cb);
			return null;
		}
	}

	public String findKey(String value) {
		return findKeyLoading(value, null, null);
	}
	
	public String findKeyLoading(String value, Activity activity, ServiceCallback cb) {
		if(entries != null) {
			for(int i = 0; i < entries.size(); i++) {
				if(((CodeItem)entries.get(i)).name.equalsIgnoreCase(value)) {
					return ((CodeItem)entries.get(i)).code;
				}
			}
			return null;
		} else {
			loadEntries(activity, cb);
			return null;
		}
	}
	
	void loadEntries(Activity act, ServiceCallback cb) {
		// Several calls made before the load finishes each queue a loader, but a loader returns
		// early once entries is set.
		if(act != null && entries == null) {
			LookupTableLoader ltLoader = new LookupTableLoader(this, act, cb);
			TaskExecutor.getExecutor().execute(ltLoader);
		}
	}
}
