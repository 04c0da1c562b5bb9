/*
 * Dialog click handler for a single-choice list: tapping an item only records its index on the
 * owner's activity, and the positive button then copies that choice's label into the activity's
 * size view.
 */
package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;

class ChoiceClickListener implements android.content.DialogInterface.OnClickListener
{
	final AuthOrgClickListener3 owner;
    /**
     * Labels in the same order as the dialog's list, so sizeIndex must stay a valid index into
     * this array.
     */
    private final String choices[];

    ChoiceClickListener(AuthOrgClickListener3 authorgclicklistener3, String as[])
    {
        super();
    	owner = authorgclicklistener3;
        choices = as;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // non-negative values are list selections, -1 is the positive button
        if(i >= 0)
            owner.activity.sizeIndex = i;
        else
        if(i == -1)
            owner.activity.sizeView.setText(choices[owner.activity.sizeIndex]);
    }
}
