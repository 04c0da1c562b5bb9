/*
 * Backs the drop-down with filteredItems: getCount, getItem and getView all read it, and each row
 * shows one item's name. Tapping a row's text goes to a SuggestionClickListener made for that
 * position.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * School-name suggestions for ActivityAuthOrg. items holds every entry; SearchFilter puts the
 * matches in filteredItems, which is what the list shows.
 */
public class ItemAdapter extends BaseAdapter implements Filterable {

	final ActivityAuthOrg activity;
	ArrayList<CodeItem> items;
	List<CodeItem> filteredItems;
	int limit;
	final Object lock = new Object();
	private SearchFilter filter;

	/**
	 * context is not kept; rows are inflated through the activity's inflater.
	 */
	public ItemAdapter(ActivityAuthOrg activity, Context context, ArrayList items, int limit) {
		this.activity = activity;
		this.items = items;
		// Both fields start as the same list, so until a filter runs every entry is shown.
		this.filteredItems = items;
		this.limit = limit;
	}

	@Override
	public int getCount() {
		// A null filteredItems counts as empty, so the drop-down shows no rows.
		return filteredItems == null ? 0 : filteredItems.size();
	}

	@Override
	public Filter getFilter() {
		// Made on first use and then reused, so every call gets the same filter.
		if (filter == null) {
			filter = new SearchFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return filteredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder2 vh;
		if (convertView == null) {
			vh = new ItemViewHolder2(this);
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, null);
			vh.titleView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(vh);
		} else {
			vh = (ItemViewHolder2) convertView.getTag();
		}
		vh.titleView.setText(filteredItems.get(position).name);
		// Set on every bind so a recycled row reports its current position.
		vh.titleView.setOnClickListener(new SuggestionClickListener(this, position));
		return convertView;
	}
}
