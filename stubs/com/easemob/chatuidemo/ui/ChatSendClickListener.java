// Part of the EaseMob demo UI stand-in: sends the typed text.
package com.easemob.chatuidemo.ui;

import android.view.View;

class ChatSendClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatSendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.input.getText().toString();
        if (text.trim().length() == 0)
            return;
        activity.send(text);
        activity.input.setText("");
    }
}
