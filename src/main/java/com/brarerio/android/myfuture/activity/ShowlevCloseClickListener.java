/*
 * Closes the visibility-choice activity with finish when its view is clicked, without calling
 * submitSelection.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShowlevCloseClickListener implements View.OnClickListener     {
    final ActivityTeacherShareShowlev showlev;

    ShowlevCloseClickListener(ActivityTeacherShareShowlev showlev) {
        this.showlev = showlev;
    }

    @Override
    public void onClick(View v) {
        showlev.finish();       
    }
}
