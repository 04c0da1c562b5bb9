/*
 * Flips one flag in the fragment's category array when a grid cell is tapped, then asks the grid
 * to redraw so the cell shows its new check mark.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles one label of the filter popup's category grid in HomeFragment.categoryChecked.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;
	final CategoryGridAdapter adapter;

	CategoryItemClickListener(HomeFragment fragment, CategoryGridAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes categoryChecked directly, so the grid's labels and this
		// array must share order and length.
		fragment.categoryChecked[position] = !fragment.categoryChecked[position];
		adapter.notifyDataSetChanged();
	}
}
