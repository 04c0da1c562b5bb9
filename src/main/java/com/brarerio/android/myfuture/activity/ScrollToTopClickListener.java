/*
 * Click handler that reloads the current paged list fragment and scrolls it back to its first row,
 * showing the fragment's progress bar while the reload runs.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    ScrollToTopClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The school page's lists are all paged lists. Any other fragment throws
        // ClassCastException.
        final PagedListFragment fragment = (PagedListFragment) activity.getCurrentFragment();

        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.onRefresh();
        fragment.listView.setRefreshing();
        // Selection 0 moves the inner list to its first item once the refresh has begun.
        fragment.listView.getRefreshableView().setSelection(0);
    }

}
