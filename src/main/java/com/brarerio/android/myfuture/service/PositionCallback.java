package com.brarerio.android.myfuture.service;

/**
 * Receives one job detail fetched by PositionList.findOrFetch.
 */
public interface PositionCallback extends ServiceCallback {
}
