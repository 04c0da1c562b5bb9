/*
 * Closes the title-entry activity by calling finish when its view is clicked.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareTitleCloseListener implements View.OnClickListener   {
    final ActivityTeacherShareTitle title;

    ShareTitleCloseListener(ActivityTeacherShareTitle title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        title.finish();         
    }
}
