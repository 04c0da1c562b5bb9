/*
 * Click listener that asks the activity's linkHelper for an image. The result goes to
 * ShareCreateUploadResultCallback; clicks are ignored while the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareCreateUploadClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;

    ShareCreateUploadClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        activity.linkHelper.requestImage(new ShareCreateUploadResultCallback(this));
    }
}
