/*
 * Callback for a dialog outcome; the dialog listeners shown here pass null as data.
 */
package com.brarerio.android.myfuture.util;

public interface ActionCallback{
	public void onResult(Object data);
}
