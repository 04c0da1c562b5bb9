/*
 * Click listener for one grid cell. It keeps the cell's position and, unless the activity is
 * finishing, asks imageHelper for images, handing the position to ShareImageUploadCallback.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {

    final ShareImageAdapter adapter;
    private final int position;

    ShareImageClickListener(ShareImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.isFinishing()) {
            return;
        }
        adapter.activity.imageHelper.requestImages(new ShareImageUploadCallback(adapter.activity, position));
    }
}
