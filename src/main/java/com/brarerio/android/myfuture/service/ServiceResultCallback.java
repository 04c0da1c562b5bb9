package com.brarerio.android.myfuture.service;

/**
 * Adds a general onResult callback to the success and failure hooks.
 */
public interface ServiceResultCallback extends ServiceCallback {
	public void onResult(Object result);
}
