package com.brarerio.android.myfuture.service;

/**
 * Pair of success and failure hooks for a service call, each given a result object.
 */
public interface ServiceCallback {
	public void onServiceExecuteSuccess(Object result);
	public void onServiceExecuteFailed(Object result);
}
