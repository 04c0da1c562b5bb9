/*
 * List adapter over ActivityListSelection.items. Each row shows the item name, a check image
 * (img1) on the code that matches defaultInput, and an arrow image (img2) where the row can be
 * opened into a deeper level. In location mode the list has three levels, locationLevel 0 to 2,
 * and the check is matched by code prefix. Each row's text gets a fresh SelectionClickListener for
 * its position, which does the choosing and the moving between levels.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

import java.util.ArrayList;

/**
 * @describe 列表项的adapter
 */
class SelectionAdapter extends BaseAdapter {
    final ActivityListSelection selectionActivity;

    SelectionAdapter(ActivityListSelection selectionActivity) {
        this.selectionActivity = selectionActivity;
    }

    @Override
    public int getCount() {
        return this.selectionActivity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.selectionActivity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; a new one is inflated without a parent.
        if (convertView == null) {
            // 创建视图
            convertView = this.selectionActivity.getLayoutInflater().inflate(R.layout.item_list_item, null);
        }

        // Out-of-range positions return the row untouched instead of reading items.
        if (position < 0 || position >= this.selectionActivity.items.size()) {
            // 防止错误访问
            return convertView;
        }

        ImageView img = (ImageView) convertView.findViewById(R.id.img1);
        if (this.selectionActivity.isLocation) {
            if (this.selectionActivity.defaultInput != null && this.selectionActivity.defaultInput.length() > 0) {
                // 显示当前的选择
                if (this.selectionActivity.locationLevel == 0) {
                    // At level 0, defaultInput must have at least two characters. For example,
                    // "110105" becomes "110000", so the row with code "110000" gets the check.
                    if ((this.selectionActivity.defaultInput.substring(0, 2) + "0000").equalsIgnoreCase(this.selectionActivity.items.get(position).code)) {
                        img.setVisibility(View.VISIBLE);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                } else if (this.selectionActivity.locationLevel == 1) {
                    // At level 1, defaultInput needs at least four characters. "110105" becomes
                    // "110100"; a full-code match also counts, which covers a city chosen at level
                    // 1 because it had no districts.
                    if ((this.selectionActivity.defaultInput.substring(0, 4) + "00").equalsIgnoreCase(this.selectionActivity.items.get(position).code)
                            || this.selectionActivity.defaultInput.equalsIgnoreCase(this.selectionActivity.items.get(position).code)) {
                        img.setVisibility(View.VISIBLE);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                } else if (this.selectionActivity.locationLevel == 2) {
                    // At level 2, only an exact case-insensitive match is checked.
                    if (this.selectionActivity.defaultInput.equalsIgnoreCase(this.selectionActivity.items.get(position).code)) {
                        img.setVisibility(View.VISIBLE);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Outside location mode the match is exact and ignores case; a null defaultInput hides
            // every check.
            if (this.selectionActivity.defaultInput != null && this.selectionActivity.defaultInput.equalsIgnoreCase(this.selectionActivity.items.get(position).code)) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }

        ImageView img2 = (ImageView) convertView.findViewById(R.id.img2);
        // The arrow follows the same conditions SelectionClickListener uses to go one level
        // deeper: always at level 0, at level 1 only when districts exist, and never at level 2 or
        // outside location mode.
        if (this.selectionActivity.isLocation) {
            // 尝试定向到市和县
            if (this.selectionActivity.locationLevel == 0) {
                // 定向到市
                img2.setVisibility(View.VISIBLE);
            } else if (this.selectionActivity.locationLevel == 1) {
                // 区县
                ArrayList<CodeItem> districts = AreaCodeLookup.getDistricts(this.selectionActivity.items.get(position).code);
                // The district lookup runs for every row bound at level 1; a null or empty result
                // hides the arrow.
                if (districts != null && districts.size() != 0) {
                    img2.setVisibility(View.VISIBLE);
                } else {
                    img2.setVisibility(View.GONE);
                }
            } else {
                // 已经到区县了
                img2.setVisibility(View.GONE);
            }
        } else {
            img2.setVisibility(View.GONE);
        }

        TextView txt = (TextView) convertView.findViewById(R.id.textView1);
        txt.setText(this.selectionActivity.items.get(position).name);
        // A new listener is set on each bind, so a recycled row always carries the position it now
        // shows.
        txt.setOnClickListener(new SelectionClickListener(this, position));

        return convertView;
    }
}
