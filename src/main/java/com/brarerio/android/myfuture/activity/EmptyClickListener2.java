/*
 * Click listener that does nothing; bindJobItem attaches it to the row image.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener
{
	@Override
	public void onClick(View arg0) {
		
	}
}
