/*
 * Form field that, once bound, opens the selection input screen through SelectClickListener; the
 * constructor only forwards its arguments to FormField.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

public class SelectItem extends FormField {

   SelectItem(int prepose, int mainView, String title, String fieldName,
         String defaultValue) {
      super(prepose, mainView, title, fieldName, defaultValue);

   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      super.bind(ancestor, activity);

      SelectClickListener listener = new SelectClickListener(this, activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }
}
