/*
 * Backs the public-number list of ActivitySchoolPublicNum with the activity's items and the
 * parallel checkedStates list, which must hold one flag per item at the same index. Rows are
 * inflated from the activity's layoutId once and then recycled through a PublicNumViewHolder kept
 * in the view tag. Each bind fills the name, counts and avatar, picks the status icon from
 * checkedStates, and attaches a new PublicNumFollowClickListener for that position. pendingStatus
 * and pendingIcon are shared values that the listener writes before a request and
 * FollowSuccessTask reads afterwards.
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
import com.brarerio.android.myfuture.model.SchoolPublicNumBean;

class PublicNumAdapter extends BaseAdapter {

  PublicNumAdapter(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  @Override
  public int getCount() {
    return activity.items.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are just positions, so they change whenever items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PublicNumViewHolder holder = null;
    if (convertView == null) {
      holder = new PublicNumViewHolder(activity);
      convertView = LayoutInflater.from(activity).inflate(activity.layoutId, null);
      holder.avatarView = (ImageView) convertView.findViewById(R.id.school_public_num_cell_avatar);
      holder.nameView = (TextView) convertView.findViewById(R.id.school_public_num_cell_name);
      holder.originalCountView = (TextView) convertView.findViewById(R.id.school_public_num_cell_article_count);
      holder.fansCountView = (TextView) convertView.findViewById(R.id.school_public_num_cell_fans_count);
      holder.statusIcon = (ImageView) convertView.findViewById(R.id.school_public_num_cell_status);
      convertView.setTag(holder);
    } else {
      holder = (PublicNumViewHolder) convertView.getTag();
    }
    SchoolPublicNumBean bean = (SchoolPublicNumBean) activity.items.get(position);
    holder.nameView.setText(bean.cname);
    holder.originalCountView.setText(bean.originalcnt);
    holder.fansCountView.setText(bean.funscnt);
    ImageLoader.getInstance().displayImage(bean.nipicurl, holder.avatarView, MyApplication.getInstance().logoOptions);
    // This get throws if checkedStates is shorter than items, so both lists have to grow together.
    boolean checked = activity.checkedStates.get(position);
    if (checked) {
      holder.statusIcon.setImageResource(R.drawable.coordinate);
    } else {
      holder.statusIcon.setImageResource(R.drawable.plus);
    }
    holder.statusIcon.setClickable(activity.selectAll);
    View.OnClickListener followClickListener = new PublicNumFollowClickListener(this, position, bean);
    holder.statusIcon.setOnClickListener(followClickListener);
      // setOnClickListener makes the view clickable again, so clickable and enabled are reapplied
      // after it; the icon responds only while selectAll is true.
      holder.statusIcon.setClickable(activity.selectAll);
      holder.statusIcon.setEnabled(activity.selectAll);
    return convertView;
  }
  
  final ActivitySchoolPublicNum activity;
  String pendingStatus = "";
  int pendingIcon = 0;
}
