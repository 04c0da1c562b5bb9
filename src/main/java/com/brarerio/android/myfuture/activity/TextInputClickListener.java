/*
 * Opens ActivityInput for a TextInputItem, passing its title and field name and its current value
 * as the default.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class TextInputClickListener implements android.view.View.OnClickListener {
   final TextInputItem owner;
   private final BaseActivity activity;

   TextInputClickListener(TextInputItem owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!activity.isFinishing()) {
         // pendingCode 2 marks this launcher; request code 1 is shared with the other form
         // launchers.
         activity.pendingCode = 2;

         Intent intent = new Intent(activity,
               ActivityInput.class);
         intent.putExtra("title", this.owner.title);
         intent.putExtra("input_field_name", this.owner.fieldName);
         intent.putExtra("default_input", this.owner.value);
         activity.startActivityForResult(intent, 1);
      }
   }
}
