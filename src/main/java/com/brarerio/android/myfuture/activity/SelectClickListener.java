/*
 * Opens ActivityInputSelWithCustom for a SelectItem, passing its title and field name and its
 * current value as the default.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class SelectClickListener implements android.view.View.OnClickListener {
   final SelectItem owner;
   private final BaseActivity activity;

   SelectClickListener(SelectItem owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!activity.isFinishing()) {
         // pendingCode 6 marks this launcher; request code 1 is the same one the other form
         // launchers use.
         activity.pendingCode = 6;

         Intent intent = new Intent(activity,
               ActivityInputSelWithCustom.class);
         intent.putExtra("title", this.owner.title);
         intent.putExtra("input_field_name", this.owner.fieldName);
         intent.putExtra("default_input", this.owner.value);
         activity.startActivityForResult(intent, 1);
      }
   }
}
