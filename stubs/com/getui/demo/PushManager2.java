// Stand-in for the app's push glue next to PushDemoReceiver: a registry of PushListeners.
package com.getui.demo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager2 {
    private static final PushManager2 instance = new PushManager2();

    final CopyOnWriteArrayList<PushListener> listeners = new CopyOnWriteArrayList<PushListener>();

    public static PushManager2 getInstance() {
        return instance;
    }

    public void addListener(PushListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PushListener listener) {
        listeners.remove(listener);
    }

    /** A new push arrived (school notice or environment change). */
    public void notifyChanged() {
        dispatch(new ListenerCall(this, false));
    }

    /** The user logged out, so pushes no longer belong to him. */
    public void unbind() {
        dispatch(new ListenerCall(this, true));
    }

    // Listeners are screens: they are called on the main thread (LogoutTask calls unbind off it).
    private void dispatch(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
