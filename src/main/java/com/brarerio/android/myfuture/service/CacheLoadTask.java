/*
 * Background job that reads the owning feed's cached response and parses it into pendingItems.
 * When parsing succeeds, it publishes that list while holding the list's lock.
 */
package com.brarerio.android.myfuture.service;

import org.json.JSONObject;

class CacheLoadTask implements Runnable {

	final PagedFeed owner;

	CacheLoadTask(PagedFeed stub) {
		owner = stub;
	}

	@Override
	public void run() {

		JSONObject json = owner.getCachedJson();
		if (owner.handleResponse(json, true) 
				&& owner.pendingItems != null ) {
			// The lock keeps the list from being cleared or extended by storeItems or clearPending
			// while publish reads it.
			synchronized (owner.pendingItems) {
				owner.publish(owner.pendingItems);
			}
		}
	}
}
