/*
 * Completes a successful input save on the handler. It dismisses the dialog, toasts success, then
 * calls saveResult before finish, so the result is recorded before the activity closes.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class InputSuccessTask implements Runnable{

	final InputServiceCallback callback;
	InputSuccessTask(InputServiceCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if(callback.input.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.input, "保存成功！", Toast.LENGTH_SHORT).show();
		callback.input.saveResult();
		callback.input.finish();
	}
	
}
