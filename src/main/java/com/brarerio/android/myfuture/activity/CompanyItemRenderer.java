/*
 * Fills one company row from an All item: it reuses a tagged row view or inflates a fresh one,
 * caches the child views in a CompactItemHolder tag, then writes the item's fields into them. The
 * same holder fields serve every flag combination, so only visibility and text change between
 * uses.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.All;

import java.util.Vector;

/**
 * Binds the company rows (sfrm "03"/"04") of the summary feed into layout_company_half_item rows.
 */
class CompanyItemRenderer {

	/**
	 * mark shows the badge, withCounts shows the fan and comment counts as tags, withLogo shows
	 * the company logo instead of the picture. A view without a tag (the header row) is inflated
	 * over instead of reused.
	 */
	static View getItemView(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items,
			boolean mark, boolean withCounts, boolean withLogo) {
		CompactItemHolder holder;
		// A row without a holder tag would fail the cast in the else branch, so it is inflated
		// over and gets its own holder.
		if (convertView == null || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_company_half_item, null);
			holder = new CompactItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.corpName = (TextView) convertView.findViewById(R.id.subtitle);
			holder.tags[0] = (TextView) convertView.findViewById(R.id.tag1);
			holder.tags[1] = (TextView) convertView.findViewById(R.id.tag2);
			holder.tags[2] = (TextView) convertView.findViewById(R.id.tag3);
			holder.tags[3] = (TextView) convertView.findViewById(R.id.tag4);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);
			holder.badge = (TextView) convertView.findViewById(R.id.badge);
			holder.address = (TextView) convertView.findViewById(R.id.location);
			convertView.setTag(holder);
		} else {
			holder = (CompactItemHolder) convertView.getTag();
		}
		// An out-of-range position leaves the row as it is: a reused row keeps its old content and
		// a new one stays blank.
		if (0 <= position && position < items.size()) {
			All item = (All) items.get(position);
			String image = withLogo ? item.logo : item.img;
			// A null or empty URL hides the image view so a reused row does not show the previous
			// item's picture in the space.
			if (image != null && image.length() != 0) {
				holder.image.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(image, holder.image, MyApplication.getInstance().logoOptions);
			} else {
				holder.image.setVisibility(View.GONE);
			}
			holder.badge.setVisibility(mark ? View.VISIBLE : View.GONE);
			holder.title.setText(item.title);
			holder.corpName.setText(item.summary);
			holder.address.setText(item.source);
			// All four tags are hidden first because a reused row may still show counts from an
			// earlier item; only tags 0 and 1 are shown again, and only when withCounts is set.
			for (int i = 0; i < holder.tags.length; i++) {
				holder.tags[i].setVisibility(View.GONE);
			}
			if (withCounts) {
				holder.tags[0].setText("粉丝 " + item.funscnt);
				holder.tags[0].setVisibility(View.VISIBLE);
				holder.tags[1].setText("评论 " + item.commentcnt);
				holder.tags[1].setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
