// Part of the EaseMob demo UI stand-in: a tapped conversation opens its chat.
package com.easemob.chatuidemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ConversationClickListener implements AdapterView.OnItemClickListener {
    final ConversationListFragment fragment;

    ConversationClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() == null)
            return;
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        intent.putExtra("userId", fragment.peers.get(position));
        fragment.startActivity(intent);
    }
}
