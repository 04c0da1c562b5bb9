// Part of the Umeng online-config stand-in: hands the fetched parameters to the listener.
package com.umeng.onlineconfig;

class ConfigDelivery implements Runnable {
    final OnlineConfigAgent agent;

    ConfigDelivery(OnlineConfigAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        UmengOnlineConfigureListener listener = agent.listener;
        if (listener != null) {
            listener.onDataReceived(agent.allParams());
        }
    }
}
