package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ListView;

class ScrollToTopClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    ScrollToTopClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the current fragment is a SchoolNoticeFragment. Any other fragment
        // throws ClassCastException.
        final SchoolNoticeFragment fragment = (SchoolNoticeFragment) activity.getCurrentFragment();

        // Shows progress and starts a refresh before moving the list to position 0.
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.onRefresh();
        fragment.listView.m();
        ((ListView) fragment.listView.getRefreshableView()).setSelection(0);
    }

}
