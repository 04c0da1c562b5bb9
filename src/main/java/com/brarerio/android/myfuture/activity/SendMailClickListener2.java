/*
 * Opens ActivitySendMail only when the signed-in user has both a name and an avatar URL, then
 * dismisses the popup. Otherwise a toast asks for them and the popup stays open.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/***
 * 发送私信点击事件处理器
 */
class SendMailClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    SendMailClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            // The check uses the signed-in user from UserService, not the profile held in
            // activity.user.
            User user = UserService.getInstance().getUser();

            if (user.name == null || user.name.isEmpty() ||
                    user.napicsurl == null || user.napicsurl.isEmpty()) {

                Toast.makeText(activity, "请填写您的真实姓名和真实头像",
                        Toast.LENGTH_SHORT).show();

            } else {
                Intent intent = new Intent(activity, ActivitySendMail.class);
                activity.startActivity(intent);

                if (activity.popup != null) {
                    activity.popup.dismiss();
                }
            }
        }
    }
}
