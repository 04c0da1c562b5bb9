// Stand-in for the Umeng update SDK: the system property "umeng.update" = "yes" means an update is available, else none.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    static final int STATUS_YES = 0;
    static final int STATUS_NO = 1;

    static boolean autoPopup = true;
    static UmengUpdateListener updateListener;

    /** The check answers later on the main thread, as the SDK does after its request. */
    public static void update(Context context) {
        new Handler(Looper.getMainLooper()).post(new UpdateCheck(context));
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        if (response == null || !response.hasUpdate)
            return;
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
