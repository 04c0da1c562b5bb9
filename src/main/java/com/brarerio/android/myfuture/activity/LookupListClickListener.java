/*
 * On click, builds the list of names from the field's dictionary table and opens a single-choice
 * dialog on it, with the current value's row preselected.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;

class LookupListClickListener implements View.OnClickListener {
	final LookupFormField owner;
	private final BaseActivity activity;
	
	LookupListClickListener(LookupFormField owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			activity.pendingCode = 7;
			
			ArrayList items = ProfileDictionary.getInstance().
					getTableByName(owner.fieldName).entries;
			ArrayList names = new ArrayList();
			for(int count = 0; count < items.size(); count ++) {
				names.add(((CodeItem)items.get(count)).name);
				
				// The shown name is matched case-insensitively. With no match, selectedIndex keeps
				// its previous value, which is 0 at first.
				if(owner.value != null && owner.value.equalsIgnoreCase(((CodeItem)items.get(count)).name))
					owner.selectedIndex = count;
			}
			
			DialogUtil.showListDialog(activity, false, owner.title, names, 
					owner.selectedIndex, new LookupDialogClickListener(this, names, 
							activity, items));
		}
	}
}
