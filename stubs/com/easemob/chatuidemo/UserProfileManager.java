// Stand-in for the EaseMob demo UI's profile manager: keeps the current user's nick and avatar in memory.
package com.easemob.chatuidemo;

public class UserProfileManager {
    String nickName;
    String avatarUrl;

    public void updateCurrentUserNickName(String nick) {
        nickName = nick;
    }

    public void uploadUserAvatar(String url) {
        avatarUrl = url;
    }
}
