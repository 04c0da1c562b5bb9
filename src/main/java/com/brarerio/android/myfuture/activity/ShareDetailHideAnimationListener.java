/*
 * Completes the collapse started by ShareDetailHideClickListener. When the shrink animation ends,
 * it detaches the animation from the content view, shows the expand button and clears the
 * activity's isAnimating flag. Clearing that flag lets both show and hide clicks through again.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 分享详情页面隐藏动画监听器。
 */
class ShareDetailHideAnimationListener implements Animation.AnimationListener
{
	//分享详情页面隐藏点击监听器。
	final ShareDetailHideClickListener hideClickListener;
	
	/**
	 * 构造。
	 * @param clickListener 分享详情页面隐藏点击监听器。
	 */
	ShareDetailHideAnimationListener(ShareDetailHideClickListener clickListener)
	{
		this.hideClickListener = clickListener;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	public void onAnimationEnd(Animation animation)
	{
		//清除动画并显示展开按钮。
		this.hideClickListener.shareDetailActivity.contentView.setAnimation(null);
		// Once the animation is detached, the content view, already GONE, stops being drawn. A
		// VISIBLE expand button is what ShareDetailShowClickListener requires before it will act.
		this.hideClickListener.shareDetailActivity.showButton.setVisibility(View.VISIBLE);
		this.hideClickListener.shareDetailActivity.isAnimating = false;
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
