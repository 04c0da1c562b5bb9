// Stand-in for the EaseMob demo UI's chat screen: shows the conversation with extra "userId" and sends text messages.
package com.easemob.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHelper;

import java.util.ArrayList;

/**
 * Only text messages are listed and sent here, unlike the EaseMob demo's chat screen, which also
 * handles images, voice and other message types.
 */
public class ChatActivity extends Activity {
    String toUser;
    EMConversation conversation;
    ArrayAdapter<String> adapter;
    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toUser = getIntent().getStringExtra("userId");
        String nick = getIntent().getStringExtra("toNick");
        conversation = EMChatManager.getInstance().getConversation(toUser);

        // Views are built in code: the stand-in brings no layouts.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(nick != null ? nick : DemoHelper.getNick(toUser));
        title.setTextSize(18);
        title.setPadding(16, 16, 16, 16);
        root.addView(title);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new ChatSendClickListener(this));
        bar.addView(send);
        root.addView(bar);

        setContentView(root);
        showMessages();
    }

    /** Lists the messages and marks them read, since they are on screen now. */
    void showMessages() {
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            adapter.add(DemoHelper.getNick(message.getFrom()) + ": " + message.getText());
        }
        adapter.notifyDataSetChanged();
        conversation.markAllMessagesAsRead();
    }

    void send(String text) {
        EMChatManager manager = EMChatManager.getInstance();
        manager.sendMessage(new EMMessage(manager.getCurrentUser(), toUser, text));
        showMessages();
    }
}
