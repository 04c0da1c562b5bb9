/*
 * Turns each MyEvent in the event list fragment's items into a message row. Only the thumbnail
 * comes from the item; the title, date and content are the same fixed strings in every row. A row
 * that carries an EventViewHolder tag is reused, and any other view is replaced by a freshly
 * inflated one.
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

class EventListAdapter extends BaseListAdapter
{
	final EventListFragment fragment;

	EventListAdapter(EventListFragment fragment)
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
			EventViewHolder view_hold;
			// A view without a holder tag was not built by this branch, so it is not reused.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				LayoutInflater lif = this.fragment.getLayoutInflater(null);
				convertView = lif.inflate(R.layout.list_item_message, null);
				view_hold = new EventViewHolder();
				view_hold.thumbnail = ((ImageView) convertView.findViewById(R.id.item_thumb));
				view_hold.title = ((TextView) convertView.findViewById(R.id.item_title));
				view_hold.date = ((TextView) convertView.findViewById(R.id.item_date));
				view_hold.content = ((TextView) convertView.findViewById(R.id.item_content));
				convertView.setTag(view_hold);
			} else
			{
				view_hold = (EventViewHolder) convertView.getTag();
			}
			String imgurl;
			MyEvent evt = (MyEvent) this.fragment.items.get(position);
			imgurl = evt.img;
			// Null or empty URL hides the thumbnail (GONE). Otherwise it is set VISIBLE
			// again, because a recycled row may have hidden it.
			if ((imgurl == null) || (imgurl.length() == 0))
			{
				view_hold.thumbnail.setVisibility(View.GONE);
			} else
			{
				view_hold.thumbnail.setVisibility(View.VISIBLE);
				// The shared ImageLoader loads asynchronously with the application's thumbOptions,
				// so the image may arrive after getView returns.
				ImageLoader imgloader = ImageLoader.getInstance();
				MyApplication app = MyApplication.getInstance();
				imgloader.displayImage(imgurl, view_hold.thumbnail, app.thumbOptions);
			}
			// These texts ignore evt, so every row shows the same title, date and content.
			String titleText = "孤单北半球";
			view_hold.title.setText(titleText);
			String dateText = "7月22日";
			view_hold.date.setText(dateText);
			String contentText = "你好！";
			view_hold.content.setText(contentText);
		}
		return convertView;
	}
}
