/*
 * Click handler that toggles the collected state of the current item. It rebuilds shareKey and
 * reads the stored state, then flips that state locally. It sends the request to the user service
 * when a user is certified and sends the user to log in otherwise.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

class FavoriteClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    FavoriteClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing()) {
            // The key the menu (onPop) sets, which may not have been opened yet.
            activity.shareKey = activity.sourceFrom + activity.serviceId;
            // The static flag holds the state from before the toggle, and CollectToggleRunnable
            // flips it later on success.
            ActivityDetailBase.collectedFlag = AppSettings.isCollected(activity, activity.shareKey);
            String code;
            // The code reflects the stored state before the toggle below: an item stored as
            // collected sends "1", and an uncollected item sends "0".
            if (ActivityDetailBase.collectedFlag == true) {
                code = "1";
            } else {
                code = "0";
            }

            // The local toggle runs before the login check, so it happens for certified and
            // uncertified users alike.
            AppSettings.toggleCollect(activity, activity.shareKey);
            User mUser = UserService.getInstance().getUser();
            if (UserService.getInstance().isCertified()) {
                UserService.getInstance().updateProfileDetails(mUser.uid + "", code, "02", "", "", "", "", activity.sourceFrom, activity.serviceId + "", activity.shareListener);
            } else {
                Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(activity.getApplicationContext(), ActivityLoginNew.class);
                activity.startActivity(loginIntent);
            }

            // The popup is dismissed on both branches.
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
        }
    }
}
