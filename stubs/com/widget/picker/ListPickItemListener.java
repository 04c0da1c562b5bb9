// Part of the com.widget.picker replacement: a tapped row of ListPickDialog is the pick, confirmed by its button.
package com.widget.picker;

import android.view.View;
import android.widget.AdapterView;

class ListPickItemListener implements AdapterView.OnItemClickListener {
    final ListPickDialog dialog;

    ListPickItemListener(ListPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(dialog, position);
        }
    }
}
