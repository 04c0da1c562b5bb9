/*
 * Plain text form field: the constructor passes value through as FormField's defaultValue, and
 * bind attaches TextInputClickListener to open the text input screen.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

public class TextInputItem extends FormField {

   TextInputItem(int prepose, int mainView, String title,
         String fieldName, String value) {
      super(prepose, mainView, title, fieldName, value);
   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      super.bind(ancestor, activity);

      TextInputClickListener listener = new TextInputClickListener(
            this, activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }
}
