package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.HashMap;

/**
 * Checkable rows over ActivityInputSelJob.options, one CheckBox per lookup entry. The checked
 * state lives in the activity's checkedStates map (index -> Boolean), which joinSelected reads.
 */
class OptionsAdapter extends BaseAdapter {
	final ActivityInputSelJob activity;

	OptionsAdapter(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	HashMap getCheckedStates() {
		return activity.checkedStates;
	}

	@Override
	public int getCount() {
		return activity.options != null ? activity.options.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionHolder holder;
		if (convertView == null) {
			holder = new OptionHolder();
			holder.checkBox = new CheckBox(activity);
			// The row click toggles the box (OptionItemClickListener), so the box itself must not
			// take the touch or the focus.
			holder.checkBox.setClickable(false);
			holder.checkBox.setFocusable(false);
			convertView = holder.checkBox;
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}
		holder.checkBox.setText(((CodeItem) activity.options.get(position)).name);
		holder.checkBox.setChecked(Boolean.TRUE.equals(activity.checkedStates.get(position)));
		return convertView;
	}
}
