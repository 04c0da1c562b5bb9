/*
 * Opens ActivityInputAutoComplete for an AutoCompleteItem, passing its title, field name, current
 * value and hint resource.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class AutoCompleteClickListener implements android.view.View.OnClickListener {
   final AutoCompleteItem owner;
   private final BaseActivity activity;

   AutoCompleteClickListener(AutoCompleteItem owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!activity.isFinishing()) {
         // This launcher sets pendingCode to 3; request code 1 is shared with the other form
         // launchers, which differ only in the pendingCode they set first.
         activity.pendingCode = 3;

         Intent intent = new Intent(activity,
               ActivityInputAutoComplete.class);
         intent.putExtra("title", this.owner.title);
         intent.putExtra("input_field_name", this.owner.fieldName);
         intent.putExtra("default_input", this.owner.value);
         intent.putExtra("hint", this.owner.hintValue);
         activity.startActivityForResult(intent, 1);
      }
   }
}
