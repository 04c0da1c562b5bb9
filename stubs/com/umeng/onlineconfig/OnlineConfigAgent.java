// Stand-in for the Umeng online-config SDK: parameters come from the system properties "onlineconfig.<key>".
package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineConfigAgent {
    static final String PREFIX = "onlineconfig.";

    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    /**
     * The "fetch": the answer is delivered later on the main thread, as the SDK does after its
     * request, so a listener set right after this call still gets it.
     */
    public void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(new ConfigDelivery(this));
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener configListener) {
        listener = configListener;
    }

    public void removeOnlineConfigListener() {
        listener = null;
    }

    /** The value of the system property "onlineconfig.<key>", or "" when it is not set. */
    public String getConfigParams(Context context, String key) {
        return System.getProperty(PREFIX + key, "");
    }

    /** Every "onlineconfig.*" property, keyed without the prefix. */
    JSONObject allParams() {
        JSONObject json = new JSONObject();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                try {
                    json.put(name.substring(PREFIX.length()), System.getProperty(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }
}
