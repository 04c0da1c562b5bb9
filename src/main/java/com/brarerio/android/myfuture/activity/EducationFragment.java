package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.Join;

import java.util.Vector;

/**
 * Education tab of HomeFragment type 2: the join list of category 04 rows, which JoinListAdapter
 * binds with bindListItem.
 */
public class EducationFragment extends JoinListFragment {

	public static EducationFragment newInstance() {
		EducationFragment fragment = new EducationFragment();
		Bundle args = new Bundle();
		// Type 2 is FilteredJoinCache, which asks only for category 04.
		args.putInt("type", 2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Binds a Join row into a list_item row; mark shows the badge. A view without a tag (the
	 * header row) is inflated over instead of reused.
	 */
	public static View bindListItem(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items, boolean mark) {
		ShareItemViews views;
		if (convertView == null || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.list_item, null);
			views = new ShareItemViews();
			views.icon = (ImageView) convertView.findViewById(R.id.icon);
			views.badge = (TextView) convertView.findViewById(R.id.badge);
			views.titleView = (TextView) convertView.findViewById(R.id.title);
			views.summaryView = (TextView) convertView.findViewById(R.id.summary);
			views.sourceView = (TextView) convertView.findViewById(R.id.source);
			views.commentView = (TextView) convertView.findViewById(R.id.hint);
			convertView.setTag(views);
		} else
			views = (ShareItemViews) convertView.getTag();
		if (0 <= position && position < items.size()) {
			Join item = (Join) items.get(position);
			ImageLoader.getInstance().displayImage(item.img, views.icon, MyApplication.getInstance().imageOptions);
			// Both branches set visibility because a recycled row keeps the previous item's state.
			views.badge.setVisibility(mark ? View.VISIBLE : View.GONE);
			views.titleView.setText(item.title);
			if (item.content != null && item.content.length() != 0) {
				views.summaryView.setText(item.content);
				views.summaryView.setVisibility(View.VISIBLE);
			} else {
				views.summaryView.setText("");
				views.summaryView.setVisibility(View.INVISIBLE);
			}
			views.sourceView.setText(item.corpname);
			views.commentView.setText(item.address);
		}
		return convertView;
	}
}
