/*
 * Runnable that toggles the soft keyboard through the system InputMethodManager and is skipped if
 * the activity is finishing; as a Runnable, it can be posted to run after the current UI work.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    private final Activity activity;

    ShowKeyboardRunnable(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        // Flags 0 and HIDE_NOT_ALWAYS toggle the soft keyboard.
        if (!activity.isFinishing()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
