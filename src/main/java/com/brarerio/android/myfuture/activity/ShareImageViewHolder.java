package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;

/**
 * View holder for a single image cell in the grid.
 */
class ShareImageViewHolder {

    final ShareImageAdapter adapter;

    /**
     * Set once when the cell is inflated and reused while the view is recycled.
     */
    ImageView image;

    ShareImageViewHolder(ShareImageAdapter adapter) {
        this.adapter = adapter;
    }
}
