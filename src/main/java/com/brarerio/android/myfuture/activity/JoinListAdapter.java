/*
 * List adapter for JoinListFragment that draws a fixed header at position 0 and draws each later
 * Join with one of four row binders, chosen by the Join's category. The view type is the category
 * minus one, so categories 1 to 7 give types 0 to 6, matching the seven types declared. ListView
 * recycles rows only within one type, so each binder gets back rows of its own layout.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.Join;

class JoinListAdapter extends BaseListAdapter
{
    final JoinListFragment fragment;
    JoinListAdapter(JoinListFragment fragment)
    {
        super(fragment);
        this.fragment=fragment;
    }
    @Override
    public int getItemViewType(int position) {
        // Stays -1 for a position outside items or for an entry that is not a Join; ListView
        // treats -1 as a type it does not recycle.
        int type = -1;
        if(position >= 0 && position < fragment.items.size() && (fragment.items.get(position) instanceof Join)) {
            type = ((Join)fragment.items.get(position)).category - 1;
        }
        return type;
    }
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(position == 0) {
            // The header carries a null tag while every binder tags its rows with a holder, so a
            // tagged view passed in is replaced rather than reused as the header.
            if(null == convertView || convertView.getTag() != null) {
                convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_share_header, null);
                convertView.setTag(null);
            }
            TextView viewPost = (TextView) convertView.findViewById(R.id.click_set);
            viewPost.setText(R.string.nudt_activity_hint);
        } else if(position > 0 && position < fragment.items.size()) {
            // Example: category 5 gives type 4 and a job row, category 3 gives type 2 and a
            // compact row, and category 4 goes to EducationFragment. Categories 1, 2, 6 and 7 fall
            // through to the activity row.
            int type = getItemViewType(position);
            if(type == 3) {
                convertView = EducationFragment.bindListItem(position, convertView, parent, fragment, fragment.items, false);
            } else if(type == 4) {
                convertView = JoinListFragment.bindJobItem(position, convertView, parent, fragment, fragment.items);
            } else if(type == 2) {
                convertView = JoinListFragment.bindCompactItem(position, convertView, parent, fragment, fragment.items);
            } else {
                convertView = JoinListFragment.bindActiveItem(position, convertView, parent, fragment, fragment.items);
            }
        }
        return convertView;

    }
}
