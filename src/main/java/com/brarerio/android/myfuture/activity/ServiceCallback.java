/*
 * Receives results from the fragment's PagedFeed and forwards each one to resultHandler as a
 * runnable, so list changes happen on the handler's thread: onResult posts LoadRunnable, success
 * posts SuccessRunnable, and failure posts FailureRunnable with the message. Each entry point
 * drops the result if the fragment has no activity or is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceResultCallback;

import java.util.Vector;

class ServiceCallback
    implements ServiceResultCallback
{
	final PagedListFragment owner;

    ServiceCallback(PagedListFragment pagedlistfragment)
    {
        owner = pagedlistfragment;
    }

    public void onResult(Object obj)
    {
    	if(owner.getActivity() == null || owner.getActivity().isFinishing())
            return;
        // Checked here and again in LoadRunnable, because loaded can change between posting and
        // running.
        if(owner.loaded)
        {
            return;
        } else
        {
            Vector vector = (Vector)obj;
            owner.resultHandler.post(new LoadRunnable(this, vector));
            return;
        }
    }

    public void onServiceExecuteFailed(Object obj)
    {
    	if(owner.getActivity() == null || owner.getActivity().isFinishing())
            return;
        else
        {
            // The failure payload is cast to String, so the service must pass a message or null.
            String s = (String)obj;
            owner.resultHandler.post(new FailureRunnable(this, s));
            return;
        }
    }

    public void onServiceExecuteSuccess(Object obj)
    {
        if(owner.getActivity() == null || owner.getActivity().isFinishing())
        {
            return;
        } else
        {
            Vector vector = (Vector)obj;
            owner.resultHandler.post(new SuccessRunnable(this, vector));
            return;
        }
    }
}
