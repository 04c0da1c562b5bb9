/*
 * Closes the input activity on click, unless it is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class InputCloseClickListener implements OnClickListener{
	final ActivityInput input;
	InputCloseClickListener(ActivityInput input){
		this.input =  input;
	}
	
	@Override
	public void onClick(View v) {
		if(input.isFinishing()){
			return;
		}
		input.finish();
	}

}
