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
        // Key code 4 is KEYCODE_BACK. The callback fires with whatever text is currently in the
        // input.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onResult(input.getText().toString());
        }

        // Returning false leaves the key to the dialog, which still handles Back as it normally
        // would.
        return false;
    }
}
