/*
 * A Runnable that carries one bitmap and its target so ImageDisplayListener can retry
 * fitBitmapToView later. run passes this object back as the retry task, so a further attempt that
 * fails again reuses it instead of creating another.
 */
package com.brarerio.android.myfuture;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

class DefaultRetryTask implements Runnable {

    final ImageDisplayListener owner;

    private final Bitmap bitmap;
    private final ImageAware imageAware;
    private final LoadedFrom loadedFrom;

    DefaultRetryTask(ImageDisplayListener owner, Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.imageAware = imageAware;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        owner.fitBitmapToView(bitmap, imageAware, loadedFrom, this);
    }
}
