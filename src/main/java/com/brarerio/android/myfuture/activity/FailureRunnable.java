/*
 * Runs on the fragment's handler after a failed load. If the fragment is the current page, it
 * shows a confirm dialog with the service message (or a default string), wiring RetryCallback and
 * RefreshCallback as its two actions; otherwise it sets firstLoad so autoRefresh loads again when
 * the page is next shown.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

class FailureRunnable
    implements Runnable
{
	final ServiceCallback owner;
    private final String message;

    FailureRunnable(ServiceCallback servicecallback, String s)
    {
        super();
        owner = servicecallback;
        message = s;
    }

    public void run()
    {
        // A fragment that is detached or finishing has no window for a dialog, so the failure is
        // dropped.
        if(owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing())
            return;
        try
        {
            if(owner.owner.isCurrentPage())
            {
                DialogUtil.showConfirmDialogWithButtons(owner.owner.getActivity(), owner.owner.getActivity().getString(0x7f0a0278), message != null ? message : owner.owner.getActivity().getString(0x7f0a0288), true, true, owner.owner.getActivity().getString(0x7f0a0280), null, new RetryCallback(this), new RefreshCallback(this));
                return;
            } else
            {
                // Re-arms autoRefresh for the next time this page becomes current.
                owner.owner.firstLoad = true;
                return;
            }
        }
        catch(Exception exception)
        {
            // Any error while building the dialog is only logged.
            exception.printStackTrace();
        }
    }
}
