/*
 * Service callback for a request on one notice row that holds the activity, key, row view and list
 * position and passes them to IknowSuccessTask or IknowFailTask through runOnUiThread, so that the
 * view and list changes happen on the UI thread.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

import com.brarerio.android.myfuture.service.ServiceCallback;

class LoadDetailCallback implements ServiceCallback {

    final ActivitySchoolNotice activity;
    private final String key;
    private final TextView view;
    private final int position;

    LoadDetailCallback(ActivitySchoolNotice activity, String key, TextView view, int position) {
        this.activity = activity;
        this.key = key;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onServiceExecuteFailed(Object error) {
        activity.runOnUiThread(new IknowFailTask(this, error));
    }

    @Override
    public void onServiceExecuteSuccess(Object results) {
        activity.runOnUiThread(new IknowSuccessTask(this, key, view, position));
    }

}
