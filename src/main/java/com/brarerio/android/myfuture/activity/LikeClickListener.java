/*
 * Click handler that toggles the stored like state for the activity's shareKey, sends the matching
 * request and updates the icon and the toast at once, without waiting for the response.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.service.UserService;

class LikeClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;
    private final TextView likeView;

    LikeClickListener(ActivityDetailBase activity, TextView likeView) {
        this.activity = activity;
        this.likeView = likeView;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            AppSettings.togglePrise(activity, activity.shareKey);
            // The state is read back after the toggle, so collected holds the new state.
            activity.collected = AppSettings.isPrised(activity, activity.shareKey);
            String code;
            // Example: an item that was not liked becomes liked after the toggle, so the code is
            // "0"; unliking sends "1".
            if (activity.collected == true) {
                code = "0";
            } else {
                code = "1";
            }

            // collectListener receives the service result, but the toast and the icon below do not
            // depend on it.
            UserService.getInstance().requestVerifyCode(activity.sourceFrom, activity.serviceId, code, activity.collectListener);

            String hint = activity.collected ? "点赞成功" : "取消点赞";
            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
            activity.setLikeIconState(this.likeView, activity.collected);

            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
        }
    }
}
