/*
 * Feeds ActivityComment.items to the comment list, treating String entries as tab rows and every
 * other entry as a comment row, and leaves row binding to the activity's bindTabView and
 * bindCommentView.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for the comment list, showing tab rows (strings)
 * and comment rows.
 */
class CommentAdapter extends BaseAdapter  {
	private final int typeText = 0;
	private final int typeItem = 1;
	final ActivityComment activity;
	
	CommentAdapter(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an item's id changes when entries before it are added or
		// removed.
		return position;
	}

	/**
	 * Must cover both type values 0 and 1, because the list recycles row views by type index.
	 */
	public int getViewTypeCount() {
		
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return activity.items.get(position) instanceof String ? typeText : typeItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItemViewType yields only 0 or 1, so the null branch is not taken.
		return getItemViewType(position) == typeText ? activity.bindTabView(convertView, position)
			: (getItemViewType(position) == typeItem ? activity.bindCommentView(convertView, position)
					: null);
	}

}
