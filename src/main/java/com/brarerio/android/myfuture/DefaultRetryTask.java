package com.brarerio.android.myfuture;

import android.graphics.Bitmap;

import com.b.a.b.a.g;
import com.b.a.b.e.a_2;

class DefaultRetryTask implements Runnable {

    final ImageDisplayListener owner;

    private final Bitmap bitmap;
    private final a_2 imageAware;
    private final g loadedFrom;

    DefaultRetryTask(ImageDisplayListener owner, Bitmap bitmap, a_2 imageAware, g loadedFrom) {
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
