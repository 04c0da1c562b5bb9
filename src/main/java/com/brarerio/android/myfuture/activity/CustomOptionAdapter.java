package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Checkable rows over ActivityInputSelWithCustom.options. The last row is the custom one and
 * carries the text box the activity reads as customEdit. Checked states live in the activity's
 * checkedStates map (index -> Boolean).
 */
class CustomOptionAdapter extends BaseAdapter {
	final ActivityInputSelWithCustom activity;

	CustomOptionAdapter(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	HashMap getCheckedStates() {
		return activity.checkedStates;
	}

	@Override
	public int getCount() {
		return activity.options.size();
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == getCount() - 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean custom = getItemViewType(position) == 1;
		OptionHolder holder;
		if (convertView == null) {
			CheckBox box = new CheckBox(activity);
			// The row click toggles the box (SelWithCustomItemClickListener), so the box itself
			// must not take the touch or the focus.
			box.setClickable(false);
			box.setFocusable(false);
			if (custom) {
				CheckableOptionHolder customHolder = new CheckableOptionHolder();
				customHolder.input = new EditText(activity);
				customHolder.input.setText(activity.customText);
				activity.customEdit = customHolder.input;
				LinearLayout row = new LinearLayout(activity);
				row.addView(box);
				row.addView(customHolder.input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				holder = customHolder;
				convertView = row;
			} else {
				holder = new OptionHolder();
				convertView = box;
			}
			holder.checkBox = box;
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}
		holder.checkBox.setText((String) activity.options.get(position));
		boolean checked = Boolean.TRUE.equals(activity.checkedStates.get(position));
		holder.checkBox.setChecked(checked);
		if (custom) {
			((CheckableOptionHolder) holder).input.setFocusable(checked);
			((CheckableOptionHolder) holder).input.setFocusableInTouchMode(checked);
		}
		return convertView;
	}
}
