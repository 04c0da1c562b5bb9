/*
 * Click handler for the cancel button of DialogUtil's shared dialog: runs the cancel callback,
 * then cancels and forgets DialogUtil.dialog.
 */
package com.brarerio.android.myfuture.util;

import android.view.View;

class SecondaryButtonListener implements View.OnClickListener{
	private final ActionCallback cancelCallback;

	SecondaryButtonListener(ActionCallback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	@Override
	public void onClick(View arg0) {
		if (cancelCallback != null) {
			cancelCallback.onResult(null);
		}
		// Cancel failures are ignored, which leaves the field still set.
		if(DialogUtil.dialog != null){
			try {
				DialogUtil.dialog.cancel();		
				DialogUtil.dialog = null;
			} catch (Exception e) {
			}
		}
	}
}
