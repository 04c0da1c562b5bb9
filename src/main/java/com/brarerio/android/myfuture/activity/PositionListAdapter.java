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

	PositionListAdapter(PositionListFragment paramPositionListFragment)
	{
		super(paramPositionListFragment);
		this.fragment = paramPositionListFragment;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// row 0 is the header with the advanced search link
		if (paramInt == 0)
		{
			// The header is kept tagless. A convertView that carries a holder belongs to a
			// position row, so it is replaced rather than reused.
			if ((paramView == null) || (paramView.getTag() != null))
			{
				LayoutInflater lif = this.fragment.getLayoutInflater(null);
				paramView = lif.inflate(R.layout.list_item_position_0, null);
				paramView.setTag(null);
			}
			TextView tv2 = (TextView) paramView.findViewById(R.id.pos_advanced_search);
			TextPaint paint = tv2.getPaint();
			// setFlags replaces all other paint flags.
			paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tv2.setOnClickListener(new AdvancedSearchClickListener(this));
		} else if ((paramInt > 0) && (paramInt < this.fragment.items.size()))
		{
			Vector v = this.fragment.items;
			// Positions at or beyond items.size() fall through and return convertView unchanged.
			paramView = PositionListFragment.getPositionView(paramInt, paramView, paramViewGroup, this.fragment, v);
		}
		return paramView;
	}
}
