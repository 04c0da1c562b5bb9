/*
 * Adapter for ShareCalendarFragment that draws each JSShare as a dated row. The row has a day and
 * month column, or a today label when the share falls on the fragment's currentTime date. It also
 * shows the title, comment count, time and an optional image with quoted text. Rows are inflated
 * once, and their views are cached in a ShareCalendarHolder kept as the view's tag.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.JSShare;

class ShareCalendarAdapter extends BaseListAdapter {
	final ShareCalendarFragment fragment;
	ShareCalendarAdapter(ShareCalendarFragment fragment)
	{
		super(fragment);
		this.fragment=fragment;
	}
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// An index outside items returns convertView untouched.
		if(index >= 0 && index < fragment.items.size()) {
			ShareCalendarHolder holder ;
			// A missing tag means this adapter did not build the view, so a new row is inflated.
			if(null == convertView || convertView.getTag() == null) {
				convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_share_list_item, null);
				holder = new ShareCalendarHolder();
				holder.dayText = (TextView) convertView.findViewById(R.id.day);
				holder.monthText = (TextView) convertView.findViewById(R.id.month);
				holder.titleText = (TextView) convertView.findViewById(R.id.title);
				holder.commentsText = (TextView) convertView.findViewById(R.id.comments);
				holder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.image_container);
				holder.image = (ImageView) convertView.findViewById(R.id.share_image);
				holder.refContent = (TextView) convertView.findViewById(R.id.ref_content);
				holder.timeText= (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (ShareCalendarHolder) convertView.getTag();
			}
			JSShare share = (JSShare) fragment.items.get(index);
			// refContent is filled only when an image is shown; otherwise the whole image
			// container is hidden.
			if (share.img != null && share.img.length() != 0) {
				ImageLoader.getInstance().displayImage(share.img, holder.image, MyApplication.getInstance().thumbOptions);
				holder.imageContainer.setVisibility(View.VISIBLE);
				holder.refContent.setText(share.refContent);
			} else {
				holder.imageContainer.setVisibility(View.GONE);
			}
			// Time.month counts from 0 while share.month is compared as 1-based, hence the +1; for
			// example, a currentTime month of 2 matches a share.month of 3.
			if(fragment.currentTime.year == share.year && (fragment.currentTime.month + 1) == share.month && fragment.currentTime.monthDay == share.day) {
				holder.dayText.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the month view's space in the layout.
				holder.monthText.setVisibility(View.INVISIBLE);
				holder.dayText.setText("今天");
			} else {
				holder.dayText.setVisibility(View.VISIBLE);
				holder.monthText.setVisibility(View.VISIBLE);
				holder.dayText.setText(share.day+"");
				holder.monthText.setText(share.month + "月");
			}
			holder.titleText.setText(share.title);
			holder.commentsText.setText(share.comments);
			// Hour and minute are joined as given, with no padding.
			holder.timeText.setText(share.hour + ":" + share.minute);
		}
		return convertView;
	}
}
