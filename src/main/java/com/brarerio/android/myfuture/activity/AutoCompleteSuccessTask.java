/*
 * Completes a successful save on the activity's handler. It dismisses the progress dialog and
 * shows a success toast, then returns RESULT_OK with an intent carrying the trimmed input and the
 * field name before closing the activity.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class AutoCompleteSuccessTask implements Runnable{

	final AutoCompleteServiceCallback callback;
	AutoCompleteSuccessTask(AutoCompleteServiceCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if(callback.complete.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.complete, "保存成功！", Toast.LENGTH_SHORT).show();
		
		// Trimmed the same way as in the save click, so the caller receives the value that was
		// saved.
		String item = callback.complete.inputView.getText().toString().trim();

		// The intent only carries extras back through setResult; naming ActivityMyInfo here does
		// not start that activity.
		Intent intent = new Intent(callback.complete, ActivityMyInfo.class);
		intent.putExtra("default_input", item);
		intent.putExtra("input_field_name", callback.complete.fieldName);
		callback.complete.setResult(Activity.RESULT_OK, intent);		
		callback.complete.finish();
	}
}
