/*
 * Confirms the visibility choice by calling submitSelection on the activity when its view is
 * clicked.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShowlevConfirmClickListener implements View.OnClickListener     {
    final ActivityTeacherShareShowlev showlev;

    ShowlevConfirmClickListener(ActivityTeacherShareShowlev showlev) {
        this.showlev = showlev;
    }

    @Override
    public void onClick(View v) {
        showlev.submitSelection();      
    }
}
