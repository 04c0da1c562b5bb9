/*
 * Keeps a single selection over a shared TextView array: a tap clears the selected state on every
 * view, then sets it on this listener's index. Out-of-range indices and null entries are skipped.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class TabSelectorClickListener implements OnClickListener {
	int index;
	TextView[] views;

	TabSelectorClickListener(int i, TextView[] views) {
		this.index = i;
		this.views = views;
	}

	public void clearSelection() {
		for (int i = 0; i < views.length; i++)
			if (views[i] != null)
				views[i].setSelected(false);
	}

	public void select(int i) {
		if (0 <= i && i < views.length && views[i] != null)
			views[i].setSelected(true);
	}

	@Override
	public void onClick(View v) {
		clearSelection();
		select(index);
	}
}
