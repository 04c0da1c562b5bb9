/*
 * ActionCallback that saves a non-empty string result through AppSettings.saveReports; null and
 * empty results are ignored.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.ActionCallback;

class SetDescriptionCallback implements ActionCallback {
    final ActivityDetailBase activity;

    SetDescriptionCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onResult(Object obj) {
        String s = (String) obj;
        // The length check skips an empty string, so an empty input never overwrites a saved
        // value.
        if (s != null && s.length() > 0) {
            AppSettings.saveReports(activity, s);
        }
    }
}
