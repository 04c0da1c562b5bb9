package com.brarerio.android.myfuture.activity;

/**
 * Data holder for a single image slot in the grid adapter.
 */
class ShareImageItem {

    final ActivityJBCreateShare activity;

    /**
     * When isRemote is true, path is loaded as an image URL; otherwise a fixed placeholder is
     * shown.
     */
    String path;
    boolean isRemote;

    ShareImageItem(ActivityJBCreateShare activity) {
        this.activity = activity;
    }
}
