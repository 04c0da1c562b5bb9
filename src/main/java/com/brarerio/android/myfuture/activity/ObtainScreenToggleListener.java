/*
 * Flips entry i of the activity's selectedFlags on each click and calls refreshChecks to redraw; a
 * listener built with i equal to 0 ignores clicks.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ObtainScreenToggleListener implements View.OnClickListener {
    final ActivityObtainScreen activity;
    private int i;
    public ObtainScreenToggleListener(ActivityObtainScreen activity, int i){
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        if(i != 0){
            boolean flag = activity.selectedFlags.get(i);
            activity.selectedFlags.set(i,!flag);
            activity.refreshChecks();
        }
    }
}
