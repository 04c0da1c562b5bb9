/*
 * Handles clicks on the job-type screen: each of four icons flips its own entry in jobSelected and
 * redraws, the confirm button submits, and the back button navigates with flag 2.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareJobClickListener implements View.OnClickListener     {
    final ActivityTeacherShareDetailJob job;

    ShareJobClickListener(ActivityTeacherShareDetailJob job) {
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        // Each check is a separate if rather than else-if, so every branch whose view id matches
        // runs; jobIcons and jobSelected must hold at least four entries.
        int id = v.getId();
        
        if (id == job.jobIcons[0].getId()) {
            // Flips the selection, for example false to true on the first tap and back to false on
            // the second, and then refreshIcons redraws from the flags.
            job.jobSelected[0] = !job.jobSelected[0];
            job.refreshIcons();
        }
        
        if (id == job.jobIcons[1].getId()) {
            job.jobSelected[1] = !job.jobSelected[1];
            job.refreshIcons();
        }
        
        if (id == job.jobIcons[2].getId()) {
            job.jobSelected[2] = !job.jobSelected[2];
            job.refreshIcons();
        }
        
        if (id == job.jobIcons[3].getId()) {
            job.jobSelected[3] = !job.jobSelected[3];
            job.refreshIcons();
        }
        
        if (id == job.confirmButton.getId()) {
            job.submitJobType();
        }
        
        if (id == job.backButton.getId()) {
            final int flag = 2;
            TeacherShareNavigator.getInstance().navigate(
                    flag,
                    job,
                    null
                    );             
        }
    }
}
