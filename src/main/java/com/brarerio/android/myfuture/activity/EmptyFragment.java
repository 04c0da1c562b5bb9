/*
 * Fragment that only inflates its own fixed layout; setupViews is an empty hook called after
 * inflation for any later view setup.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyFragment extends BaseFragment
{

    public EmptyFragment()
    {
    }

    public static EmptyFragment newInstance()
    {
        return new EmptyFragment();
    }

    /**
     * Called from onCreateView with the freshly inflated root view.
     */
    void setupViews(View view)
    {
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(0x7f0300a7, null);
        setupViews(view);
        return view;
    }
}
