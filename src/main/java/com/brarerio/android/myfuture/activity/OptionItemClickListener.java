package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row tap of ActivityInputSelJob's option list: toggles that row's box within the limit of three.
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInputSelJob activity;

	OptionItemClickListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleOption(position, (OptionHolder) view.getTag());
	}
}
