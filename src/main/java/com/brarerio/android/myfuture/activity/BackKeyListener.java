/*
 * Dialog key listener that hands the current text of an EditText to an ActionCallback when the
 * back key is released, and otherwise leaves the key alone.
 */
package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brarerio.android.myfuture.util.ActionCallback;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ActivityDetailBase activity;
    private final ActionCallback callback;
    private final EditText input;

    BackKeyListener(ActivityDetailBase activity, ActionCallback callback, EditText input) {
        this.activity = activity;
        this.callback = callback;
        this.input = input;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The callback fires with whatever text is currently in the input.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onResult(input.getText().toString());
        }

        // Returning false leaves the event unconsumed, so the dialog still runs its own back-key
        // handling after the callback.
        return false;
    }
}
