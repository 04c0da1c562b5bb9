/*
 * Sends a click on the address screen through the shared TeacherShareNavigator singleton with flag
 * 0, passing the activity as source and no bundle.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class AddressShareClickListener implements View.OnClickListener    {
    final ActivityTeacherShareDetailInputAddress address;

    AddressShareClickListener(ActivityTeacherShareDetailInputAddress address) {
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The flag is handed unchanged to navigate, and the navigator decides what it leads to.
        final int flag = 0;
        TeacherShareNavigator.getInstance().navigate(
                flag,
                address,
                null
                );                  
    }
}
