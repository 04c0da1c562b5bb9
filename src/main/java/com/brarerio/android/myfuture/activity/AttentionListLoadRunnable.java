/*
 * Applies one page of subscription-list results to ActivitybbsAttention. The data is a map holding
 * the entries under "list" and a page count under "max". Each entry is appended to items with one
 * matching flag in pageItems, so the two lists grow together. Verified or enterprise users get
 * flags computed from their unsubscribed list, while other users get false for every entry and
 * hasMore is switched off. Every branch ends by refreshing the adapter and completing the
 * pull-to-refresh.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.model.Attention;
import com.brarerio.android.myfuture.service.UserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings("unchecked")
class AttentionListLoadRunnable implements Runnable {

   final ActivitybbsAttention activity;

   AttentionListLoadRunnable(ActivitybbsAttention activity, Object data) {
      this.activity = activity;
      this.data = data;
   }

   private final Object data;

   @Override
   public void run() {
      // Skipped once the activity is finishing, so the views of a closing screen are never
      // touched.
      if(!this.activity.isFinishing()) {
         HashMap<String, Object> m = (HashMap<String, Object>) this.data;
         Vector<Attention> attentions = (Vector<Attention>) m.get("list");

         this.activity.maxPage = (Integer) m.get("max");

         // 接收到返回数据
         if(attentions != null) {
            this.activity.items.addAll(attentions);
            if(UserService.getInstance().isVerified()
                  || UserService.getInstance().isEnterprise()) {
               for(Attention a : attentions) {
                  // An entry counts as subscribed unless its sectorid appears in
                  // uid_nobbssubscription; with that list holding "12", entries "12" and "15" get
                  // false and true.
                  boolean nsMatched = true;
                  for(Iterator<String> i = UserService.getInstance()
                        .getUser().uid_nobbssubscription.iterator(); i
                        .hasNext();) {
                     String sid = i.next();
                     if(sid.equals(a.sectorid)) {
                        nsMatched = false;
                     }
                  }
                  this.activity.pageItems.add(nsMatched);
               }
               // The page number advances only when a list arrives; an error leaves it unchanged.
               this.activity.pageNo++;
               this.activity.adapter.notifyDataSetChanged();
               this.activity.listView.onRefreshComplete();
            } else {
               for(Attention a : attentions) {
                  this.activity.pageItems.add(false);
               }
               this.activity.adapter.notifyDataSetChanged();
               this.activity.listView.onRefreshComplete();
               this.activity.hasMore = false;
               this.activity.pageNo++;
            }
         } else {
            // 请求数据出错
            Toast.makeText(this.activity,
                  "请求数据出错", Toast.LENGTH_SHORT).show();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.onRefreshComplete();
         }
      }
   }
}
