// Part of the Umeng update stand-in: answers one check from the system property "umeng.update".
package com.umeng.update;

import android.content.Context;

class UpdateCheck implements Runnable {
    final Context context;

    UpdateCheck(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        boolean available = "yes".equals(System.getProperty("umeng.update"));
        UpdateResponse response = new UpdateResponse(available);
        int status = available ? UmengUpdateAgent.STATUS_YES : UmengUpdateAgent.STATUS_NO;
        if (UmengUpdateAgent.updateListener != null) {
            UmengUpdateAgent.updateListener.onUpdateReturned(status, response);
        }
        // The SDK pops its own dialog unless the app turned that off.
        if (available && UmengUpdateAgent.autoPopup) {
            UmengUpdateAgent.showUpdateDialog(context, response);
        }
    }
}
