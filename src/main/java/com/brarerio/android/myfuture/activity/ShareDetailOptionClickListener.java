/*
 * Handles taps on the option rows of the share-detail screen by comparing the tapped view's id
 * with each layout's id in separate if checks. Two rows flip shareType and redraw the screen, and
 * the others open a date picker or navigate with flag 18.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class ShareDetailOptionClickListener implements View.OnClickListener   {
    final ActivityTeacherShareDetailActivity activity;

    ShareDetailOptionClickListener(ActivityTeacherShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        // The start row toggles shareType between "11" and "10", and any other value, including
        // "12", becomes "11"; for example "12" goes to "11" on one tap and "10" on the next.
        if (id == activity.startLayout.getId()) {
            if (activity.shareType.equals("11"))
                activity.shareType = "10";
            else
                activity.shareType = "11";
            
            activity.refreshView();
        }
        
        // Mirrors the start row with "12": tapping here while shareType is "11" moves it to "12",
        // so the single string keeps at most one of the two rows chosen.
        if (id == activity.endLayout.getId()) {
            if (activity.shareType.equals("12"))
                activity.shareType = "10";
            else
                activity.shareType = "12";
            
            activity.refreshView();
        }
        
        if (id == activity.addressLayout.getId()) {
            DialogUtil.showDatePickerStringDialog(activity, true, new ShareDetailDatePickerListener(this));
        }
        
        if (id == activity.dateLayout.getId()) {
            activity.requestManager.navigate(
                    18,
                    activity,
                    null);              
        }       
    }
}
