/*
 * Flips one flag in the fragment's industry array when a grid cell is tapped, then asks the grid
 * to redraw so the cell shows its new check mark.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles one label of the filter popup's industry grid in HomeFragment.industryChecked.
 */
class IndustryItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;
	final CategoryGridAdapter adapter;

	IndustryItemClickListener(HomeFragment fragment, CategoryGridAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes industryChecked directly, so the grid's labels and this
		// array must share order and length.
		fragment.industryChecked[position] = !fragment.industryChecked[position];
		adapter.notifyDataSetChanged();
	}
}
