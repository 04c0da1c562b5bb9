package com.brarerio.android.myfuture.activity;

import java.util.Vector;

/***
 * 图片选择回调处理器
 */
class ImageUploadCallback implements UploadCallback {
    final ActivityJBCreateShareTeacher teacher;
    int index;

    ImageUploadCallback(ActivityJBCreateShareTeacher teacher, int index) {
        this.teacher = teacher;
        this.index = index;
    }

    @Override
    public void onResult(Vector v) {
        // Updates the images from the tapped slot, then flags on the activity that its images
        // changed.
        teacher.updateImages(index, v);
        teacher.imagesChanged = true;
    }
}
