package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

/**
 * Confirm button of ActivityAuthOrg. A school known to the "schid" table is looked up first, so
 * saveListener (UpdateIdentityViewRunnable) can show whether its application is under review;
 * a new school or an organisation goes straight to the application rows.
 */
class AuthOrgConfirmClickListener implements View.OnClickListener {
    final ActivityAuthOrg activity;

    AuthOrgConfirmClickListener(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        String name = (activity.isSchool ? activity.schoolSearch : activity.inputName).getText().toString();
        if (name.length() == 0) {
            Toast.makeText(activity, activity.isSchool ? "学校名称不能为空，请输入！" : "机构名称不能为空，请输入！", Toast.LENGTH_SHORT).show();
            return;
        }
        String schid = activity.isSchool ? activity.schoolPrefs.findKey(name) : null;
        if (schid != null) {
            UserService.getInstance().fetchCourses(schid, activity.saveListener);
            return;
        }
        activity.hiddenLabel.setText(activity.isSchool ? R.string.label_auth_org_apply_school
                : R.string.label_auth_org_apply_org);
        activity.hiddenLabel.setVisibility(View.VISIBLE);
        activity.typeRow.setVisibility(View.VISIBLE);
        activity.extraRow.setVisibility(View.VISIBLE);
        activity.nextStepView.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
    }
}
