/*
 * Receives images picked for one grid cell and passes them with that cell's position to
 * activity.fillImageSlots. Afterwards it sets contentReady.
 */
package com.brarerio.android.myfuture.activity;

import java.util.Vector;

class ShareImageUploadCallback implements ImageListCallback {

    final ActivityJBCreateShare activity;
    int position;

    ShareImageUploadCallback(ActivityJBCreateShare activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onUploaded(Vector data) {
        activity.fillImageSlots(position, data);
        activity.contentReady = true;
    }
}
