/*
 * Saves the five privacy options on click. It reads slots 0 to 4 of the activity's checkStates,
 * passes them to UserService.saveSettings together with the user's current isShowSpace value, and
 * then finishes the activity. Without a cached user nothing happens.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/**
 * 隐私权规定界面的点击监听器 - 保存按钮点击监听器
 * 
 */
class PrivaceSaveClickListener implements OnClickListener {

	final ActivityPrivace activity;
	
	PrivaceSaveClickListener(ActivityPrivace activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if(activity.isFinishing()){
			return;
		}
		
		User user = UserService.getInstance().getUser();
		if(user != null){
			// Each option defaults to true, so a slot that is still null is sent as true. Example:
			// slot 2 null gives cb2 true.
			Boolean cb0 = true;
			Boolean cb1 = true;
			Boolean cb2 = true;
			Boolean cb3 = true;
			Boolean cb4 = true;
			
			Boolean objValue0 = activity.checkStates.get(0);
			Boolean objValue1 = activity.checkStates.get(1);
			Boolean objValue2 = activity.checkStates.get(2);
			Boolean objValue3 = activity.checkStates.get(3);
			Boolean objValue4 = activity.checkStates.get(4);
			
			if(objValue0 != null){
				cb0 = objValue0;
			}
			if(objValue1 != null){
				cb1 = objValue1;
			}
			if(objValue2 != null){
				cb2 = objValue2;
			}
			if(objValue3 != null){
				cb3 = objValue3;
			}
			if(objValue4 != null){
				cb4 = objValue4;
			}
			
			// The argument order differs from the slot order: slots 1 to 3 come first, isShowSpace
			// is fourth, slot 0 is fifth and slot 4 is sixth. The last argument is null.
			UserService.getInstance().saveSettings(cb1,cb2,cb3,user.isShowSpace(),cb0,cb4, null);
			
			activity.finish();
		}
	}

}
