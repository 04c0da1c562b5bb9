// Stand-in for the Baidu location SDK's client: no device to locate with, so every callback reports no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs LocateAttempt on the main thread while started, and every attempt reports a location with
 * no address or city.
 */
public class LocationClient {
    final CopyOnWriteArrayList<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable attempt = new LocateAttempt(this);
    LocationClientOption option = new LocationClientOption();
    boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption locOption) {
        option = locOption;
    }

    public void start() {
        if (started)
            return;
        started = true;
        handler.post(attempt);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(attempt);
    }

    public boolean isStarted() {
        return started;
    }
}
