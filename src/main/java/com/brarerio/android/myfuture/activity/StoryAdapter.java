/*
 * Adapter for StoryFragment, where position 0 is a three-option tab bar and later positions in
 * range are story rows built from list_item_story. The two row kinds share recycled views and are
 * told apart by tag: null for the tab bar, a StoryItemViews holder for stories.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.Story;

class StoryAdapter extends BaseListAdapter {
	final StoryFragment fragment;

	StoryAdapter(StoryFragment aFragment) {
		super(aFragment);
		fragment = aFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// A tagged convertView is a story row, so the tab bar layout is inflated fresh instead
			// of reusing it.
			if (convertView == null || convertView.getTag() != null) {
				LayoutInflater inflater = fragment.getLayoutInflater(null);
				convertView = inflater.inflate(R.layout.tabbar_story, null);
				convertView.setTag(null);
			}
			int[] tabResIds = new int[] { R.id.option_1, R.id.option_2, R.id.option_3 };
			TextView[] dtoViews = new TextView[tabResIds.length];
			for (int i = 0; i < tabResIds.length; i++)
				dtoViews[i] = (TextView) convertView.findViewById(tabResIds[i]);
			TabSelectorClickListener tabClickListener = null;
			// All three listeners share the same dtoViews array, so a tap on any option clears
			// every option and then selects its own index.
			for (int i = 0; i < tabResIds.length; i++) {
				tabClickListener = new TabSelectorClickListener(i, dtoViews);
				dtoViews[i].setOnClickListener(tabClickListener);
			}
			// The last listener serves only to reach the shared array, and every bind of the
			// header resets the selection to the first option.
			if (tabClickListener != null) {
				tabClickListener.clearSelection();
				tabClickListener.select(0);
			}
		} else if (0 < position && position < fragment.items.size()) {
			StoryItemViews views;
			// A null tag means a fresh row or the tab bar view, so both get a newly inflated story
			// layout with a new holder.
			if (convertView == null || convertView.getTag() == null) {
				LayoutInflater inflater = fragment.getLayoutInflater(null);
				convertView = inflater.inflate(R.layout.list_item_story, null);
				views = new StoryItemViews();
				views.icon = (ImageView) convertView.findViewById(R.id.icon);
				views.titleView = (TextView) convertView.findViewById(R.id.title);
				views.replyTimeView = (TextView) convertView.findViewById(R.id.lastReply);
				views.authorView = (TextView) convertView.findViewById(R.id.author);
				views.heightView = (TextView) convertView.findViewById(R.id.height);
				convertView.setTag(views);
			} else
				views = (StoryItemViews) convertView.getTag();
			Story model = (Story) fragment.items.get(position);
			views.titleView.setText(model.title);
			views.replyTimeView.setText(String.format(fragment.getResources().getString(R.string.text_last_reply), model.lastReply));
			views.authorView.setText(model.author);
			views.heightView.setText(String.format(fragment.getResources().getString(R.string.text_view_height), model.height));
		}
		return convertView;
	}
}
