/*
 * Handles taps on the visibility list using the same layout as ShowlevAdapter: a String entry is
 * the select-all row, and any other entry is the department one index lower.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShowlevItemClickListener implements AdapterView.OnItemClickListener       {
    final ActivityTeacherShareShowlev showlev;

    ShowlevItemClickListener(ActivityTeacherShareShowlev activity) {
        this.showlev = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
        if(showlev.optionList.get(index) instanceof String){
            // Flips "_showlev" between "01" and "02"; any other value is left as it is, though the
            // list still redraws.
            if(((String)TeacherShareNavigator.getInstance().shareValues.get("_showlev")).equals("01")){
                TeacherShareNavigator.getInstance().shareValues.put("_showlev", "02");
            }else if(((String)TeacherShareNavigator.getInstance().shareValues.get("_showlev")).equals("02")){
                TeacherShareNavigator.getInstance().shareValues.put("_showlev", "01");
            }
            showlev.departAdapter.notifyDataSetChanged();
        }else{
            // Index 4 toggles department 3, which matches the adapter's offset of one.
            showlev.toggleItem(index - 1);
        }
    }
}
