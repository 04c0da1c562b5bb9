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

  FavouriteAdapter(FavouriteFragment paramFavouriteFragment)
  {
    super(paramFavouriteFragment);
    this.fragment = paramFavouriteFragment;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FavouriteViewHolder view_hold;
    // Only null is checked; a recycled view must already carry a FavouriteViewHolder tag.
    if (paramView == null)
    {
      LayoutInflater lif = this.fragment.getLayoutInflater(null);
      paramView = lif.inflate(R.layout.list_item_favorite_article, null);
      view_hold = new FavouriteViewHolder(this.fragment);
      view_hold.startDate = (TextView)paramView.findViewById(R.id.fav_start_date);
      view_hold.department = (TextView)paramView.findViewById(R.id.fav_department);
      view_hold.title = (TextView)paramView.findViewById(R.id.fav_title);
      paramView.setTag(view_hold);
    }
    else
    {
      view_hold = (FavouriteViewHolder)paramView.getTag();
    }
    // No bounds check: paramInt must be a valid index into items.
    Favourite f = (Favourite)this.fragment.items.get(paramInt);
    String title = f.title;
    String startdate = f.startdate;
    String departname = f.departname;
    view_hold.title.setText(title);
    // A null departname is rendered as the text "null" by string concatenation.
    view_hold.department.setText("来自  " + departname);
    view_hold.startDate.setText(startdate);
    return paramView;
  }
}
