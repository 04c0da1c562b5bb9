/*
 * Applies a successful favorite toggle: it closes the progress dialog, updates the icon, flips
 * isFollowed and toasts the resulting state.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 收藏成功Runnable
 */
class FavoriteSuccessRunnable2 implements Runnable {
    final FavoriteCallback2 callback;

    FavoriteSuccessRunnable2(FavoriteCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();

            // setTextIcon receives isFollowed before it is flipped, so swapping these two lines
            // changes which state the icon is given.
            callback.activity.setTextIcon(callback.activity.shareCountView, callback.activity.isFollowed);
            callback.activity.isFollowed = !callback.activity.isFollowed;

            // Reads the flipped value, so true now means the item has just been favorited.
            String msg = callback.activity.isFollowed ? "收藏成功" : "取消收藏";
            Toast.makeText(callback.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
