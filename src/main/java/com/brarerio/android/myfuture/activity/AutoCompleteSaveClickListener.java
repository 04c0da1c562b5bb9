/*
 * Saves the typed auto-complete value. The trimmed text is looked up in the activity's suggestion
 * source for a key, a progress dialog is shown, and UserService.registerWithExtras gets the field
 * name, the key, the listener held in textWatcher, and the value tagged as a school extra.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class AutoCompleteSaveClickListener implements OnClickListener{
	final ActivityInputAutoComplete complete;
	AutoCompleteSaveClickListener(ActivityInputAutoComplete complete){
		this.complete = complete;
	}

	@Override
	public void onClick(View v) {
		if(complete.isFinishing()){
			return;
		}
		
		// Trimmed before both the key lookup and the save, so both see the same text.
		String value = complete.inputView.getText().toString().trim();
		// 未匹配到时使用默认编号
		String uid = complete.suggestionSource.findKey(value);
		if(uid==null){
			uid = "00000";
		}
		// The dialog is shown before the service call so it is up while the request runs.
		DialogUtil.showProgressDialog(complete, "保存中...");
		UserService.getInstance().registerWithExtras(complete.fieldName, uid, complete.textWatcher,"school",value);		
	}
	
}
