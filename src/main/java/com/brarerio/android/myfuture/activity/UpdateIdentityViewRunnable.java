package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.WLSchoolInfo;
import com.brarerio.android.myfuture.service.UserService;

class UpdateIdentityViewRunnable implements Runnable {
    final AuthOrgServiceCallback2 host;

    UpdateIdentityViewRunnable(AuthOrgServiceCallback2 serviceCallback) {
        host = serviceCallback;
    }

    /**
     * Expects the fetched school info and its identy to be non-null when run. Labels also vary by
     * isSchool.
     */
    @Override
    public void run() {
        if (host.activity.isFinishing()) {
            // 不执行
            return;
        }

        // 更新: FetchSchoolInfoTask keeps the school info on the user when logged in, else in
        // WLSchoolInfo (the applicant here is usually logged out).
        String identy = UserService.getInstance().getUser() != null
                ? UserService.getInstance().getUser().mSchoolInfo.identy
                : WLSchoolInfo.mSchoolInfo.identy;
        if (identy.equals("00")) {
            // 待认证
            host.activity.hiddenLabel
                    .setText(host.activity.isSchool ? R.string.label_auth_org_wait_school
                            : R.string.label_auth_org_wait_org);
            // For identy "00" the label and search button show, while the next button and type row
            // are hidden.
            host.activity.hiddenLabel.setVisibility(View.VISIBLE);
            host.activity.searchButton.setVisibility(View.VISIBLE);
            host.activity.nextStepView.setVisibility(View.GONE);
            host.activity.typeRow.setVisibility(View.GONE);
        } else {
            // 申请
            host.activity.hiddenLabel
                    .setText(host.activity.isSchool ? R.string.label_auth_org_apply_school
                            : R.string.label_auth_org_apply_org);
            // For any other identy the apply label, type row and next button show, and the search
            // button is hidden.
            host.activity.hiddenLabel.setVisibility(View.VISIBLE);
            host.activity.typeRow.setVisibility(View.VISIBLE);
            host.activity.nextStepView.setVisibility(View.VISIBLE);
            host.activity.searchButton.setVisibility(View.GONE);
        }
    }
}
