// Stand-in for the Umeng online-config SDK's listener: told when the parameters have been fetched.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
