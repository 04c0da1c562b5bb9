/*
 * Completes a successful profile update on the handler. It dismisses the dialog, toasts success,
 * opens the school or main screen depending on the activity's toSchool flag, then calls
 * exitApp(false).
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.util.DialogUtil;

class FillInfoSuccessTask implements Runnable{

	final FillInfoServiceCallback callback;
	FillInfoSuccessTask(FillInfoServiceCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if(callback.fillInfo.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();	
		Toast.makeText(callback.fillInfo, "完善资料成功！", Toast.LENGTH_SHORT).show();
		if (callback.fillInfo.toSchool){
			ActivitySplash.openSchool(callback.fillInfo);
		}else{
			ActivitySplash.openMain(callback.fillInfo,false);
		}
		// Runs after the next screen has been requested, so that launch is already under way when
		// exitApp is called.
		MyApplication.getInstance().exitApp(false);
	}
}
