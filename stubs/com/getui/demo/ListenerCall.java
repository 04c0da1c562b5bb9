// Part of the push glue stand-in: calls each registered PushListener once.
package com.getui.demo;

class ListenerCall implements Runnable {
    final PushManager2 manager;
    final boolean logout;

    ListenerCall(PushManager2 manager, boolean logout) {
        this.manager = manager;
        this.logout = logout;
    }

    @Override
    public void run() {
        for (PushListener listener : manager.listeners) {
            if (logout) {
                listener.didUserLogout();
            } else {
                listener.didReceiverNewSchoolNotice();
            }
        }
    }
}
