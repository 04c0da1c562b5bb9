/*
 * Passes the tapped position straight to shareSector; positions are the indices into jiaoliuList
 * that ShareCommunicateAdapter renders, and its getItemId returns the position itself.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

class ShareCommunicateItemClickListener implements AdapterView.OnItemClickListener         {
    final ActivityTeacherShareCommunicate communicate;

    ShareCommunicateItemClickListener(ActivityTeacherShareCommunicate communicate) {
        this.communicate = communicate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        communicate.shareSector(position);
    }
}
