/*
 * Handles a tap on a selection row. In location mode a tap either moves one level deeper or, at a
 * row with nothing below it, records the tapped code in defaultInput: level 0 always goes deeper,
 * level 1 goes deeper only when the code has districts, and level 2 always records. Outside
 * location mode every tap records. A non-empty defaultInput is then saved through
 * UserService.register under inputFieldName with a progress dialog; an empty one shows a "please
 * enter" toast.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;

/*
 *选择某项
 */
class SelectionClickListener implements View.OnClickListener {
    final SelectionAdapter adapter;
    private final int position;

    SelectionClickListener(SelectionAdapter selectionAdapter, int position) {
        adapter = selectionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionActivity.isFinishing()) {
            return;
        }

        if (adapter.selectionActivity.isLocation) {
            // 尝试定向到市和县
            if (adapter.selectionActivity.locationLevel == 0) {
                // 定向到市
                adapter.selectionActivity.areaCode = adapter.selectionActivity.items.get(position).code;
                // loadItems runs only after areaCode and locationLevel are updated.
                // notifyDataSetChanged then makes the adapter rebind rows for the new items and
                // level, and the early return keeps anything from being saved until a final choice
                // is made.
                adapter.selectionActivity.locationLevel++;
                adapter.selectionActivity.loadItems();
                adapter.selectionActivity.adapter.notifyDataSetChanged();
                adapter.selectionActivity.updateLocationHint();
                return;
            } else if (adapter.selectionActivity.locationLevel == 1) {
                // 尝试进入区县
                ArrayList<CodeItem> districts = AreaCodeLookup.getDistricts(adapter.selectionActivity.items.get(position).code);
                // For example, a city code with districts goes to level 2. If getDistricts returns
                // null or an empty list, that city code becomes the choice and is saved.
                if (districts != null && districts.size() != 0) {
                    adapter.selectionActivity.areaCode = adapter.selectionActivity.items.get(position).code;
                    adapter.selectionActivity.locationLevel++;
                    adapter.selectionActivity.loadItems();
                    adapter.selectionActivity.adapter.notifyDataSetChanged();
                    adapter.selectionActivity.updateLocationHint();
                    return;
                } else {
                    adapter.selectionActivity.defaultInput = adapter.selectionActivity.items.get(position).code;
                    adapter.selectionActivity.adapter.notifyDataSetChanged();
                }
            } else if (adapter.selectionActivity.locationLevel == 2) {
                adapter.selectionActivity.defaultInput = adapter.selectionActivity.items.get(position).code;
                adapter.selectionActivity.adapter.notifyDataSetChanged();
            }
        } else {
            adapter.selectionActivity.defaultInput = adapter.selectionActivity.items.get(position).code;
            adapter.selectionActivity.adapter.notifyDataSetChanged();
        }

        // If locationLevel were above 2 in location mode, defaultInput would keep its earlier
        // value and that value would be saved. A null or empty code leads to the toast instead.
        if (adapter.selectionActivity.defaultInput != null
                && adapter.selectionActivity.defaultInput.length() > 0) {
            DialogUtil.showProgressDialog((Context) adapter.selectionActivity,
                    "保存中...");
            UserService.getInstance().register(
                    adapter.selectionActivity.inputFieldName,
                    adapter.selectionActivity.defaultInput,
                    adapter.selectionActivity.callback);
        } else {
            Toast.makeText(adapter.selectionActivity,
                    "请输入", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
