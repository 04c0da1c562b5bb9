package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

/**
 * 显示Toast提示的Runnable对象
 * 
 */
class PrivaceToastRunnable implements Runnable {

	private final String message;
	final AuthOrgServiceCallback2 owner;
	
	PrivaceToastRunnable(AuthOrgServiceCallback2 owner,String message){
		this.owner = owner;
		this.message = message;
	}
	
	/**
	 * Shows the message on owner.activity, and skips it once that activity is finishing.
	 */
	public void run() {
		if(owner.activity.isFinishing()){
			return;
		}
		Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
	}

}
