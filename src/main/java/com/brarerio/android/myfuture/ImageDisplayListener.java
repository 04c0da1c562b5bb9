package com.brarerio.android.myfuture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import com.b.a.b.a.g;

public final class ImageDisplayListener implements com.b.a.b.c.a_2 {

    final MyApplication app;

    public ImageDisplayListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void a(Bitmap bitmap, com.b.a.b.e.a_2 imageAware, g loadedFrom) {
        if (null != imageAware.d() && imageAware.d() instanceof ImageView) {
            ImageView view = (ImageView) imageAware.d();
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                fitBitmapToView(bitmap, imageAware, loadedFrom, null);
            } else {
                view.setImageResource(R.drawable.default_picture);
                app.mainHandler.postDelayed(new ViewSizeRetryTask(this,
                        bitmap, imageAware, loadedFrom), 100);
            }
        }
    }

    void fitBitmapToView(Bitmap bitmap, com.b.a.b.e.a_2 imageAware, g loadedFrom, Runnable retryTask) {
        if (null != imageAware.d() && imageAware.d() instanceof ImageView) {
            ImageView view = (ImageView) imageAware.d();
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                view.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = view.getImageMatrix();
                RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                float width = bitmap.getWidth() * view.getHeight() / bitmap.getHeight();
                float offset = (view.getWidth() - width) / 2;
                matrix.setRectToRect(src, new RectF(offset, 0, offset + width, view.getHeight()), Matrix.ScaleToFit.CENTER);
                view.setImageMatrix(matrix);
                view.setImageBitmap(bitmap);
            } else {
                if (null == retryTask) {
                    retryTask = new DefaultRetryTask(this, bitmap, imageAware, loadedFrom);
                }
                app.mainHandler.postDelayed(retryTask, 100);
            }
        }
    }
}
