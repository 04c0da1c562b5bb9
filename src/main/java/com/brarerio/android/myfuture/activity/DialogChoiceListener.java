/*
 * Dialog listener that stores the tapped list row in the activity's industryIndex and, on the
 * positive button, writes the option at that index into industryView.
 */
package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
   private final String[] options;

   final AuthOrgClickListener2 owner;

   DialogChoiceListener(AuthOrgClickListener2 owner,
         String[] options) {
      this.owner = owner;
      this.options = options;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Row taps give an index of zero or more, while button codes are negative, so the two cases
      // never overlap.
      if(which >= 0) {
         this.owner.activity.industryIndex = which;
      } else if(which == DialogInterface.BUTTON_POSITIVE) {

         this.owner.activity.industryView.setText(options[this.owner.activity.industryIndex]);
      }
   }

}
