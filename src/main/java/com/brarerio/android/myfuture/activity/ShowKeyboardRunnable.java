package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    private final Activity activity;

    ShowKeyboardRunnable(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        // "input_method" is Context.INPUT_METHOD_SERVICE. Flags 0 and 2 (HIDE_NOT_ALWAYS) toggle
        // the soft keyboard.
        if (!activity.isFinishing()) {
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        }
    }
}
