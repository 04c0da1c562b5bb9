/*
 * Backs the subscription list of an ActivitybbsAttention. Rows are drawn from the activity's items
 * list, and the parallel pageItems list holds one subscribed flag per row. Each row's action icon
 * gets a ToggleSubscriptionClickListener, which calls toggleSubscription to show a progress dialog
 * and send the status change to UserService. SubscribeCallback later hands the outcome to
 * runnables that read statusCode, iconRes and failMessage from this adapter. All list state is
 * shared with the activity, so items and pageItems must stay the same length.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.Vector;

class AttentionAdapter extends BaseAdapter {

   final ActivitybbsAttention activity;

   AttentionAdapter(ActivitybbsAttention activity) {
      super();
      this.activity = activity;
   }

   /**
    * statusCode, iconRes and failMessage are overwritten by each toggleSubscription call, so the
    * callback runnables see the values of the most recent click.
    */
   String statusCode = "";

   int iconRes = 0;

   String failMessage = "";

   /**
    * Rebuilds the user's uid_nobbssubscription from scratch as the sectorid of every row whose
    * pageItems flag is false; for flags true, false, true over sectors A, B, C the list becomes
    * just B. It indexes pageItems by the items count, so both lists must be the same length.
    */
   final void saveUnsubscribed() {
      Vector<String> nobbssubscription = new Vector<String>();
      for(int i = 0; i < this.activity.items.size(); i++) {
         if(!this.activity.pageItems.get(i)) {
            nobbssubscription.add(this.activity.items.get(i).sectorid);
         }
      }
      UserService.getInstance().getUser().uid_nobbssubscription = nobbssubscription;
   }

   final void toggleSubscription(ImageView view, boolean isSubscribed,
         int position) {
      // 取消订阅该版，未订阅该版则进行订阅
      if(isSubscribed) {
         // A subscribed row sends "01" and gets the add icon on success; an unsubscribed row sends
         // "00" and gets the delete icon.
         statusCode = "01";
         iconRes = R.drawable.forum_menu_add_selector;
         failMessage = "取消订阅失败";
      } else {
         statusCode = "00";
         iconRes = R.drawable.forum_menu_delete_selector;
         failMessage = "订阅失败";
      }

      // The dialog stays up until SubscribeSuccessRunnable or SubscribeFailRunnable dismisses it.
      DialogUtil.showProgressDialog(this.activity, "请稍等");

      UserService.getInstance().updateStatus(
            UserService.getInstance().getUser().uid,
            statusCode,
            this.activity.items.get(position).sectorid,
            new SubscribeCallback(this, position, isSubscribed, view));
   }

   @Override
   public int getCount() {
      return this.activity.items.size();
   }

   @Override
   public Object getItem(int position) {
      return this.activity.items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      if(convertView == null) {
         // 初始化ViewHolder
         holder = new ViewHolder(this);
         convertView = LayoutInflater.from(this.activity).inflate(
               R.layout.item_my_attention, null);

         holder.iconView = (ImageView) convertView
               .findViewById(R.id.item_my_attention_iv);
         holder.titleView = (TextView) convertView
               .findViewById(R.id.item_my_attention_tv_name);
         holder.subtitleView = (TextView) convertView
               .findViewById(R.id.item_my_attention_tv_content);
         holder.actionView = (ImageView) convertView
               .findViewById(R.id.item_my_attention_tv_attention);
         convertView.setTag(holder);
      } else {
         // 如果convertView不为null，则直接通过getTag()取出ViewHolder对象
         holder = (ViewHolder) convertView.getTag();
      }

      ImageLoader.getInstance().displayImage(
            this.activity.items.get(
                  position).picurl,
            holder.iconView,
            MyApplication.getInstance().logoOptions);
      holder.titleView.setText(this.activity.items.get(position).sectorname);
      holder.subtitleView.setText(this.activity.items.get(position).proverbs);

      // 设置订阅按钮状态
      if(this.activity.pageItems.get(position)) {
         holder.actionView.setImageResource(R.drawable.forum_menu_delete_selector);
      } else {
         holder.actionView.setImageResource(R.drawable.forum_menu_add_selector);
      }

      // A new listener is attached on each bind, so a recycled row toggles the position it now
      // shows.
      holder.actionView
            .setOnClickListener(new ToggleSubscriptionClickListener(this,
                  position));

      // Toggles work only while hasMore is true; AttentionListLoadRunnable sets it false for users
      // who are neither verified nor enterprise, which leaves toggles drawn afterwards disabled.
      holder.actionView.setClickable(this.activity.hasMore);
      holder.actionView.setEnabled(this.activity.hasMore);

      return convertView;
   }
}
