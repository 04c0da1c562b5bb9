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

/**
 * Row adapter for EventListFragment's items, each a MyEvent.
 */
class EventListAdapter extends BaseListAdapter
{
	final EventListFragment fragment;

	EventListAdapter(EventListFragment paramEventListFragment)
	{
		super(paramEventListFragment);
		this.fragment = paramEventListFragment;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// Out-of-range positions return convertView untouched, which may be null.
		if ((paramInt >= 0) && (paramInt < this.fragment.items.size()))
		{
			EventViewHolder view_hold;
			// A recycled view with no holder tag is inflated again rather than cast.
			if ((paramView == null) || (paramView.getTag() == null))
			{
				LayoutInflater lif = this.fragment.getLayoutInflater(null);
				paramView = lif.inflate(R.layout.list_item_message, null);
				view_hold = new EventViewHolder();
				view_hold.thumbnail = ((ImageView) paramView.findViewById(R.id.item_thumb));
				view_hold.title = ((TextView) paramView.findViewById(R.id.item_title));
				view_hold.date = ((TextView) paramView.findViewById(R.id.item_date));
				view_hold.content = ((TextView) paramView.findViewById(R.id.item_content));
				paramView.setTag(view_hold);
			} else
			{
				view_hold = (EventViewHolder) paramView.getTag();
			}
			String imgurl;
			MyEvent evt = (MyEvent) this.fragment.items.get(paramInt);
			imgurl = evt.img;
			// Null or empty URL hides the thumbnail (GONE). Otherwise it is set VISIBLE
			// again, because a recycled row may have hidden it.
			if ((imgurl == null) || (imgurl.length() == 0))
			{
				view_hold.thumbnail.setVisibility(View.GONE);
			} else
			{
				view_hold.thumbnail.setVisibility(View.VISIBLE);
				ImageLoader imgloader = ImageLoader.getInstance();
				MyApplication app = MyApplication.getInstance();
				imgloader.displayImage(imgurl, view_hold.thumbnail, app.thumbOptions);
			}
			String titleText = "孤单北半球";
			view_hold.title.setText(titleText);
			String dateText = "7月22日";
			view_hold.date.setText(dateText);
			String contentText = "你好！";
			view_hold.content.setText(contentText);
		}
		return paramView;
	}
}
