/*
 * ActionCallback that saves a string result through AppSettings.saveComments whenever it is
 * non-null.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.ActionCallback;

class SetTitleCallback implements ActionCallback {
    final ActivityDetailBase activity;

    SetTitleCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onResult(Object obj) {
        String s = (String) obj;
        // Unlike SetDescriptionCallback and SetSubtitleCallback, this callback saves an empty
        // string too.
        if (s != null) {
            AppSettings.saveComments(activity, s);
        }
    }
}
