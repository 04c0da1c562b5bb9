/*
 * Feeds the department-visibility list: a String entry of optionList renders as a "select all"
 * row, and every other entry renders the department one index lower in departList. Check marks
 * come from two shared sources, the "_showlev" value in TeacherShareNavigator's shareValues, which
 * ShowlevItemClickListener flips, and the activity's selectedFlags list.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShowlevAdapter extends BaseAdapter    {
    final ActivityTeacherShareShowlev showlev;

    ShowlevAdapter(ActivityTeacherShareShowlev showlev) {
        this.showlev = showlev;
    }

    @Override
    public int getCount() {
        return showlev.optionList.size();
    }

    @Override
    public Object getItem(int index) {
        return showlev.optionList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder stored in the tag, so title and icon are set again below
        // for every position.
        ShowlevViewHolder viewHolder = null;
        
        if (convertView == null) {
            viewHolder = new ShowlevViewHolder(showlev);
            
            LayoutInflater inflater = LayoutInflater.from(showlev);
            convertView = inflater.inflate(R.layout.item_share_choice, null);
            
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.choice_title);
            viewHolder.checkIcon = (ImageView)convertView.findViewById(R.id.img_choice);
            
            convertView.setTag(viewHolder);        
        } else {
            viewHolder = (ShowlevViewHolder)convertView.getTag();  
        }

        if(showlev.optionList.get(position) instanceof String){
            viewHolder.titleView.setText("全选");
            // "01" shows the select-all mark and "02" hides it; any other value leaves the icon as
            // the recycled or newly inflated row had it.
            if(((String)TeacherShareNavigator.getInstance().shareValues.get("_showlev")).equals("01")){
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            }else if(((String)TeacherShareNavigator.getInstance().shareValues.get("_showlev")).equals("02")){
                viewHolder.checkIcon.setVisibility(View.INVISIBLE);
            }
        }else{
            // Positions here are one past department indices, so position 3 shows
            // departList.get(2) and reads selectedFlags.get(2); selectedFlags must hold a Boolean
            // for each department.
            viewHolder.titleView.setText(((User.SchInfo.DepartInfo)showlev.departList.get(position - 1)).department);
            if((Boolean)showlev.selectedFlags.get(position - 1)){
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                // An unflagged department still shows a check while "_showlev" is "01", so
                // select-all marks every row without changing selectedFlags.
                if(((String)TeacherShareNavigator.getInstance().shareValues.get("_showlev")).equals("01")){
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
                
            }
        }

        return convertView;
    }
}
