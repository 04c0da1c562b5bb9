/*
 * Form field whose shown value joins defaultValue with the dictionary names of the codes held in
 * secondaryValue. refreshDisplayText rebuilds that text in the constructor and on every
 * setSecondaryValue, and bind attaches MultiSelectClickListener to open the selection screen.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import java.util.ArrayList;

public class MultiSelectItem extends FormField {
   String secondaryField;

   String secondaryValue;

   MultiSelectItem(int prepose, int mainView, String title,
         String fieldName, String defaultValue, String secondaryField,
         String secondaryValue) {
      super(prepose, mainView, title, fieldName, defaultValue);
      this.secondaryField = secondaryField;
      this.secondaryValue = secondaryValue;

      this.refreshDisplayText();
   }

   void refreshDisplayText() {
      // Starts from defaultValue, or from empty text when it is null, so the text is rebuilt from
      // scratch on each call.
      this.value = defaultValue != null ? defaultValue : "";

      // 获取数据字典中数据
      LookupTable table = ProfileDictionary.getInstance()
            .getTableByName(this.secondaryField);
      // The dictionary table for secondaryField must exist, since getEntries is called on it
      // directly.
      ArrayList<CodeItem> items = table.getEntries(null, null);

      // 如果存在二级数据值
      if(this.secondaryValue != null && this.secondaryValue.length() > 0) {
         // Names come out in dictionary order, not input order, and the break allows one match per
         // entry: with dictionary a→Alpha and b→Beta and secondaryValue "b、a", an empty default
         // gives "Alpha、Beta" and a default of "X" gives "X、Alpha、Beta". Codes missing from the
         // dictionary are dropped.
         String[] nscs = this.secondaryValue.split("、");
         for(int i = 0; i < items.size(); i++) {
            for(int j = 0; j < nscs.length; j++) {
               if(items.get(i).code.equalsIgnoreCase(nscs[j])) {
                  if(this.value != null && this.value.length() > 0) {
                     this.value += "、";
                  }
                  this.value += (items.get(i).name);
                  break;
               }
            }
         }
      }
   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      super.bind(ancestor, activity);

      MultiSelectClickListener listener = new MultiSelectClickListener(
            this, activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }

   /**
    * @param secondaryValue
    *           要设置的 secondaryValue
    */
   public void setSecondaryValue(String secondaryValue) {
      this.secondaryValue = secondaryValue;
      this.refreshDisplayText();
   }

}
