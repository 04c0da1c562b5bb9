/*
 * Form field whose shown value appends, after defaultValue, the dictionary name for selectedCode
 * from the table named dictName. refreshDisplayText rebuilds the text in the constructor and in
 * setSelectedCode, and bind attaches an InputFieldClickListener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import java.util.ArrayList;

public class SingleSelectItem extends FormField {
   String dictName;

   String selectedCode;

   int mode;

   SingleSelectItem(int prepose, int mainView, String title,
         String fieldName, String defaultValue, int mode, String dictName,
         String selectedCode) {
      super(prepose, mainView, title, fieldName, defaultValue);
      this.dictName = dictName;
      this.selectedCode = selectedCode;
      this.mode = mode;

      this.refreshDisplayText();
   }

   void refreshDisplayText() {
      // Rebuilt from defaultValue on every call, so an earlier selection never lingers.
      this.value = defaultValue;

      // 获取数据字典中数据
      LookupTable table = ProfileDictionary.getInstance()
            .getTableByName(this.dictName);
      ArrayList<CodeItem> items = table.getEntries(null, null);

      // 有关联值存储
      if(this.selectedCode != null && this.selectedCode.length() > 0) {
         // Only the first case-insensitive match is used: with default "Engineer" and a code whose
         // entry is named "Senior", the value becomes "Engineer", a line break, then "（Senior）".
         // If no entry matches, defaultValue is left as it is.
         for(int i = 0; i < items.size(); i++) {
            if(items.get(i).code.equalsIgnoreCase(this.selectedCode)) {
               // 如果已有值，则需要先进行换行
               if(value.length() > 0) {
                  value += "\r\n";
               }
               value += ("（" + items.get(i).name + "）");
               break;
            }
         }
      }
   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      super.bind(ancestor, activity);

      InputFieldClickListener listener = new InputFieldClickListener(
            this, activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }

   /**
    * @param selectedCode
    *           要设置的 selectedCode
    */
   public void setSelectedCode(String selectedCode) {
      this.selectedCode = selectedCode;

      this.refreshDisplayText();
   }

}
