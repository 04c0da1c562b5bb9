/*
 * Handles the chat button of the job-space screen once a profile user is loaded. A logged-in
 * visitor gets a chat opened with that user. Anyone else gets a login prompt and the login screen.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoHelper;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 聊天点击事件处理
 */
class ChatClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    ChatClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            // A click made before activity.user has been loaded does nothing.
            if (activity.user != null) {
                if (activity.isLoggedIn) {
                    // The converted ID is used twice: it is registered with the chat helper
                    // together with the nick and avatar URL, and it is passed as the userId extra.
                    String loginName = DialogUtil.toChatUserId(activity.user.loginname);
                    //添加环信聊天用户
                    DemoHelper.addChatUser(loginName, activity.user.nick, activity.user.nipicurl);

                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("userId", loginName);
                    intent.putExtra("toNick", activity.user.nick);
                    intent.putExtra("toHead", activity.user.nipicurl);
                    activity.startActivity(intent);

                    // The popup may never have been created, hence the null check before
                    // dismissing it.
                    if (activity.popup != null) {
                        activity.popup.dismiss();
                    }
                } else {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();

                    // The login screen is started from the application context, not from the
                    // activity.
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityLoginNew.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
