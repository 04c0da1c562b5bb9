/*
 * A Universal Image Loader displayer that scales each bitmap to the ImageView's height and centres
 * it horizontally through an image matrix. When the view has no size yet, display shows a
 * placeholder and retries after 100 ms on the application's main handler. If the view is still
 * unsized, fitBitmapToView waits for a layout change and posts the retry once both dimensions are
 * nonzero. A wrapped view that is not an ImageView receives nothing.
 */
package com.brarerio.android.myfuture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageDisplayListener implements BitmapDisplayer {

    final MyApplication app;

    public ImageDisplayListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (null != imageAware.getWrappedView() && imageAware.getWrappedView() instanceof ImageView) {
            ImageView view = (ImageView) imageAware.getWrappedView();
            // A zero width or height means the view has not been laid out, so there is nothing yet
            // to fit against.
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                fitBitmapToView(bitmap, imageAware, loadedFrom, null);
            } else {
                view.setImageResource(R.drawable.default_picture);
                // The placeholder stays visible until the delayed task fits the real bitmap.
                app.mainHandler.postDelayed(new ViewSizeRetryTask(this,
                        bitmap, imageAware, loadedFrom), 100);
            }
        }
    }

    void fitBitmapToView(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom, Runnable retryTask) {
        if (null != imageAware.getWrappedView() && imageAware.getWrappedView() instanceof ImageView) {
            ImageView view = (ImageView) imageAware.getWrappedView();
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                view.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = view.getImageMatrix();
                RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The width the bitmap takes once scaled to the view's height, computed in int
                // arithmetic and so truncated. Example: a 400x300 bitmap in a 500x200 view gives
                // 400*200/300 = 266 and an offset of (500-266)/2 = 117, so the target is 117..383
                // across the full height. A bitmap wider than the view gets a negative offset and
                // its sides fall outside the view.
                float width = bitmap.getWidth() * view.getHeight() / bitmap.getHeight();
                float offset = (view.getWidth() - width) / 2;
                matrix.setRectToRect(src, new RectF(offset, 0, offset + width, view.getHeight()), Matrix.ScaleToFit.CENTER);
                view.setImageMatrix(matrix);
                view.setImageBitmap(bitmap);
            } else {
                // DefaultRetryTask is created only when the caller passed no task. A
                // ViewSizeRetryTask that arrives here is reused as it is.
                if (null == retryTask) {
                    retryTask = new DefaultRetryTask(this, bitmap, imageAware, loadedFrom);
                }
                final Runnable task = retryTask;
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (v.getWidth() != 0 && v.getHeight() != 0) {
                            // Removing the listener before posting means later layouts cannot post
                            // the same task again.
                            v.removeOnLayoutChangeListener(this);
                            app.mainHandler.post(task);
                        }
                    }
                });
            }
        }
    }
}
