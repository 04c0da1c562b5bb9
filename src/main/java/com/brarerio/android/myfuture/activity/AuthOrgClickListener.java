/*
 * Opens a single-choice category dialog when an ActivityAuthOrg button is tapped, preselecting the
 * activity's current categoryIndex and passing the options to a SettingChoiceDialogListener that
 * handles the choice.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.util.DialogUtil;

class AuthOrgClickListener implements View.OnClickListener {

  AuthOrgClickListener(ActivityAuthOrg a, String[] options) {
    activity = a;
    this.options = options;
  }
  
  @Override
  public void onClick(View btn) {
    // No dialog is opened for an activity that is already finishing.
    if (activity.isFinishing()) return;
    DialogUtil.showStringArrayDialog(activity, false, activity.getString(R.string.setting_choose_category_dialog_title),
        options, activity.categoryIndex,
        new SettingChoiceDialogListener(this, options));
  }

  final ActivityAuthOrg activity;
  private final String[] options;
}
