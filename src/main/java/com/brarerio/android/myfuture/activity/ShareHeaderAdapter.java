/*
 * Adapter for a FeedItemRenderer list. Position 0 is a header showing a share reminder; tapping it
 * reselects the first main tab through HeaderClickListener. Later positions are drawn by
 * FeedItemRenderer.getShareView.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

class ShareHeaderAdapter extends BaseListAdapter {
	final FeedItemRenderer fragment;
	ShareHeaderAdapter(FeedItemRenderer fragment)
	{
		super(fragment);
		this.fragment=fragment;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position == 0) {
			// Header views carry a null tag, so a tagged item row passed in is replaced rather
			// than reused as the header.
			if(null == convertView || convertView.getTag() != null) {
				convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_share_header, null);
				convertView.setTag(null);
			}
			TextView viewPost = (TextView) convertView.findViewById(R.id.click_set);
			viewPost.setText(R.string.share_reminder);
			viewPost.setOnClickListener(new HeaderClickListener(this));
		} else if(position > 0 && position < fragment.items.size()) {
			convertView = FeedItemRenderer.getShareView(position, convertView, parent, fragment, fragment.items);
		}
		return convertView;
	}
}
