package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * Grid of checkable labels in HomeFragment's filter popup. checked is the fragment's own array,
 * so a toggle made through it shows here on the next redraw.
 */
class CategoryGridAdapter extends BaseAdapter {
	final HomeFragment fragment;
	final String[] labels;
	final boolean[] checked;

	CategoryGridAdapter(HomeFragment fragment, String[] labels, boolean[] checked) {
		this.fragment = fragment;
		this.labels = labels;
		this.checked = checked;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView cell = (CheckedTextView) convertView;
		if (cell == null) {
			cell = (CheckedTextView) fragment.getLayoutInflater(null).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		cell.setText(labels[position]);
		cell.setChecked(checked[position]);
		return cell;
	}
}
