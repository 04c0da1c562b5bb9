/*
 * Form field whose view, once bound, opens the auto-complete input screen through
 * AutoCompleteClickListener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

public class AutoCompleteItem extends FormField {

   int hintValue;

   AutoCompleteItem(int prepose, int mainView, String title,
         String fieldName, String defaultValue, int hint, String value) {
      super(prepose, mainView, title, fieldName, defaultValue);
      this.hintValue = hint;
      // Assigned after the superclass constructor, so the value argument is what
      // AutoCompleteClickListener sends as default_input.
      this.value = value;
   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      super.bind(ancestor, activity);

      AutoCompleteClickListener listener = new AutoCompleteClickListener(
            this, activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }
}
