// Stand-in for the EaseMob chat SDK: no chat server; logins and messages live in this process's memory.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    /** Each user's conversations, keyed by the peer's user name. */
    private final Map<String, Map<String, EMConversation>> stores = new LinkedHashMap<String, Map<String, EMConversation>>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Any user and password are accepted; the callback is called before this returns. */
    public void login(String userName, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = userName;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Every account is accepted at login, so creating one only checks there is a name. */
    public void createAccountOnServer(String userName, String password) throws EaseMobException {
        if (userName == null || userName.length() == 0) {
            throw new EaseMobException("empty user name");
        }
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Everything is already in memory: nothing to read in. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        if (currentUser == null) {
            return new LinkedHashMap<String, EMConversation>();
        }
        return new LinkedHashMap<String, EMConversation>(store(currentUser));
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** The current user's conversation with a peer, made empty on first use. */
    public synchronized EMConversation getConversation(String peer) {
        return conversation(currentUser == null ? "" : currentUser, peer);
    }

    /**
     * Keeps the message in the sender's conversation and delivers it, unread, into the
     * receiver's. Without a logged-in sender there is no one to send as, so it is dropped.
     */
    public synchronized void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            return;
        }
        conversation(message.getFrom(), message.getTo()).addMessage(message, false);
        if (!message.getTo().equals(message.getFrom())) {
            conversation(message.getTo(), message.getFrom()).addMessage(message, true);
        }
    }

    private EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> store = store(owner);
        EMConversation conversation = store.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, EMConversation.EMConversationType.Chat);
            store.put(peer, conversation);
        }
        return conversation;
    }

    private Map<String, EMConversation> store(String owner) {
        Map<String, EMConversation> store = stores.get(owner);
        if (store == null) {
            store = new LinkedHashMap<String, EMConversation>();
            stores.put(owner, store);
        }
        return store;
    }
}
