/*
 * Forwards a click on the address screen's confirm view to submitAddress on the activity passed
 * in, which does all the work.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class AddressInputClickListener implements View.OnClickListener    {
    final ActivityTeacherShareDetailInputAddress address;

    AddressInputClickListener(ActivityTeacherShareDetailInputAddress address) {
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        address.submitAddress();        
    }
}
