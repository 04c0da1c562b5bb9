/*
 * Base for server lists fetched one page at a time. requestNextPage blocks overlapping loads and
 * loads past the last page, then queues a PageFetchTask. That task posts pageNo and stamp, and
 * handleResponse, parseItems and storeItems turn the reply's "data" array into model objects
 * appended to items. refresh runs a separate cache path: CacheLoadTask parses the stored page 1
 * into pendingItems without changing pageNo, totalPages or stamp. reset rewinds paging and sets
 * skipDedup, so the next fresh page is not filtered against the old list.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.ItemBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PagedFeed extends FeedBase {
	/**
	 * Read only from a network page 1's pager and 0 until then; requestNextPage still allows page
	 * 1 through its pageNo == 1 check.
	 */
	int totalPages;

	/**
	 * Next page to request. It starts at 1 and goes up by one after each network page is parsed,
	 * even one with no new items.
	 */
	int pageNo = 1;

	/**
	 * Token taken from page 1 and sent with every later request while it is non-empty.
	 */
	String stamp = null;

	JSONObject cachedJson;

	org.a.a.a_2 cacheStore;
	
	/**
	 * Network results from all loaded pages, cleared when page 1 is stored again.
	 */
	Vector items;

	/**
	 * Items parsed from the cached response, kept apart from items and published by CacheLoadTask.
	 */
	Vector pendingItems;
	
	/**
	 * When set, duplicates are not filtered out, so a reloaded page 1 is not matched against the
	 * stale list.
	 */
	boolean skipDedup = false;


	public PagedFeed() {
		cacheStore = org.a.a.a_2.a(new File(AppSettings.storageDir));
	}

	@Override
	void resetParams(ArrayList params) {
	}

	/**
	 * In state 0 this returns items only when a request was queued, so the list may still be old
	 * or null; state 2 returns the list; state 3 requests again and returns null, as do all other
	 * states.
	 */
	public Vector fetchItems(ServiceCallback callback) {
		bindCallback(callback);
		// state: 0 idle, 1 loading, 2 loaded
		switch (state) {
		case 0:
			int stat = requestNextPage();
			if (stat == 0)
				return items;
			break;
		case 2:
			return items;
		case 3:
			requestNextPage();
			break;
		default:
			break;
		}
		return null;
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		if ( params != null ) {
			params.add(new BasicNameValuePair("pageNo", Integer
					.toString(pageNo)));
			if (stamp != null && stamp.length() > 0) {
				params.add(new BasicNameValuePair("stamp", stamp));
			}
		}
	}
	
	/**
	 * Success needs status 0 and a "data" array that parses. Pager and stamp are read only for a
	 * network page 1, so a cached reply never changes paging.
	 */
	boolean handleResponse(JSONObject json, boolean useCache) {
		if (json != null && json.has("status")) {
			try {
				if (json.getInt("status") == 0) {

					if (pageNo == 1 && !useCache) {
						if (json.has("pager")) {
							JSONObject pager = json.getJSONObject("pager");
							if (pager.has("totalPages")) {
								totalPages = pager.getInt("totalPages");
							}
						}

						if (json.has("stamp"))
							stamp = json.getString("stamp");
					}

					if (json.has("data") && parseItems(json, useCache)) {
						return true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	boolean parseItems(JSONObject json, boolean useCache) {
		try {
			JSONArray array = json.getJSONArray("data");
			Vector storeItems = null;
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				// Objects missing any alias key are skipped. The rest are checked for duplicates
				// against pendingItems on cache parses or items on network parses, unless
				// skipDedup is set.
				if ( hasFields(aliases, obj) && 
						(skipDedup || !isDuplicate(useCache ? pendingItems : items, aliases, obj)) ) {
					Object newItem = buildItem(modelClass, columns,
							aliases, obj);
					if (storeItems == null)
						storeItems = new Vector();
					storeItems.add((ItemBase) newItem);
				}
			}
			// Called even when nothing matched, so page 1 still clears the old list and pageNo
			// still advances.
			storeItems(storeItems, useCache);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	void storeItems(Vector items, boolean useCache) {
		if (pageNo == 1) {
			if (useCache) {
				if (pendingItems == null)
					pendingItems = new Vector();
				synchronized (pendingItems) {
					pendingItems.clear();
				}
			} else {
				if (this.items == null)
					this.items = new Vector();
				synchronized (this.items) {
					this.items.clear();
				}
			}
		}
		// Cache parses leave pageNo alone, so loading the cached page 1 does not skip the network
		// page 1.
		if (!useCache) 
			++pageNo;

		if (items != null && items.size() > 0) {
			if (useCache) {
				if (pendingItems == null)
					pendingItems = new Vector();
				synchronized (pendingItems) {
					pendingItems.addAll(items);
				}
			} else {
				if (this.items == null)
					this.items = new Vector();
				synchronized (this.items) {
					// The first non-empty network page after reset turns duplicate filtering back
					// on.
					clearSkipFlag();
					this.items.addAll(items);
				}
			}
		}
	}
	
	void cacheResponse(JSONObject json) {
		if ( json != null ) {
			// Keyed by the runtime class name, so OrgEventList and SchoolEventList each keep their
			// own cached page.
			String cacheKey = getClass().getName();
			cacheStore.c(cacheKey);
			cacheStore.a(cacheKey, json);
		}
	}

	public void refresh(ServiceCallback callback) {
		bindCallback(callback);
		// Runs only while nothing has been read from the cache; once getCachedJson has stored a
		// value, refresh just rebinds the callback.
		if (cachedJson == null) {
			CacheLoadTask task = new CacheLoadTask(this);
			TaskExecutor.getExecutor().execute(task);
		}
	}

	public int requestNextPage() {
		// already loading
		if (state == 1)
			return -2;
		// no more pages
		if (pageNo != 1
				&& pageNo > totalPages)
			return -1;

		// Set before queueing, so calls made while the task runs return -2.
		state = 1;
		PageFetchTask task = new PageFetchTask(this);
		TaskExecutor.getExecutor().execute(task);

		return 0;
	}

	public int restartLoad(ServiceCallback callback) {
		// reset sets state to 0, so this requests page 1 even while an earlier load is still
		// marked as loading.
		reset();
		bindCallback(callback);
		return requestNextPage();
	}

	public int loadMore(ServiceCallback callback) {
		bindCallback(callback);
		return requestNextPage();
	}

	/**
	 * The cache is read at most once per successful read; later calls return the stored object, so
	 * later cache writes are not seen here.
	 */
	JSONObject getCachedJson() {
		if (cachedJson != null)
			return cachedJson;

		String cacheKey = getClass().getName();
		cachedJson = cacheStore.b(cacheKey);
		return cachedJson;
	}

	public void clearPending() {
		if ( pendingItems != null ) {
			synchronized (pendingItems) {
				pendingItems.clear();
			}
		}
	}
	
	/**
	 * items is left as is; storeItems clears it when the next page 1 arrives.
	 */
	void reset() {
		pageNo = 1;
		totalPages = 0;
		stamp = null;
		state = 0;
		skipDedup = true;
	}
	
	void clearSkipFlag() {
		if ( skipDedup ) 
			skipDedup = false;
	}
	
	public String getStamp() {
		return stamp;
	}
}
