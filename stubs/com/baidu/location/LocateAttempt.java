// Part of the Baidu location stand-in: one location attempt, which finds nothing, told to the listeners.
package com.baidu.location;

class LocateAttempt implements Runnable {
    final LocationClient client;

    LocateAttempt(LocationClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (!client.started)
            return;
        BDLocation none = new BDLocation(null, null);
        for (BDLocationListener listener : client.listeners) {
            listener.onReceiveLocation(none);
        }
        // A scan span of 1 s or more keeps locating; a shorter one was a single request.
        if (client.started && client.option.scanSpan >= 1000) {
            client.handler.postDelayed(this, client.option.scanSpan);
        }
    }
}
