/*
 * Forwards list-dialog clicks to an optional listener; with a null listener a click is simply
 * dropped, so callers of DialogUtil.showListDialog may pass null.
 */
package com.brarerio.android.myfuture.util;

import android.content.DialogInterface;

class DialogClickWrapper implements DialogInterface.OnClickListener {
	private final DialogInterface.OnClickListener listener;	
	
	DialogClickWrapper(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if(listener != null){
			listener.onClick(arg0, arg1);
		}
	}
}
