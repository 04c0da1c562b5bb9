/*
 * Feeds activity.imageSlots to the image grid. Each slot is a ShareImageItem, shown either as a
 * remote image loaded through ImageLoader or as the add-picture placeholder. The adapter keeps no
 * list of its own, so the grid reflects the activity's slots each time it redraws. A click on a
 * cell starts an image request whose result is written back starting from that cell's position.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;

/**
 * Adapter for the image grid in ActivityJBCreateShare.
 */
class ShareImageAdapter extends BaseAdapter {

    final ActivityJBCreateShare activity;

    public ShareImageAdapter(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    /**
     * The cast assumes that every entry of imageSlots is a ShareImageItem.
     */
    public ShareImageItem getEntry(int idx) {
        return (ShareImageItem) activity.imageSlots.get(idx);
    }

    @Override
    public int getCount() {
        return activity.imageSlots.size();
    }

    @Override
    public Object getItem(int pos) {
        return getEntry(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids change when slots shift.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareImageViewHolder holder;
        // A new cell is inflated and its ImageView is cached in a holder. A recycled cell reuses
        // the holder stored in its view tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_jb_share_img_grid, (ViewGroup) null);
            holder = new ShareImageViewHolder(this);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.img_picture);
            convertView.setTag(holder);
        } else {
            holder = (ShareImageViewHolder) convertView.getTag();
        }

        // Binds every valid position, so a recycled view never keeps another slot's image
        if (position >= 0 && position < activity.imageSlots.size()) {
            ShareImageItem item = (ShareImageItem) activity.imageSlots.get(position);
            // Remote items fill the cell, cropped. Other items show the add-picture drawable
            // centered inside, whatever their path.
            if (item.isRemote) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(item.path, holder.image,
                        MyApplication.getInstance().thumbOptions);
            } else {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.image.setImageResource(R.drawable.addpic);
            }
            // A fresh listener is set on each bind, so a recycled cell reports its current
            // position rather than the one it was built for.
            holder.image.setOnClickListener(new ShareImageClickListener(this, position));
        }
        return convertView;
    }
}
