/*
 * Receives the result of a follow or unfollow request and moves it onto the public-number
 * activity's UI thread: a failure task shows the message, and a success task flips the row's
 * state.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.ServiceCallback;

class FollowCallback implements ServiceCallback {

  FollowCallback(PublicNumFollowClickListener l, int pos, View v) {
    clickListener = l;
    position = pos;
    view = v;
  }
  
  @Override
  public void onServiceExecuteFailed(Object result) {
    // The view work is posted through runOnUiThread, so it runs on the UI thread whichever thread
    // invokes this callback.
    clickListener.adapter.activity.runOnUiThread(new FollowFailureTask(this, result));
  }

  @Override
  public void onServiceExecuteSuccess(Object result) {
    clickListener.adapter.activity.runOnUiThread(new FollowSuccessTask(this, position, view));
  }

  final PublicNumFollowClickListener clickListener;
  private final int position;
  private final View view;
}
