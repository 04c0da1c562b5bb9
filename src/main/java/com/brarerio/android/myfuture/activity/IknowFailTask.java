/*
 * UI-thread task that LoadDetailCallback runs when the request for one notice row fails; string
 * concatenation lets any error object, including null, be shown as a toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class IknowFailTask implements Runnable {

    final LoadDetailCallback handler;
    private final Object error;

    IknowFailTask(LoadDetailCallback handler, Object error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinishing()) {
            Toast.makeText(handler.activity, "" + error, Toast.LENGTH_SHORT).show();
        }
    }

}
