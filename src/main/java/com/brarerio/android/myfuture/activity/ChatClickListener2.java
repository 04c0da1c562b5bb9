/*
 * Opens a chat with the displayed user when someone is logged in, and otherwise shows a short
 * toast and starts ActivityLoginNew; clicks do nothing once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoHelper;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.brarerio.android.myfuture.util.DialogUtil;

class ChatClickListener2 implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ChatClickListener2(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			if (activity.isUserLogined) {
				// The chat id is derived from the user's loginname and registered with DemoHelper
				// together with nick and avatar url, and ChatActivity then receives the same three
				// values as extras.
				String str = DialogUtil.toChatUserId(activity.user.loginname);
				DemoHelper.addChatUser(str, activity.user.nick, activity.user.nipicurl);
				Intent i = new Intent(activity, ChatActivity.class);
				i.putExtra("userId", str);
				i.putExtra("toNick", activity.user.nick);
				i.putExtra("toHead", activity.user.nipicurl);
				activity.startActivity(i);
				// Closes the menu popup, if one exists, after the chat screen has been launched.
				if (activity.popup != null) {
					activity.popup.dismiss();
				}
			} else {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
				Intent login = new Intent(activity.getApplicationContext(), ActivityLoginNew.class);
				activity.startActivity(login);
			}
		}
	}
}
