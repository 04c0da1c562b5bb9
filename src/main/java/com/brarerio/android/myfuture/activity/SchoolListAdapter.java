/*
 * Adapts the fragment's SchoolInfo list to a ListView: each item gets a view type from its stype,
 * and the row goes to the matching static binder in SchoolListFragment.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.myfuture.model.SchoolInfo;

class SchoolListAdapter extends BaseListAdapter {
	final SchoolListFragment fragment;
	
	SchoolListAdapter(SchoolListFragment schoolListFragment) {
		super(schoolListFragment);

		this.fragment = schoolListFragment;
	}
	
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		// Positions outside the list fall back to type 0. Codes map "01" to 0, "11" to 1, "12" and
		// "10" to 2, and anything else to 3. Types 1 and 2 share a binder but stay separate types,
		// so a recycled view only moves between rows of the same code group.
		int type = 0;
		
		if(position >=0 && position < fragment.items.size()) {
			SchoolInfo info = (SchoolInfo)fragment.items.get(position);
			
			if(info.stype.equalsIgnoreCase("01")) {
				type = 0;
			}		
			else if(info.stype.equalsIgnoreCase("11")) { //招聘宣讲
				type = 1;
			}		
			else if(info.stype.equalsIgnoreCase("12")) {
				type = 2;
			}
			else if(info.stype.equalsIgnoreCase("10")) {
				type = 2;
			}
			else {
				type = 3;
			}
		}		
		
		return type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int type = getItemViewType(position);
		
		switch(type) {
		case 0: {
			convertView = SchoolListFragment.bindJobView(position, convertView, parent, this.fragment, fragment.items);
		}		
		break;
		case 1: {
			convertView = SchoolListFragment.bindActivityView(position, convertView, parent, this.fragment, fragment.items);
		}		
		break;
		case 2: {
			convertView = SchoolListFragment.bindActivityView(position, convertView, parent, this.fragment, fragment.items);
		}
		break;
		case 3: {
			convertView = SchoolListFragment.bindNoticeView(position, convertView, parent, this.fragment, fragment.items);
		}		
		break;		
		default:		
		}
		
		return convertView;
	}
}
