package com.brarerio.android.myfuture.service;

/**
 * Callback receiving the parsed result from ListDataFetcher, or null on failure.
 */
public interface ResultCallback {
	public void onResult(Object result);
}
