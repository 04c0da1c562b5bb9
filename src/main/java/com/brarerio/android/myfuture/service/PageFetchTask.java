/*
 * Runs one page request off the main thread. It builds the form from the owning feed, posts it,
 * and parses the reply with handleResponse. It then either delivers the accumulated items or
 * reports an error message. Only the first page of a successful load is written to the cache that
 * CacheLoadTask reads back.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class PageFetchTask implements Runnable {

	final PagedFeed owner;

	PageFetchTask(PagedFeed stub) {
		owner = stub;
	}

	@Override
	public void run() {
		JSONObject json = null;
		boolean result = false;
		String errmsg = null;
		try {
			ArrayList params = new ArrayList();
			owner.resetParams(params);
			owner.addParams(params);
			ApiClient client = new ApiClient();
			long startTime = System.currentTimeMillis();
			json = client.postForm(owner.url, params).getData();
			result = owner.handleResponse(json, false);
			// elapsed is in whole seconds, so any reply faster than 2 s leads to a sleep of
			// AppSettings.retryCount milliseconds.
			long elapsed = (System.currentTimeMillis() - startTime) / 1000;
			if (elapsed < 2) {
				try {
					// pause after responses that came back quickly
					Thread.sleep(AppSettings.retryCount);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The server's errmsg is used only when parsing failed. An exception in the try block
			// replaces it with the exception message.
			if (!result && json.has("errmsg")) {
				errmsg = json.getString("errmsg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errmsg = e.getMessage();
		}

		if (result) {
			owner.deliver(owner.items);
			// handleResponse has already advanced pageNo, so 2 here means the page just loaded was
			// page 1.
			if ( owner.pageNo == 2 ) 
				owner.cacheResponse(json);
		} else {
			owner.onError(errmsg);
		}
	}

}
