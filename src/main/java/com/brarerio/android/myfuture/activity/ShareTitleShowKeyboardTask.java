/*
 * Shows the soft keyboard for the title field, etTitle, of the title-entry activity. As a
 * TimerTask, run executes on the java.util.Timer's background thread rather than the UI thread.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShareTitleShowKeyboardTask extends TimerTask      {
    final ActivityTeacherShareTitle title;

    ShareTitleShowKeyboardTask(ActivityTeacherShareTitle title) {
        this.title = title;
    }

    @Override
    public void run() {
        // The InputMethodManager is looked up from the field's own context.
        InputMethodManager inputManager = (InputMethodManager)title.etTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(title.etTitle, 0);           
    }
}
