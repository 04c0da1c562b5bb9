/*
 * Dialog cancel listener that passes the text in an EditText to an ActionCallback each time the
 * dialog is cancelled; with a null callback, cancelling does nothing here.
 */
package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brarerio.android.myfuture.util.ActionCallback;

class CancelInputListener implements DialogInterface.OnCancelListener {
    final ActivityDetailBase activity;
    private final ActionCallback callback;
    private final EditText input;

    CancelInputListener(ActivityDetailBase activity, ActionCallback callback, EditText input) {
        this.activity = activity;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (callback != null) {
            // The text is read when the dialog is cancelled, so any edits made before then are
            // included.
            callback.onResult(input.getText().toString());
        }
    }
}
