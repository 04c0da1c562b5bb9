package com.brarerio.android.myfuture.activity;

import java.util.Vector;

/**
 * Receives the images an ImageCaptureHelper got, as URI strings (content:// or file://).
 */
interface ImageListCallback {
	void onUploaded(Vector data);
}
