/*
 * As an Android Filter, performFiltering runs off the UI thread on a snapshot of originalItems
 * copied under adapter.lock, and publishResults, on the UI thread, swaps the result into items and
 * notifies the list.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the adapter's originalItems by name into its items, the list it shows.
 */
class AutoCompleteFilter extends Filter {
	final AutoCompleteAdapter adapter;

	AutoCompleteFilter(AutoCompleteAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();
		ArrayList<CodeItem> newValues;
		synchronized (adapter.lock) {
			newValues = new ArrayList<CodeItem>(adapter.originalItems);
		}
		// A null or empty prefix returns the full snapshot unfiltered.
		if (prefix != null && prefix.length() != 0) {
			// Case-insensitive substring match on name; a positive limit caps the matches.
			String query = prefix.toString().toLowerCase();
			ArrayList<CodeItem> matches = new ArrayList<CodeItem>();
			for (CodeItem item : newValues) {
				if (item.name.toLowerCase().contains(query)) {
					matches.add(item);
				}
				// With limit 3 the loop stops right after the third match; a limit of zero or less
				// keeps every match.
				if (adapter.limit > 0 && matches.size() > adapter.limit - 1) {
					break;
				}
			}
			newValues = matches;
		}
		results.values = newValues;
		results.count = newValues.size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.items = (List) results.values;
		// An empty result invalidates the list instead of reporting a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
