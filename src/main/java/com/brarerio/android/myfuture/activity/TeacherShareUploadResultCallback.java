/*
 * Receives the URL list from the teacher screen's image request. It sets the activity's ready flag
 * and shows the first image in coverImage with the shared thumbnail options.
 */
package com.brarerio.android.myfuture.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;

import java.util.Vector;

class TeacherShareUploadResultCallback implements ImageListCallback {

    final TeacherShareUploadClickListener owner;

    TeacherShareUploadResultCallback(TeacherShareUploadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(Vector data) {
        Vector imageUrls = data;
        owner.activity.ready = true;
        // Only element 0 is read. An empty vector makes get(0) throw
        // ArrayIndexOutOfBoundsException.
        ImageLoader.getInstance().displayImage((String) imageUrls.get(0), owner.activity.coverImage, MyApplication.getInstance().thumbOptions);
    }
}
