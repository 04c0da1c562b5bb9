/*
 * Click handler for the confirm button of DialogUtil's shared dialog: runs the confirm callback,
 * then cancels and forgets DialogUtil.dialog.
 */
package com.brarerio.android.myfuture.util;

import android.view.View;

class PrimaryButtonListener implements View.OnClickListener{
	private final ActionCallback confirmCallback;

	PrimaryButtonListener(ActionCallback confirmCallback) {
		this.confirmCallback = confirmCallback;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (confirmCallback != null) {
			confirmCallback.onResult(null);
		}
		// The field is read after the callback returns, so whichever dialog it holds at that
		// moment is the one cancelled.
		if(DialogUtil.dialog != null){
			try {
				DialogUtil.dialog.cancel();		
				DialogUtil.dialog = null;
			} catch (Exception e) {
			}
		}
	}	
}
