/*
 * Each click builds a fresh ImageCaptureHelper for the main share activity, stores it in
 * main.imagePicker in place of any earlier one, and requests an image whose result goes to a
 * ShareMainImagePickCallback.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareMainImageClickListener implements View.OnClickListener    {
    final ActivityTeacherShareMain main;

    ShareMainImageClickListener(ActivityTeacherShareMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.imagePicker = new ImageCaptureHelper(main,
                true,
                184,
                136,
                23,
                17);
        
        main.imagePicker.requestImage(new ShareMainImagePickCallback(this));  
    }
}
