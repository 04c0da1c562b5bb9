/*
 * Adapter for the position list. Position 0 is a header whose advanced-search text is drawn
 * underlined, and each later position is built by PositionListFragment.getPositionView from the
 * fragment's items.
 */
package com.brarerio.android.myfuture.activity;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.Paint;

import java.util.Vector;
import com.brarerio.android.myfuture.R;

class PositionListAdapter extends BaseListAdapter
{
	final PositionListFragment fragment;

	PositionListAdapter(PositionListFragment fragment)
	{
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// row 0 is the header with the advanced search link
		if (position == 0)
		{
			// The header keeps a null tag while position rows carry a holder tag, so neither kind
			// of recycled view is ever reused as the other.
			if ((convertView == null) || (convertView.getTag() != null))
			{
				LayoutInflater lif = this.fragment.getLayoutInflater(null);
				convertView = lif.inflate(R.layout.list_item_position_0, null);
				convertView.setTag(null);
			}
			TextView tv2 = (TextView) convertView.findViewById(R.id.pos_advanced_search);
			TextPaint paint = tv2.getPaint();
			// setFlags replaces all other paint flags.
			paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
			// A new listener is attached on every bind and replaces the previous one.
			tv2.setOnClickListener(new AdvancedSearchClickListener(this));
		} else if ((position > 0) && (position < this.fragment.items.size()))
		{
			Vector v = this.fragment.items;
			convertView = PositionListFragment.getPositionView(position, convertView, parent, this.fragment, v);
		}
		return convertView;
	}
}
