/*
 * Loads all chat groups and then all conversations, but only while UserService holds a user. After
 * loading, it refreshes the conversation list in fragments slot 3 for certified users, then
 * refreshes the tab badges. Any exception is printed and swallowed, so a failed load leaves the
 * screen as it was.
 */
package com.brarerio.android.myfuture.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.ui.ConversationListFragment;
import com.brarerio.android.myfuture.service.UserService;

/**
 * @describe 加载对话
 */
class LoadConversationsRunnable implements Runnable {
    final ActivityMain mainActivity;

    LoadConversationsRunnable(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void run() {
        try {
            // 用户信息已加载时才加载对话
            if (UserService.getInstance().getUser() != null) {
                // 获取所有的群
                EMGroupManager.getInstance().loadAllGroups();
                // 加载所有的会话
                EMChatManager.getInstance().loadAllConversations();

                // 刷新对话界面，重新查询
                if (UserService.getInstance().isCertified() && this.mainActivity.fragments[3] instanceof ConversationListFragment) {
                    ((ConversationListFragment) this.mainActivity.fragments[3]).refresh();
                }

                // Badges are refreshed after the conversations load so their counts match the new
                // data. tabs is null-checked because it may not be assigned yet.
                if (this.mainActivity.tabs != null) {
                    this.mainActivity.tabs.refreshBadges();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
