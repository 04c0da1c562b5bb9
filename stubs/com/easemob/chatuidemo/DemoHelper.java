// Stand-in for the EaseMob demo UI's helper: the chat users' nicks and avatars, and a text to customer service.
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

public class DemoHelper {
    /** The customer-service account the app chats with. */
    private static final String KEFU = "kefu";

    private static final DemoHelper instance = new DemoHelper();

    private final UserProfileManager profileManager = new UserProfileManager();
    private final Map<String, String> nicks = new HashMap<String, String>();
    private final Map<String, String> avatars = new HashMap<String, String>();
    Context appContext;

    public static DemoHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public UserProfileManager getUserProfileManager() {
        return profileManager;
    }

    /** Remembers how a chat peer is shown before a chat with him opens. */
    public static synchronized void addChatUser(String id, String nick, String avatarUrl) {
        instance.nicks.put(id, nick);
        instance.avatars.put(id, avatarUrl);
    }

    /** The nick given for a user (the current one's from his profile), or his id when none was given. */
    public static synchronized String getNick(String id) {
        String nick = instance.nicks.get(id);
        if (id != null && id.equals(EMChatManager.getInstance().getCurrentUser())) {
            nick = instance.profileManager.nickName;
        }
        return nick != null && nick.length() > 0 ? nick : id;
    }

    public static void sendTextMessageToKefu(String text) {
        EMChatManager manager = EMChatManager.getInstance();
        manager.sendMessage(new EMMessage(manager.getCurrentUser(), KEFU, text));
    }
}
