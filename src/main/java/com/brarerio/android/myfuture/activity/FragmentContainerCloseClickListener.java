/*
 * Closes the fragment container activity on click, unless it is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FragmentContainerCloseClickListener implements OnClickListener {

	final ActivityFragmentContainer container;

	FragmentContainerCloseClickListener(ActivityFragmentContainer container) {
		this.container = container;
	}

	@Override
	public void onClick(View v) {
		if (container.isFinishing()) {
			return;
		}
		container.finish();
	}
}
