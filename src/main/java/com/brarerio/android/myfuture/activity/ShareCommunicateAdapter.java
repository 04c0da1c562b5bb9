/*
 * Supplies each entry of the activity's jiaoliuList to a list as an inflated item_share_choice row
 * showing its sector name and a check mark. The mark goes on the entry whose sectorid equals the
 * "_sid" value in the TeacherShareNavigator singleton's shareValues, so every getView reads that
 * shared state.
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

class ShareCommunicateAdapter extends BaseAdapter  {
    final ActivityTeacherShareCommunicate communicate;

    ShareCommunicateAdapter(ActivityTeacherShareCommunicate communicate) {
        this.communicate = communicate;
    }

    @Override
    public int getCount() {
        return communicate.jiaoliuList.size();
    }

    @Override
    public Object getItem(int position) {
        return communicate.jiaoliuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view and holder are built only when convertView is null,
        // otherwise the holder stored in the tag is reused, so every field must be set again
        // below.
        ShareCommunicateViewHolder viewHolder = null;
        
        if (convertView == null) {
            viewHolder = new ShareCommunicateViewHolder(communicate);
            
            LayoutInflater inflater = LayoutInflater.from(communicate);
            convertView = inflater.inflate(R.layout.item_share_choice, null);       
        
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.choice_title);
            viewHolder.checkIcon = (ImageView)convertView.findViewById(R.id.img_choice);
            
            convertView.setTag(viewHolder);
            
        } else {
        
            viewHolder = (ShareCommunicateViewHolder)convertView.getTag();  
        }

        viewHolder.titleView.setText(((User.SchInfo.JiaoliuInfo)communicate.jiaoliuList.get(position)).sectorname);
        // shareValues must hold a String under "_sid" before rows render, or this cast and equals
        // throws; both branches set the icon, so a recycled row never keeps a stale mark.
        if(((String)TeacherShareNavigator.getInstance().shareValues.get("_sid")).equals(((User.SchInfo.JiaoliuInfo)communicate.jiaoliuList.get(position)).sectorid)){
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
