/*
 * Backs an auto-complete drop-down. getFilter lazily creates one AutoCompleteFilter bound to this
 * adapter, and the list methods render whatever is in items as one-line rows. Each row gets a
 * click listener that knows its position, and row views are inflated through the owning activity's
 * layout inflater and reused through a tag-held view holder.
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

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

	/**
	 * Current rows read by getCount, getItem and getView; it must be assigned before the list is
	 * displayed.
	 */
	List items;
	int limit = 10;
	ArrayList originalItems;
	private AutoCompleteFilter filter;
	final Object lock = new Object();
	final ActivityInputAutoComplete complete;

	public AutoCompleteAdapter(ActivityInputAutoComplete complete, Context context,
			ArrayList originalItems, int limit) {
		this.complete = complete;
		this.originalItems = originalItems;
		// Replaces the default of 10 with the caller's limit.
		this.limit = limit;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			// Created once and reused, so repeated getFilter calls share the same filter.
			filter = new AutoCompleteFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		AutoCompleteViewHolder vh;
		// Only a fresh row is inflated and given a holder; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			vh = new AutoCompleteViewHolder(this);
			convertView = complete.getLayoutInflater().inflate(
					android.R.layout.simple_dropdown_item_1line, null);
			vh.textView = (TextView) convertView
					.findViewById(android.R.id.text1);
			convertView.setTag(vh);
		} else {
			vh = (AutoCompleteViewHolder) convertView.getTag();
		}
		// Each item must be a CodeItem; its name is the shown text.
		vh.textView.setText(((CodeItem)items.get(position)).name);
		// A new listener is set on every bind, because a recycled row may now show a different
		// position.
		vh.textView.setOnClickListener(new AutoCompleteItemClickListener(this, position));
		return convertView;
	}
	
}
