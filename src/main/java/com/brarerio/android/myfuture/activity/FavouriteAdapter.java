/*
 * Fills favourite rows with each item's title, start date and a prefixed department name, holding
 * the views in a FavouriteViewHolder stored as the row's tag.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.model.Favourite;
import com.brarerio.android.myfuture.R;

/**
 * Binds Favourite items from fragment.items into rows.
 */
class FavouriteAdapter extends BaseListAdapter
{
  final FavouriteFragment fragment;

  FavouriteAdapter(FavouriteFragment fragment)
  {
    super(fragment);
    this.fragment = fragment;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    FavouriteViewHolder view_hold;
    // Reuse tests only for null, so a recycled view must carry a FavouriteViewHolder tag, or the
    // cast below fails.
    if (convertView == null)
    {
      LayoutInflater lif = this.fragment.getLayoutInflater(null);
      convertView = lif.inflate(R.layout.list_item_favorite_article, null);
      // The holder gets the fragment as its owner.
      view_hold = new FavouriteViewHolder(this.fragment);
      view_hold.startDate = (TextView)convertView.findViewById(R.id.fav_start_date);
      view_hold.department = (TextView)convertView.findViewById(R.id.fav_department);
      view_hold.title = (TextView)convertView.findViewById(R.id.fav_title);
      convertView.setTag(view_hold);
    }
    else
    {
      view_hold = (FavouriteViewHolder)convertView.getTag();
    }
    // No bounds check: position must be a valid index into items.
    Favourite f = (Favourite)this.fragment.items.get(position);
    String title = f.title;
    String startdate = f.startdate;
    String departname = f.departname;
    view_hold.title.setText(title);
    // The department follows a fixed prefix that ends in two spaces; a null departname prints as
    // "null".
    view_hold.department.setText("来自  " + departname);
    // title and startdate are shown exactly as stored, with no formatting.
    view_hold.startDate.setText(startdate);
    return convertView;
  }
}
