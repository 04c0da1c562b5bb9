/*
 * List adapter over ActivitySubmit.photoItems, read afresh on every call, so list changes show
 * after notifyDataSetChanged. A row inflates menu_id_image_item only when no recycled view is
 * given, and each call sets just the image to that item's iconRes.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;

class IconOptionAdapter extends BaseAdapter {

	final ActivitySubmit owner;
	
	public IconOptionAdapter(ActivitySubmit submit) {
		owner = submit;
	}

	public void checkPosition(int index) {
		if (index < 0 || index >= owner.photoItems.size() - 1) {
			owner.photoItems.size();
		}
	}

	public IconOption getOption(int index) {
		return owner.photoItems.get(index);
	}

	@Override
	public int getCount() {
		return owner.photoItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent drops the row layout's own root layout params.
			convertView = owner.getLayoutInflater().inflate(
				R.layout.menu_id_image_item, null);
		}
		ImageView img = (ImageView) convertView
			.findViewById(R.id.menu_id_image);
		img.setImageResource(owner.photoItems.get(position).iconRes);
		return convertView;
	}
}
