/*
 * Handles the range-choice screen: the back button finishes it, and each of the two range rows
 * shows its own check icon, hides the other and navigates with flag 26 through
 * TeacherShareNavigator. The bundle carries "_showlev", "01" for the first row and "02" for the
 * second, the same values that the visibility list toggles between.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class StdFanWeiClickListener implements View.OnClickListener{

    final ActivityTeacherShareStdFanWei activity;

    StdFanWeiClickListener(ActivityTeacherShareStdFanWei activity){
        this.activity= activity;
    }
    
    @Override
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.btn_back://返回
                activity.finish();
                break;
            case R.id.layout_range_one:
                activity.ivRangeOne.setVisibility(View.VISIBLE);
                activity.ivRangeTwo.setVisibility(View.INVISIBLE);
                // Each case builds its own Bundle, so the two range choices never share values.
                Bundle bundle = new Bundle();
                bundle.putString("_showlev","01");
                TeacherShareNavigator.getInstance().navigate(26, activity, bundle);
                break;
            case R.id.layout_range_two:
                activity.ivRangeTwo.setVisibility(View.VISIBLE);
                activity.ivRangeOne.setVisibility(View.INVISIBLE);
                Bundle b = new Bundle();
                b.putString("_showlev","02");
                TeacherShareNavigator.getInstance().navigate(26, activity, b);
                break;
            // Clicks on any other view id do nothing.
            default:
                break;
        }
    }
}
