// Stand-in for the EaseMob demo UI's conversation list: one row per conversation, with unread count and last message.
package com.easemob.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHelper;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    /** The peers of the rows, in row order. */
    final List<String> peers = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ConversationClickListener(this));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Re-reads the conversations; before the view exists there is nothing to show them in. */
    public void refresh() {
        if (adapter == null)
            return;
        peers.clear();
        adapter.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            String row = DemoHelper.getNick(conversation.getUserName());
            if (conversation.getUnreadMsgCount() > 0) {
                row += " (" + conversation.getUnreadMsgCount() + ")";
            }
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                row += "\n" + last.getText();
            }
            peers.add(conversation.getUserName());
            adapter.add(row);
        }
        adapter.notifyDataSetChanged();
    }
}
