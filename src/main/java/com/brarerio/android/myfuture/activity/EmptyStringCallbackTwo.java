/*
 * ActionCallback that casts its result to String and, when the result is non-null, reads its
 * length into a local; nothing is stored or shown.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class EmptyStringCallbackTwo implements ActionCallback {
    final ActivityDetailBase activity;

    EmptyStringCallbackTwo(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onResult(Object obj) {
        // A result that is not a String fails this cast with ClassCastException.
        String s = (String) obj;
        if (s != null) {
            int len = s.length();
        }
    }
}
