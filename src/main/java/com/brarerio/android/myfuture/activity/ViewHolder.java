/*
 * Caches the icon, title, subtitle and action views of one AttentionAdapter row, so getView can
 * skip repeated findViewById calls.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

   final AttentionAdapter adapter;

   ViewHolder(AttentionAdapter adapter) {
      this.adapter = adapter;
   }

   ImageView iconView;

   TextView titleView;

   TextView subtitleView;

   ImageView actionView;
}
