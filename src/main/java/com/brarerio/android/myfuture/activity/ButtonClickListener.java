/*
 * When the contact fragment's layout is tapped, shows a dialog through DialogUtil, but only while
 * the fragment has an activity that is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class ButtonClickListener
  implements View.OnClickListener
{
  final ContactFragment owner;

  ButtonClickListener(ContactFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    if ((this.owner.getActivity() != null) && (!this.owner.getActivity().isFinishing()))
      DialogUtil.showDialog(this.owner.getActivity(), false, false);
  }
}
