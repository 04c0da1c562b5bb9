/*
 * Finishes the expand started by ShareDetailShowClickListener. On animation end it detaches the
 * animation, sets the content as VISIBLE again, hides the expand button and clears isAnimating so
 * that further clicks are accepted.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 分享详情显示动画监听器。
 */
class ShareDetailShowAnimationListener implements Animation.AnimationListener
{
	//职业分享详情显示点击监听器。
	final ShareDetailShowClickListener showClickListener;
	
	/**
	 * 构造函数。
	 * @param clickListener 职业详情页面显示点击监听器。
	 */
	ShareDetailShowAnimationListener(ShareDetailShowClickListener clickListener)
	{
		this.showClickListener = clickListener;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	public void onAnimationEnd(Animation animation)
	{
		//清除动画，显示内容并隐藏展开按钮。
		this.showClickListener.shareDetailActivity.contentView.setAnimation(null);
		this.showClickListener.shareDetailActivity.contentView.setVisibility(View.VISIBLE);
		// An INVISIBLE expand button is the state ShareDetailShowClickListener checks to refuse
		// another show, while the non-GONE content view lets the hide listener act again.
		this.showClickListener.shareDetailActivity.showButton.setVisibility(View.INVISIBLE);
		this.showClickListener.shareDetailActivity.isAnimating = false;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	public void onAnimationStart(Animation animation)
	{
	}
}
