/*
 * Save action of ActivityListSelection: copies the chosen areaCode into defaultInput, refreshes
 * the list, and sends the value to UserService.register under inputFieldName with the activity's
 * callback.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class SaveSelectionClickListener implements View.OnClickListener {
	final ActivityListSelection selection;

	SaveSelectionClickListener(ActivityListSelection activityListSelection) {
		selection = activityListSelection;
	}

	public void onClick(View v) {
		if (!selection.isFinishing()) {
			selection.defaultInput = selection.areaCode;
			selection.adapter.notifyDataSetChanged();
			// A null or empty selection only shows a long toast; otherwise the progress dialog is
			// opened before the request is sent.
			if (selection.defaultInput != null && selection.defaultInput.length() > 0) {
				DialogUtil.showProgressDialog((Context) selection, "保存中...");
				UserService.getInstance().register(selection.inputFieldName, selection.defaultInput, selection.callback);
			} else {
				Toast.makeText(selection, "请输入", Toast.LENGTH_LONG).show();
			}
		}
	}
}
