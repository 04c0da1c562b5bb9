/*
 * Adapter for FeedItemRenderer's list, where position 0 is a footer-style link row used as the
 * single header and each later position in range is drawn by FeedItemRenderer.getShareView. Header
 * and item rows share recycled views and are told apart by their tag: null for the header, a
 * ShareItemViews holder for items.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

class FeedAdapter extends BaseListAdapter {
	final FeedItemRenderer fragment;

	FeedAdapter(FeedItemRenderer aFragment) {
		super(aFragment);
		fragment = aFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// A convertView with a non-null tag is an item row, so it is not reused here and the
			// footer layout is inflated instead.
			if (convertView == null || convertView.getTag() != null) {
				LayoutInflater inflater = fragment.getLayoutInflater(null);
				convertView = inflater.inflate(R.layout.list_item_footer, null);
				convertView.setTag(null);
			}
			TextView footerText = (TextView) convertView.findViewById(R.id.link);
			footerText.setText(R.string.prompt_more);
			// A new FooterClickListener is attached on every bind and replaces the previous one.
			footerText.setOnClickListener(new FooterClickListener(this));
		} else if (0 < position && position < fragment.items.size()) {
			convertView = FeedItemRenderer.getShareView(position, convertView, parent, fragment, fragment.items);
		}
		return convertView;
	}
}
