/*
 * Applies a list delivered through ServiceCallback.onResult on the handler's thread: unless a live
 * result has already set loaded, it replaces the items with the delivered vector and redraws
 * without posting RefreshDoneTask.
 */
package com.brarerio.android.myfuture.activity;

import java.util.Vector;

class LoadRunnable
    implements Runnable
{
	final ServiceCallback owner;
    private final Vector items;

    LoadRunnable(ServiceCallback servicecallback, Vector vector)
    {
        super();
        owner = servicecallback;
        items = vector;
    }

    public void run()
    {
        if(owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing())
            return;
        // Once SuccessRunnable has set loaded, a later onResult list must not overwrite the live
        // items.
        if(owner.owner.loaded)
            return;
        if(items != null)
        {
            owner.owner.clearItems();
            if(items.size() > 0)
                owner.owner.items.addAll(items);
            owner.owner.refreshList(false);
        }
        // clearPending runs even when the delivered vector was null.
        if(owner.owner.dataService != null)
            owner.owner.dataService.clearPending();
    }
}
