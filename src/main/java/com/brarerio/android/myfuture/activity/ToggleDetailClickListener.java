/*
 * Click handler that expands or collapses ActivityVG's detail layout and updates the hint text to
 * match.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;

class ToggleDetailClickListener implements android.view.View.OnClickListener {
   
   final ActivityVG activity;
   
   ToggleDetailClickListener(ActivityVG activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!this.activity.isFinishing()) {
         this.activity.tvHint.setVisibility(View.VISIBLE);// 显示提示文字
         // When enabledFlag is true this tap expands the layout and shows tip_tap_down, then the
         // flag flips to false, so the next tap collapses it and shows tip_tap_up.
         if(this.activity.enabledFlag) {
            this.activity.tvHint.setText(R.string.tip_tap_down);
            this.activity.layoutInfo.setVisibility(View.VISIBLE);// 显示具体内容
         } else {
            this.activity.tvHint.setText(R.string.tip_tap_up);
            this.activity.layoutInfo.setVisibility(View.GONE);// 隐藏具体内容
         }
         this.activity.enabledFlag = !this.activity.enabledFlag;
      }
   }

}
