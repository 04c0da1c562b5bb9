/*
 * Item click handler for the icon grid: passes the tapped position to the adapter's checkPosition,
 * then has every row redrawn.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
	final ActivitySubmit owner;	
	private final IconOptionAdapter adapter;

	ItemSelectListener(ActivitySubmit submit, IconOptionAdapter iconAdapter) {
		owner = submit;
		adapter = iconAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
		adapter.checkPosition(position);
		adapter.notifyDataSetChanged();
	}
}
