/*
 * Holds a grid cell's ImageView; ImageGridAdapter stores it as the cell's tag for reuse.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;

/***
 * 图片控件以及其持有者
 */
class ImageViewHolder {
    ImageView imageView;
    final ImageGridAdapter adapter;

    ImageViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
