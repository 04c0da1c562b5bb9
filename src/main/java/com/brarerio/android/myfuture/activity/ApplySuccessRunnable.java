/*
 * Handles a successful apply request through the activity held by an AuthOrgServiceCallback. It
 * closes the progress dialog, shows a success toast and opens the login screen.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ApplySuccessRunnable implements Runnable {
    final AuthOrgServiceCallback activity;

    ApplySuccessRunnable(AuthOrgServiceCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the activity is finishing, the toast and the navigation are both skipped.
        if (!activity.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();

            Toast.makeText(activity.activity, "申请成功！", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(activity.activity, ActivityLoginNew.class);
            activity.activity.startActivity(intent);
        }
    }
}
