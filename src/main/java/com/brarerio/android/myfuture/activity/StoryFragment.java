/*
 * Story list fragment in which initViews reveals a header stub and fills its prompt, and initData
 * wires StoryAdapter and DefaultConfig into the paged base class.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.DefaultConfig;

public class StoryFragment extends PagedListFragment {
	public static StoryFragment newInstance() {
		StoryFragment result = new StoryFragment();
		return result;
	}

	@Override
	void initViews(View parentView) {
		super.initViews(parentView);
		ViewStub storyHeader = (ViewStub) parentView.findViewById(R.id.header);
		// Making the ViewStub visible inflates its layout, which is why R.id.prompt is looked up
		// only after this call.
		storyHeader.setVisibility(View.VISIBLE);
		TextView prompt = (TextView) parentView.findViewById(R.id.prompt);
		// The prompt is formatted with the fixed number 49214, not a loaded count.
		prompt.setText(String.format(getResources().getString(R.string.prompt_story), 49214));
	}

	@Override
	public void initData() {
		// One header row, matching StoryAdapter's tab bar at position 0.
		headerCount = 1;
		adapter = new StoryAdapter(this);
		dataService = DefaultConfig.getInstance();
		super.initData();
	}
}
