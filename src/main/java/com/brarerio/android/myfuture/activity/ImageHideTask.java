/*
 * Runs on the UI thread once SpinThread's one-second wait ends: it hides the spinning image,
 * resets it to the refresh icon and redraws the notice list, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;

class ImageHideTask implements Runnable {

    final SpinThread handler;
    private final ImageView imageView;

    ImageHideTask(SpinThread handler, ImageView imageView) {
        this.handler = handler;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinishing()) {
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_refresh);
            handler.activity.adapter.notifyDataSetChanged();
        }
    }

}
