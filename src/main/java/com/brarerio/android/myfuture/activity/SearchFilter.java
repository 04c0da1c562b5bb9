/*
 * Filters an ItemAdapter's items on the filter's worker thread by a case-insensitive substring
 * match on name, then publishes the matches as filteredItems. A null or empty prefix instead
 * returns a copy of every item, taken while holding adapter.lock.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SearchFilter extends Filter {
	final ItemAdapter adapter;

	SearchFilter(final ItemAdapter aAdapter) {
		super();
		adapter = aAdapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();
		if (prefix == null || prefix.length() == 0) {
			synchronized (adapter.lock) {
				ArrayList<CodeItem> list = new ArrayList(adapter.items);
				results.values = list;
				results.count = list.size();
			}
		} else {
			String query = prefix.toString().toLowerCase();
			final int count = adapter.items.size();
			final ArrayList<CodeItem> newValues = new ArrayList<CodeItem>(count);

			for (int i = 0; i < count; i++) {
				if (adapter.items.get(i).name.toLowerCase().contains(query)) {
					newValues.add(adapter.items.get(i));
				}
				// With a limit of 3 the loop stops as soon as the third match is added, since 3 >
				// 3 - 1, and a limit of 0 or less means no cap.
				if (adapter.limit > 0 && newValues.size() > adapter.limit - 1) {
					break;
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredItems = (List<CodeItem>) results.values;
		// An empty result, including one from an empty source list, invalidates the adapter
		// instead of reporting a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
