/*
 * Forwards any click on its view to submitTitle on the title-entry activity.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareTitleClickListener implements View.OnClickListener       {
    final ActivityTeacherShareTitle title;

    ShareTitleClickListener(ActivityTeacherShareTitle title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        title.submitTitle();        
    }
}
