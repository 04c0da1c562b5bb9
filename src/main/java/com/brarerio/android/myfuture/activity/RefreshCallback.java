/*
 * Dialog callback from FailureRunnable that redraws the fragment's list, posting RefreshDoneTask,
 * and hides the progress bar without fetching anything.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class RefreshCallback
    implements ActionCallback
{
	final FailureRunnable owner;

    RefreshCallback(FailureRunnable failurerunnable)
    {
        owner = failurerunnable;
    }

    public void onResult(Object obj)
    {
        owner.owner.owner.refreshList(true);
        owner.owner.owner.hideLoading();
    }
}
