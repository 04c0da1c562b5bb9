/*
 * Fills school-activity rows from the school active fragment's items: thumbnail, title,
 * department, comment count and a top badge set by the item's ontop value. A non-null convertView
 * is always reused, with its holder read back from the tag.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.SchoolActive;
import com.brarerio.android.myfuture.R;

/**
 * Binds SchoolActive items from fragment.items into rows.
 */
class SchoolActiveAdapter extends BaseListAdapter
{
  final SchoolActiveFragment fragment;

  SchoolActiveAdapter(SchoolActiveFragment fragment)
  {
    super(fragment);
    this.fragment = fragment;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SchoolActiveViewHolder view_hold;
    // Reuse tests only for null, so a recycled view must carry a SchoolActiveViewHolder tag, or
    // the cast fails.
    if (convertView == null)
    {
      LayoutInflater lif = this.fragment.getLayoutInflater(null);
      convertView = lif.inflate(R.layout.list_item_school_info_1, null);
      view_hold = new SchoolActiveViewHolder();
      view_hold.thumbnail = ((ImageView)convertView.findViewById(R.id.item_thumb));
      view_hold.title = (TextView)convertView.findViewById(R.id.item_title);
      view_hold.department = (TextView)convertView.findViewById(R.id.item_department);
      view_hold.commentCount = (TextView)convertView.findViewById(R.id.item_comment_count);
      view_hold.topBadge = (TextView)convertView.findViewById(R.id.item_top_badge);
      convertView.setTag(view_hold);
    }
    else
    {
      view_hold = (SchoolActiveViewHolder)convertView.getTag();
    }
    // The row is created before this check, so an out-of-range position still gets a row back,
    // with no item bound to it.
    if ((position >= 0) && (position < this.fragment.items.size()))
    {
      String title;
      String departname;
      int commentcnt;
      SchoolActive evt = (SchoolActive)this.fragment.items.get(position);
      title = evt.title;
      departname = evt.departname;
      commentcnt = evt.commentcnt;
      // The thumbnail is hidden or shown again on every bind, because a recycled row may carry
      // either state.
      String imgurl = evt.img;
      // A non-empty URL shows and loads the thumbnail; null or empty hides it with GONE.
      if ((imgurl != null) && (imgurl.length() != 0))
      {
        view_hold.thumbnail.setVisibility(View.VISIBLE);
        ImageLoader imgloader = ImageLoader.getInstance();
        MyApplication app = MyApplication.getInstance();
        imgloader.displayImage(imgurl, view_hold.thumbnail, app.thumbOptions);
      }
      else
      {
        view_hold.thumbnail.setVisibility(View.GONE);
      }
      String ontopimg = evt.ontop;
      // The badge shows only when ontop is exactly "01". Otherwise it is INVISIBLE, which
      // keeps its space, unlike the thumbnail's GONE.
      if ((ontopimg != null) && (ontopimg.equals("01")))
        view_hold.topBadge.setVisibility(View.VISIBLE);
      else
        view_hold.topBadge.setVisibility(View.INVISIBLE);
      // The title is set as stored, while the department always gets a trailing space, so a null
      // departname shows as "null ".
      view_hold.title.setText(title);
      view_hold.department.setText(departname + " ");
      // For commentcnt 12 the text reads "评论  12", with two spaces before the count.
      view_hold.commentCount.setText("评论  " + commentcnt);
    }
    return convertView;
  }
}
