/*
 * Applies a successful live load on the handler's thread: it marks the fragment loaded so later
 * onResult lists are ignored, replaces the items when a vector came back, then redraws, posts
 * RefreshDoneTask and hides the progress bar.
 */
package com.brarerio.android.myfuture.activity;

import java.util.Vector;

class SuccessRunnable
    implements Runnable
{
	final ServiceCallback owner;
    private final Vector items;

    SuccessRunnable(ServiceCallback servicecallback, Vector vector)
    {
        super();
        owner = servicecallback;
        items = vector;
    }

    public void run()
    {
        if(owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing())
            return;
        owner.owner.loaded = true;
        // A null vector keeps the current items but still redraws and hides the bar.
        if(items != null)
        {
            owner.owner.clearItems();
            if(items.size() > 0)
                owner.owner.items.addAll(items);
        }
        owner.owner.refreshList(true);
        owner.owner.hideLoading();
    }
}
