/*
 * Toggles the collected state of the viewed profile. It reads the stored state for uidText, flips
 * it in AppSettings, and for certified users sends the change through updateProfileDetails with
 * activity.profileCallback. The popup is dismissed in every case.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

class SubmitClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    SubmitClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            // Read before toggling, so category carries the state from before this click: stored
            // true gives "1", stored false gives "0".
            activity.isFollowed = AppSettings.isCollected(activity, activity.uidText);

            String targetLoginName = "";
            User user = UserService.getInstance().getUser();

            // A null or empty location leaves this argument empty. Otherwise the location code is
            // expanded through AreaCodeLookup.
            if (activity.user.location != null && !activity.user.location.isEmpty()) {
                targetLoginName = AreaCodeLookup.getFullAreaName(activity.user.location);
            }

            String category = activity.isFollowed ? "1" : "0";

            // The stored state flips before the certification check, whatever its outcome.
            AppSettings.toggleCollect(activity, activity.uidText);

            if (UserService.getInstance().isCertified()) {
                UserService.getInstance().updateProfileDetails(new StringBuilder().append(user.uid).toString(),
                        category, "01", new StringBuilder().append(activity.uid).toString(),
                        targetLoginName, "", "",
                        "", "", activity.profileCallback);

            } else {
                Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
            }

            if (activity.popup != null) {
                activity.popup.dismiss();
            }
        }
    }
}
