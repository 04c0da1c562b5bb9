package com.brarerio.android.myfuture.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Calls the cancel callback for every back-key event it receives, without checking the event
 * action.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
	private final ActionCallback cancelCallback;

	DialogKeyListener(ActionCallback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.DialogInterface, int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent evt) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (cancelCallback != null) {
				cancelCallback.onResult(null);
			}
		}
		// Returning false lets the dialog handle the back key as usual, so it still gets
		// cancelled.
		return false;
	}	
}
