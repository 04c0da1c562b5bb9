/*
 * Service callback whose success and failure handlers both do nothing, so a service call given
 * this callback has no visible result either way.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class EmptyServiceCallback implements ServiceCallback {
    final ActivityDetailBase activity;

    EmptyServiceCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onServiceExecuteFailed(Object obj) {}

    public void onServiceExecuteSuccess(Object obj) {}
}
