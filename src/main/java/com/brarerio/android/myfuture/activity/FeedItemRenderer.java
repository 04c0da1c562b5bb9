/*
 * Feed fragment that also holds static row binders shared by other lists: getShareView binds a
 * Share and getAllView an All into the same list_item layout, reusing a ShareItemViews holder kept
 * in the row's tag. Both binders choose title and summary line counts from the measured title
 * width so the two fit together, and show the badge only when mark is true. initData wires
 * FeedAdapter and ShareConfig into the paged base class before handing over to it.
 */
package com.brarerio.android.myfuture.activity;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.All;
import com.brarerio.android.myfuture.model.Share;
import com.brarerio.android.myfuture.service.ShareConfig;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.Vector;

public class FeedItemRenderer extends PagedListFragment {
	public static FeedItemRenderer newInstance() {
		return new FeedItemRenderer();
	}

	/**
	 * Short form for rows that never show the badge, since mark is passed as false.
	 */
	public static View getShareView(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items) {
		return FeedItemRenderer.getShareView(position, convertView, parent, fragment, items, false);
	}

	public static View getShareView(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items, boolean mark) {
		ShareItemViews views;
		// A null tag means either a fresh row or the header view, which carries no holder, so both
		// get a newly inflated item layout instead of a failed cast.
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.list_item, null);
			views = new ShareItemViews();
			views.icon = (ImageView) convertView.findViewById(R.id.icon);
			views.badge = (TextView)convertView.findViewById(R.id.badge);
			views.titleView = (TextView) convertView.findViewById(R.id.title);
			views.summaryView = (TextView) convertView.findViewById(R.id.summary);
			views.sourceView = (TextView) convertView.findViewById(R.id.source);
			views.commentView = (TextView) convertView.findViewById(R.id.hint);
			convertView.setTag(views);
		} else
			views = (ShareItemViews) convertView.getTag();
		// For an out-of-range position the row comes back with its holder attached but no data
		// bound.
		if (0 <= position && position < items.size()) {
			Share model = (Share) items.get(position);
			// Universal Image Loader puts the image into the icon using the app-wide imageOptions,
			// and recycled rows get the new URL each time they are rebound.
			ImageLoader.getInstance().displayImage(model.img, views.icon, MyApplication.getInstance().imageOptions);
			if(mark)
				views.badge.setVisibility(View.VISIBLE);
			else
				views.badge.setVisibility(View.GONE);
			views.titleView.setText(model.title);
			if (model.desc != null && model.desc.length() != 0) {
				views.summaryView.setText(model.desc);
				views.summaryView.setVisibility(View.VISIBLE);
				Resources res = fragment.getResources();
				// Width left for the title; a title wider than this takes two lines and the summary one
				int cWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.margin_xlarge) - res.getDimensionPixelSize(R.dimen.grid_spacing) - res.getDimensionPixelSize(R.dimen.margin_xlarge)
						- 2 * res.getDimensionPixelSize(R.dimen.margin_small);
				// With screenWidth 1080 and dimens of 32, 8, 32 and 8 px, cWidth is 1080 - 32 - 8
				// - 32 - 16 = 992, so a 1100 px title gets two lines and the summary one, while a
				// 600 px title gets one line and the summary two.
				if (DialogUtil.measureTextWidth(views.titleView) > cWidth) {
					views.titleView.setMaxLines(2);
					views.summaryView.setMaxLines(1);
				} else {
					views.titleView.setMaxLines(1);
					views.summaryView.setMaxLines(2);
				}
			} else {
				// The summary is cleared and made INVISIBLE rather than GONE, so the row keeps the
				// summary's space while the title may use two lines.
				views.summaryView.setText("");
				views.summaryView.setVisibility(View.INVISIBLE);
				views.titleView.setMaxLines(2);
				views.summaryView.setMaxLines(1);
			}
			// Both lines put a fixed label before the model's value, and a null from or readNum
			// becomes the text "null" through string concatenation.
			views.sourceView.setText("来自  " + model.from);
			views.commentView.setText("评论  " + model.readNum);
		}
		return convertView;
	}

	/**
	 * Follows the same flow as getShareView but for All items, reading summary, source and hint in
	 * place of desc, from and readNum.
	 */
	public static View getAllView(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items, boolean mark) {
		ShareItemViews views;
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.list_item, null);
			views = new ShareItemViews();
			views.icon = (ImageView) convertView.findViewById(R.id.icon);
			views.badge = (TextView)convertView.findViewById(R.id.badge);
			views.titleView = (TextView) convertView.findViewById(R.id.title);
			views.summaryView = (TextView) convertView.findViewById(R.id.summary);
			views.sourceView = (TextView) convertView.findViewById(R.id.source);
			views.commentView = (TextView) convertView.findViewById(R.id.hint);
			convertView.setTag(views);
		} else
			views = (ShareItemViews) convertView.getTag();
		if (0 <= position && position < items.size()) {
			// The cast fails if items holds anything other than All, so callers must pass a list
			// of that type.
			All model = (All) items.get(position);
			ImageLoader.getInstance().displayImage(model.img, views.icon, MyApplication.getInstance().imageOptions);
			if(mark)
				views.badge.setVisibility(View.VISIBLE);
			else
				views.badge.setVisibility(View.GONE);
			views.titleView.setText(model.title);
			if (model.summary != null && model.summary.length() != 0) {
				views.summaryView.setText(model.summary);
				views.summaryView.setVisibility(View.VISIBLE);
				Resources res = fragment.getResources();
				// Width left for the title; a title wider than this takes two lines and the summary one
				int cWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.margin_xlarge) - res.getDimensionPixelSize(R.dimen.grid_spacing) - res.getDimensionPixelSize(R.dimen.margin_xlarge)
						- 2 * res.getDimensionPixelSize(R.dimen.margin_small);
				if (DialogUtil.measureTextWidth(views.titleView) > cWidth) {
					views.titleView.setMaxLines(2);
					views.summaryView.setMaxLines(1);
				} else {
					views.titleView.setMaxLines(1);
					views.summaryView.setMaxLines(2);
				}
			} else {
				views.summaryView.setText("");
				views.summaryView.setVisibility(View.INVISIBLE);
				views.titleView.setMaxLines(2);
				views.summaryView.setMaxLines(1);
			}
			views.sourceView.setText("来自  " + model.source);
			views.commentView.setText("评论  " + model.hint);
		}
		return convertView;
	}

	@Override
	public void initData() {
		// One header row, matching FeedAdapter's position-0 link row.
		headerCount = 1;
		adapter = new FeedAdapter(this);
		dataService = ShareConfig.getInstance();
		loadDelay = 1000;
		// The fields above are set first so that super.initData() runs with this fragment's
		// adapter, data source and loadDelay of 1000 already in place.
		super.initData();
	}

}
