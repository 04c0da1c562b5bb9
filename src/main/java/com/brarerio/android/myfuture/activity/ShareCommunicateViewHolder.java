/*
 * Caches one row's title and check-mark views so ShareCommunicateAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareCommunicateViewHolder  {
    final ActivityTeacherShareCommunicate communicate;
    TextView titleView;
    ImageView checkIcon;

    ShareCommunicateViewHolder(ActivityTeacherShareCommunicate communicate) {
        this.communicate = communicate;
    }
}
