/*
 * Click handler on the school page that opens ActivitybbsAttention for a result with request code
 * 2, so ActivitySchool's onActivityResult can tell this result apart from the others.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class AttentionClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    AttentionClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity.getApplicationContext(), ActivitybbsAttention.class);
        activity.startActivityForResult(intent, 2);
    }

}
