/*
 * Opens ActivityInputSelJob for a MultiSelectItem, passing its title, field name and display text,
 * plus the secondary field and its raw code string as field_2 and value_2.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class MultiSelectClickListener implements android.view.View.OnClickListener {
   final MultiSelectItem owner;
   private final BaseActivity activity;

   MultiSelectClickListener(MultiSelectItem owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!activity.isFinishing()) {
         // Sets pendingCode to 7 before launching with request code 1, the code the other form
         // launchers also use.
         activity.pendingCode = 7;

         Intent intent = new Intent(activity,
               ActivityInputSelJob.class);
         intent.putExtra("title", this.owner.title);
         intent.putExtra("input_field_name", this.owner.fieldName);
         intent.putExtra("default_input", this.owner.value);
         intent.putExtra("field_2", this.owner.secondaryField);
         intent.putExtra("value_2", this.owner.secondaryValue);
         activity.startActivityForResult(intent, 1);
      }
   }
}
