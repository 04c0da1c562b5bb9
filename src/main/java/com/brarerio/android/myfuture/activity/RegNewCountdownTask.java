package com.brarerio.android.myfuture.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 用于按钮文本上的倒计时功能的定时器任务
 *
 */
class RegNewCountdownTask extends TimerTask {

    final ActivityRegNew activity;

    RegNewCountdownTask(ActivityRegNew activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, so it only sends message 1 to countdownHandler, which updates the
        // UI.
        Message message = new Message();
        message.what = 1;
        activity.countdownHandler.sendMessage(message);
    }
}
