/*
 * Single-method callback that hands a raw result object to its implementer, such as
 * ListDataFetcher.
 */
package com.brarerio.android.myfuture.service;

public interface DataCallback {
	public void onResult(Object result);
}
