/*
 * Finishes ActivityListSelection after a successful save, returning RESULT_OK with an intent that
 * carries the display name, the field name and the saved code of the chosen value.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SelectionSaveSuccessRunnable implements Runnable {
	final SelectionSaveCallback owner;

	SelectionSaveSuccessRunnable(SelectionSaveCallback saveCallback) {
		owner = saveCallback;
	}

	public void run() {
		if (!owner.selection.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(owner.selection, "保存成功！", Toast.LENGTH_SHORT).show();

			String inputName;
			// Location fields turn the saved area code into a full name via AreaCodeLookup; other
			// fields look the code up in the ProfileDictionary table named by inputFieldName.
			if (owner.selection.isLocation) {
				inputName = AreaCodeLookup.getFullAreaName(owner.selection.defaultInput);
			} else {
				inputName = ProfileDictionary.getInstance().getTableByName(owner.selection.inputFieldName)
						.findValue(owner.selection.defaultInput);
			}
			Intent intent = new Intent(owner.selection, ActivityMyInfo.class);
			intent.putExtra("default_input", inputName);
			intent.putExtra("input_field_name", owner.selection.inputFieldName);
			intent.putExtra("saved_value", owner.selection.defaultInput);
			// The result is set before finish() so the caller receives it.
			owner.selection.setResult(Activity.RESULT_OK, intent);
			owner.selection.finish();
		}
	}
}
