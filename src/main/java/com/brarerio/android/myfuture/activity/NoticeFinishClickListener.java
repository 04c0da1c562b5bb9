/*
 * Click handler that closes ActivitySchoolNotice by calling finish() on each click, with no
 * isFinishing() test first.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class NoticeFinishClickListener implements View.OnClickListener {

    final ActivitySchoolNotice activity;

    NoticeFinishClickListener(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
