/*
 * Wraps the caller's callback around a chat login. On error code -1005 it tries to create the chat
 * account and then logs in again with itself as the callback, so the retried login reports back
 * here. On success the caller gets the login name, not the chat result.
 */
package com.brarerio.android.myfuture.service;

class LoginRetryCallback implements ServiceCallback {

    final UserService service;
    private final ServiceCallback callback;
    private final String loginName;

    LoginRetryCallback(UserService userService, ServiceCallback serviceCallback, String str) {
        this.service = userService;
        this.callback = serviceCallback;
        this.loginName = str;
    }

    @Override
    public void onServiceExecuteFailed(Object obj) {
        // Error -1005 triggers account creation and a new login attempt
        if (((Integer) obj).intValue() == -1005 && this.service.createChatAccount()) {
            this.service.loginChat(this);
        } else if (this.callback != null) {
            this.callback.onServiceExecuteFailed("登录im系统出错");
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object obj) {
        if (this.callback != null) {
            this.callback.onServiceExecuteSuccess(this.loginName);
        }
    }
}
