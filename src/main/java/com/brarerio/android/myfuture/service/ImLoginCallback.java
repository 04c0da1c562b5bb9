/*
 * Adapts the chat library's login callback to ServiceCallback. On success it pushes the cached
 * user's nickname and avatar URL to the chat profile, then reports success with null. On error it
 * forwards the integer code, which LoginRetryCallback unboxes to decide whether to retry. Progress
 * events are ignored.
 */
package com.brarerio.android.myfuture.service;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHelper;

class ImLoginCallback implements EMCallBack {

    private final ServiceCallback callback;
    final UserService service;

    ImLoginCallback(UserService userService, ServiceCallback serviceCallback) {
        this.service = userService;
        this.callback = serviceCallback;
    }

    @Override
    public void onError(int i, String str) {
        if (this.callback != null) {
            this.callback.onServiceExecuteFailed(i);
        }
    }

    @Override
    public void onProgress(int i, String str) {
    }

    @Override
    public void onSuccess() {
        // The user, nick and nipicurl must all be non-null. If any one is missing, neither the
        // nickname nor the avatar is pushed, but success is still reported.
        if (!(this.service.user == null || this.service.user.nick == null || this.service.user.nipicurl == null)) {
            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(this.service.user.nick);
            DemoHelper.getInstance().getUserProfileManager().uploadUserAvatar(this.service.user.nipicurl);
        }
        if (this.callback != null) {
            this.callback.onServiceExecuteSuccess(null);
        }
    }
}
