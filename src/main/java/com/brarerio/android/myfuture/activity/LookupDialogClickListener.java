package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;

/**
 * Handles clicks in the lookup list dialog. Tapping a row only records its index; the positive
 * button then shows that name, opens a progress dialog and saves the matching code under the
 * field's name.
 */
class LookupDialogClickListener implements DialogInterface.OnClickListener {
	final LookupListClickListener owner;
	private final ArrayList names;
	private final BaseActivity activity;
	private final ArrayList items;
	
	LookupDialogClickListener(LookupListClickListener listener,  
			ArrayList names, BaseActivity activity, ArrayList items) {
		this.owner = listener;
		this.names = names;
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface di, int pos) {
		// Row taps give indexes 0 and up, while dialog buttons give negative constants. So tapping
		// row 2 and then the positive button saves the code of items entry 2.
		if(pos >= 0) {
			owner.owner.selectedIndex = pos;
		} else if(pos == DialogInterface.BUTTON_POSITIVE) {
			owner.owner.setValue((String)names.get(owner.owner.selectedIndex));
			
			DialogUtil.showProgressDialog(activity, "保存中...");
			UserService.getInstance().register(owner.owner.fieldName, 
					((CodeItem)items.get(owner.owner.selectedIndex)).code, 
					owner.owner.callback);
		}
	}
}
