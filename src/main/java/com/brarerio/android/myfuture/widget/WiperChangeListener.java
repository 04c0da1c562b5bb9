/*
 * Told the switch's checked state each time a touch is released on it.
 */
package com.brarerio.android.myfuture.widget;

public interface WiperChangeListener {
	void onChanged(WiperSwitch wiper, boolean checkState);
}
