/*
 * Closes the auto-complete input activity on click, doing nothing if it is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AutoCompleteCloseClickListener implements OnClickListener{
	final ActivityInputAutoComplete complete;
	AutoCompleteCloseClickListener(ActivityInputAutoComplete complete){
		this.complete =  complete;
	}
	
	@Override
	public void onClick(View v) {
		if(complete.isFinishing()){
			return;
		}
		complete.finish();
	}

}
