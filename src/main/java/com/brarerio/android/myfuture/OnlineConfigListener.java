/*
 * Runs once when online parameters arrive. If serverUrl is null or empty, it re-reads the server
 * config and rebuilds every endpoint. Either way it then unregisters itself, so later updates are
 * ignored.
 */
package com.brarerio.android.myfuture;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {

    final MyApplication app;

    OnlineConfigListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onDataReceived(JSONObject jsonObject) {
        if (AppSettings.serverUrl == null || AppSettings.serverUrl.length() == 0) {
            app.initServerConfig();
            AppSettings.setServerUrl(AppSettings.serverUrl);
        }

        OnlineConfigAgent.getInstance().removeOnlineConfigListener();
    }
}
