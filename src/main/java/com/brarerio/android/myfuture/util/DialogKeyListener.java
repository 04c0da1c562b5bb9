package com.brarerio.android.myfuture.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Calls the cancel callback once per back-key press, on the key-up event.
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
		if(keyCode == KeyEvent.KEYCODE_BACK && evt.getAction() == KeyEvent.ACTION_UP) {
			if (cancelCallback != null) {
				cancelCallback.onResult(null);
			}
		}
		// Returning false lets the dialog handle the back key as usual, so it still gets
		// cancelled.
		return false;
	}	
}
