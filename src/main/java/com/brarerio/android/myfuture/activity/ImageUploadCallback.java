package com.brarerio.android.myfuture.activity;

import java.util.Vector;

/***
 * 图片选择回调处理器
 */
class ImageUploadCallback implements ImageListCallback {
    final ActivityJBCreateShareTeacher teacher;
    int index;

    ImageUploadCallback(ActivityJBCreateShareTeacher teacher, int index) {
        this.teacher = teacher;
        this.index = index;
    }

    @Override
    public void onUploaded(Vector v) {
        // Updates the images from the tapped slot, then marks the content as present, as
        // ShareImageUploadCallback does.
        teacher.addImages(index, v);
        teacher.ready = true;
    }
}
