package com.brarerio.android.myfuture.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer tick that sends message what=1 to countdownHandler. It runs on the Timer thread, so it does no UI
 * work itself.
 */
class CountdownTask extends TimerTask {

	final ActivitySMS activity;

	CountdownTask(ActivitySMS act) {
		activity = act;
	}

	@Override
	public void run() {
		final Message message = new Message();

		message.what = 1;
		activity.countdownHandler.sendMessage(message);
	}

}
