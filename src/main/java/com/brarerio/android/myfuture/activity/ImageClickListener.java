/*
 * Attached by ImageGridAdapter to each grid image. It asks the teacher activity's cameraPicker for
 * images and passes an ImageUploadCallback holding the tapped position.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 图片点击事件处理器
 */
class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    ImageClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.teacher.isFinishing()) {
            adapter.teacher.cameraPicker.requestImages(new ImageUploadCallback(adapter.teacher, position));
        }
    }
}
