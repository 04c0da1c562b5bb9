/*
 * Turns each MyEvent in the visit list fragment's items into a visitor row. Only the thumbnail
 * comes from the item; the title and visit text are fixed strings. A row tagged with a
 * VisitViewHolder is reused, and any other view is replaced by a newly inflated one.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.MyEvent;
import com.brarerio.android.myfuture.R;

class VisitListAdapter extends BaseListAdapter
{
	final VisitListFragment fragment;

	VisitListAdapter(VisitListFragment fragment)
	{
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// An out-of-range position binds nothing and returns convertView as passed, which may be
		// null.
		if ((position >= 0) && (position < this.fragment.items.size()))
		{
			VisitViewHolder view_hold;
			// A view without a holder tag was not built by this branch, so it is not reused.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				LayoutInflater lif = this.fragment.getLayoutInflater(null);
				convertView = lif.inflate(R.layout.list_item_visitor, null);
				view_hold = new VisitViewHolder();
				view_hold.thumbnail = ((ImageView) convertView.findViewById(R.id.item_thumb));
				view_hold.title = ((TextView) convertView.findViewById(R.id.item_title));
				view_hold.date = ((TextView) convertView.findViewById(R.id.item_date));
				view_hold.visitInfo = ((TextView) convertView.findViewById(R.id.item_content));
				convertView.setTag(view_hold);
			} else
			{
				view_hold = (VisitViewHolder) convertView.getTag();
			}
			String imgurl;
			MyEvent evt = (MyEvent) this.fragment.items.get(position);
			imgurl = evt.img;
			// Null or empty URL hides the thumbnail (GONE). Otherwise VISIBLE is restored
			// for recycled rows.
			if ((imgurl == null) || (imgurl.length() == 0))
			{
				view_hold.thumbnail.setVisibility(View.GONE);
			} else
			{
				view_hold.thumbnail.setVisibility(View.VISIBLE);
				// The shared ImageLoader loads asynchronously with the application's thumbOptions.
				ImageLoader imgloader = ImageLoader.getInstance();
				MyApplication app = MyApplication.getInstance();
				imgloader.displayImage(imgurl, view_hold.thumbnail, app.thumbOptions);
			}
			// These texts ignore evt, so every row shows the same title and visit line.
			String titleText = "孤单北半球";
			view_hold.title.setText(titleText);
			String visitText = "2015年5月15日访问了您的空间";
			view_hold.visitInfo.setText(visitText);
		}
		return convertView;
	}
}
