package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * 职业分享详情页面显示按钮点击监听器。
 */
class ShareDetailShowClickListener implements View.OnClickListener
{
	//职业分享详情页面引用。
	final ActivityShareDetail shareDetailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 职业分享详情页面。
	 */
	ShareDetailShowClickListener(ActivityShareDetail activity)
	{
		this.shareDetailActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		//已关闭或动画中则忽略。
		if(!this.shareDetailActivity.isFinishing() && !this.shareDetailActivity.isAnimating
				&& this.shareDetailActivity.showButton.getVisibility() != View.INVISIBLE)
		{
			// Created once and cached. The pivot matches the hide animation, so the content grows
			// back from zero to full size from the same point.
			if(this.shareDetailActivity.showAnimation == null)
			{
				//创建显示动画。
				this.shareDetailActivity.showAnimation = new ScaleAnimation(0, 1, 0, 1,
						ScaleAnimation.ABSOLUTE, this.shareDetailActivity.showButton.getLeft(), ScaleAnimation.RELATIVE_TO_SELF, 0);
				this.shareDetailActivity.showAnimation.setDuration(500);
				this.shareDetailActivity.showAnimation.setAnimationListener(new ShareDetailShowAnimationListener(this));
			}
			// contentView is made VISIBLE before the animation starts so that it is drawn;
			// ShareDetailShowAnimationListener completes the show when this animation ends.
			this.shareDetailActivity.contentView.setVisibility(View.VISIBLE);
			this.shareDetailActivity.contentView.startAnimation(this.shareDetailActivity.showAnimation);
			this.shareDetailActivity.isAnimating = true;
		}
	}
}
