/*
 * Backs the notice list of ActivitySchoolNotice directly with the activity's notices list, so the
 * count, items and views follow its current contents. Rows are inflated from cell_school_notice
 * once and then recycled through a NoticeViewHolder kept in the view tag. Each bind fills the text
 * and avatar, styles the row by the notice's iknow flag, and attaches new reply and read listeners
 * for that position.
 */
package com.brarerio.android.myfuture.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DateFormatter;

class SchoolNoticeAdapter extends BaseAdapter {

  SchoolNoticeAdapter(ActivitySchoolNotice a) {
    activity = a;
  }
  
  @Override
  public int getCount() {
    return activity.notices.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.notices.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    NoticeViewHolder holder = null;
    DateFormatter formatter = new DateFormatter();
    if (convertView == null) {
      holder = new NoticeViewHolder(activity);
      convertView = LayoutInflater.from(activity).inflate(R.layout.cell_school_notice, null);
      holder.avatarView = (ImageView) convertView.findViewById(R.id.school_notice_logo);
      holder.departmentView = (TextView) convertView.findViewById(R.id.school_notice_department);
      holder.replyView = (TextView) convertView.findViewById(R.id.school_notice_reply);
      holder.statusIcon = (ImageView) convertView.findViewById(R.id.school_notice_status);
      holder.contentView = (TextView) convertView.findViewById(R.id.school_notice_content);
      holder.dateView = (TextView) convertView.findViewById(R.id.school_notice_date);
      holder.nickView = (TextView) convertView.findViewById(R.id.school_notice_nick);
      holder.readView = (TextView) convertView.findViewById(R.id.school_notice_read);
      convertView.setTag(holder);
    } else {
      holder = (NoticeViewHolder) convertView.getTag();
    }
    // Enterprise users see no read label; other users see the notice's hint value after the 已读
    // label.
    if (UserService.getInstance().isEnterprise()) {
      holder.readView.setVisibility(View.GONE);
    } else {
      holder.readView.setText("已读  " + activity.notices.get(position).hint);
    }
    holder.replyView.setText("咨询  " + activity.notices.get(position).leavemsgnum);
    // New listeners are created on every bind so that a recycled row acts on its current position,
    // not the one it held before.
    holder.replyView.setOnClickListener(new NoticeReplyClickListener(this, position));
    holder.departmentView.setText(activity.notices.get(position).department);
    CharSequence content = activity.notices.get(position).noticemsg + "\n";
    holder.contentView.setText(content);
    holder.nickView.setText(activity.notices.get(position).nick);
    holder.dateView.setText(formatter.format(activity.notices.get(position).createdate));
    ImageLoader.getInstance().displayImage(activity.notices.get(position).nipicurl, holder.avatarView, MyApplication.getInstance().logoOptions);
    // A notice whose iknow is "00" shows the status icon, the selected background and white text,
    // and its read label is not clickable; any other value reverses all four. Both branches set
    // the same four properties, so a recycled row keeps none of its earlier styling. A null iknow
    // throws NullPointerException here.
    if (activity.notices.get(position).iknow.equals("00")) {
      holder.statusIcon.setVisibility(View.VISIBLE);
      holder.contentView.setBackgroundResource(R.drawable.notice_bg_selected);
      holder.readView.setClickable(false);
      holder.contentView.setTextColor(Color.WHITE);
    } else {
      holder.statusIcon.setVisibility(View.GONE);
      holder.contentView.setBackgroundResource(R.drawable.notice_bg);
      holder.readView.setClickable(true);
      holder.contentView.setTextColor(Color.DKGRAY);
    }
    // The read listener goes on the status icon, which stays visible only for "00" notices, and
    // receives this row's content view for loadNoticeDetail.
    View.OnClickListener readListener = new NoticeReadClickListener(this, position, holder.contentView);
    holder.statusIcon.setOnClickListener(readListener);
    return convertView;
  }

  final ActivitySchoolNotice activity;
}
