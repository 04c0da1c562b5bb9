// Stand-in for the Getui push SDK: no push server; hands out a client id once initialized.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    /** Made once per process, in the 32-hex-digit form Getui ids have. */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** null until initialize, as the SDK has no id before it registers. */
    public String getClientid(Context context) {
        return initialized ? clientId : null;
    }

    /** A receipt needs a running client and the ids of the message it answers. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
