/*
 * Supplies ActivityLeaveWorld's list view with rows built from its items list, each showing a
 * message's text, formatted date, nick and avatar. Count and items are read live from
 * activity.items, so callers add to that list and then call notifyDataSetChanged.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.LeaveMsg;

class LeaveMsgAdapter extends BaseAdapter {
	final ActivityLeaveWorld activity;

	LeaveMsgAdapter(ActivityLeaveWorld activityLeaveWorld) {
		super();
		activity = activityLeaveWorld;
	}

	/**
	 * Reads the activity's list on each call, so the count follows additions made by the load
	 * callback and the local-add runnable.
	 */
	public int getCount() {
		return this.activity.items.size();
	}

	public Object getItem(int position) {
		return this.activity.items.get(position);
	}

	/**
	 * The position doubles as the id, so an id does not stay with its message when entries are
	 * inserted ahead of it.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LeaveMsgViewHolder holder;
		// a new row view is inflated on every call; convertView is never reused
		if (true) {
			holder = new LeaveMsgViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.chat_item_leave_world, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.replyView = (TextView) convertView.findViewById(R.id.replyView);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			holder.badge = (ImageView) convertView.findViewById(R.id.badge);

			convertView.setTag(holder);
		} else {
			holder = (LeaveMsgViewHolder) convertView.getTag();
		}

		// The current row's message is stored in the activity's shared leaveMsg field and read
		// back from there for every binding below.
		activity.leaveMsg = (LeaveMsg) this.activity.items.get(position);
		holder.content.setText(activity.leaveMsg.leavemsg);
		// The date text is passed through the activity's httpHelper.format before display.
		holder.time.setText(activity.httpHelper.format(activity.leaveMsg.createdate));
		// Every row shows the reply view and hides the badge.
		holder.replyView.setVisibility(View.VISIBLE);
		holder.nick.setText(activity.leaveMsg.nick);
		holder.badge.setVisibility(View.GONE);

		// The avatar is loaded asynchronously by Universal Image Loader using the application's
		// logoOptions.
		ImageLoader.getInstance().displayImage(activity.leaveMsg.nipicurl, holder.avatar, MyApplication.getInstance().logoOptions);

		return convertView;
	}
}
