/*
 * Dialog callback from FailureRunnable that asks the service for items again.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

import java.util.Vector;

class RetryCallback
    implements ActionCallback
{
	final FailureRunnable owner;

    RetryCallback(FailureRunnable failurerunnable)
    {
        owner = failurerunnable;
    }

    public void onResult(Object obj)
    {
        Vector vector = owner.owner.owner.dataService.fetchItems(owner.owner.owner.listener);
        owner.owner.owner.hideLoading();
        // A vector returned at once is appended after the current items and redrawn; null leaves
        // delivery to the listener.
        if(vector != null)
        {
            if(vector.size() > 0)
                owner.owner.owner.items.addAll(vector);
            owner.owner.owner.refreshList(true);
        }
    }
}
