/*
 * Background thread that waits one second, then posts ImageHideTask to the UI thread to stop the
 * refresh spinner; it checks for finishing before sleeping, and ImageHideTask checks again.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;

class SpinThread extends Thread {

    final ActivitySchoolNotice activity;
    private final ImageView imageView;

    SpinThread(ActivitySchoolNotice activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            try {
                sleep(1000);
                activity.runOnUiThread(new ImageHideTask(this, imageView));
            } catch (InterruptedException e) {
                // An interrupted sleep skips posting, so the image is left as it is.
                e.printStackTrace();
            }
        }
    }

}
