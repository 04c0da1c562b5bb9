/*
 * Feeds the teacher share screen's image grid straight from the activity's shared imageItems list,
 * so the count and the items reflect that list directly. getView reuses cells through an
 * ImageViewHolder tag. It shows an uploaded item's URL through the image loader, or a placeholder
 * otherwise. It attaches an ImageClickListener that picks images starting from that position.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;

/***
 * 图片网格适配器
 */
class ImageGridAdapter extends BaseAdapter {
    final ActivityJBCreateShareTeacher teacher;

    public ImageGridAdapter(ActivityJBCreateShareTeacher teacher) {
        super();
        this.teacher = teacher;
    }

    /**
     * Every element of imageItems must be a ShareImageItem2, or this cast fails.
     */
    public ShareImageItem2 getImageItem(int position) {
        return (ShareImageItem2) teacher.imageItems.get(position);
    }

    @Override
    public int getCount() {
        return teacher.imageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the ID, so an ID follows the slot, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder kept as its tag
        // saves the findViewById lookup on reuse.
        if (convertView == null) {
            convertView = teacher.getLayoutInflater().inflate(R.layout.layout_image_item, null);
            holder = new ImageViewHolder(ImageGridAdapter.this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);

        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Binds the view for every valid position, so a recycled view never keeps the image and
        // listener of its previous position.
        if (position >= 0) {
            if (position < teacher.imageItems.size()) {
                ShareImageItem2 item = (ShareImageItem2) teacher.imageItems.get(position);

                // The scale type is set in both branches, so a recycled cell never keeps the mode
                // used for its previous item.
                if (item.uploaded) {//加载图片
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.getInstance().displayImage(item.url, holder.imageView, MyApplication.getInstance().thumbOptions);

                } else {//显示默认图片
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    holder.imageView.setImageResource(R.drawable.no_img);
                }

                // A new listener on each bind ties the click to the current position and replaces
                // the one the recycled view carried.
                holder.imageView.setOnClickListener(new ImageClickListener(
                        ImageGridAdapter.this, position));
            }
        }

        return convertView;
    }
}
