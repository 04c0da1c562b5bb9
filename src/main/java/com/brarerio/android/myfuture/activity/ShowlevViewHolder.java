/*
 * Holds the title and check-mark views of one ShowlevAdapter row, which is stored as the row's tag
 * for reuse.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShowlevViewHolder  {
    final ActivityTeacherShareShowlev showlev;
    TextView titleView;
    ImageView checkIcon;

    ShowlevViewHolder(ActivityTeacherShareShowlev showlev) {
        this.showlev = showlev;
    }
}
