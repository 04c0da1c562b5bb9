/*
 * Receives the URL list from the image request that ShareCreateUploadClickListener starts, and
 * stores its effect on the activity.
 */
package com.brarerio.android.myfuture.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;

import java.util.Vector;

/**
 * Marks content as present and shows the first returned image in the cover view.
 */
class ShareCreateUploadResultCallback implements ImageListCallback {

    final ShareCreateUploadClickListener owner;

    ShareCreateUploadResultCallback(ShareCreateUploadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(Vector data) {
        Vector imageUrls = data;
        owner.activity.contentReady = true;
        // Only element 0 is read, so any further URLs are ignored. An empty vector makes get(0)
        // throw ArrayIndexOutOfBoundsException.
        ImageLoader.getInstance().displayImage((String) imageUrls.get(0), owner.activity.coverImage, MyApplication.getInstance().thumbOptions);
    }
}
