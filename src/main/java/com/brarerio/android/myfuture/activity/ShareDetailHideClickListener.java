/*
 * Collapses the share-detail content with a half-second shrink animation that is created on first
 * use and cached on the activity. Clicks are ignored while the page is finishing, while any show
 * or hide animation runs, or when the content is already GONE.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * 职业分享详情页面隐藏监听器。
 * 响应用户点击隐藏按钮事件的监听器。
 */
class ShareDetailHideClickListener implements View.OnClickListener
{
	//职业详情页面引用。
	final ActivityShareDetail shareDetailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 职业详情页面引用。
	 */
	ShareDetailHideClickListener(ActivityShareDetail activity)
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
				&& this.shareDetailActivity.contentView.getVisibility() != View.GONE)
		{
			if(this.shareDetailActivity.hideAnimation == null)
			{
				// Scales both axes from 1 to 0 around an absolute x pivot at the expand button's
				// left coordinate and a y pivot at the content's top. For example, with getLeft()
				// at 600 the content shrinks toward x 600, y 0. The pivot is read only once, when
				// the animation is first built.
				this.shareDetailActivity.hideAnimation = new ScaleAnimation(1, 0, 1, 0,
						ScaleAnimation.ABSOLUTE, this.shareDetailActivity.showButton.getLeft(), ScaleAnimation.RELATIVE_TO_SELF, 0);
				this.shareDetailActivity.hideAnimation.setDuration(500);
				this.shareDetailActivity.hideAnimation.setAnimationListener(new ShareDetailHideAnimationListener(this));
			}
			this.shareDetailActivity.contentView.startAnimation(this.shareDetailActivity.hideAnimation);
			// GONE is set right after the animation starts. The parent keeps drawing a child that
			// still has an animation attached, so the shrink stays visible until the end listener
			// clears it.
			this.shareDetailActivity.contentView.setVisibility(View.GONE);
			this.shareDetailActivity.isAnimating = true;
		}
	}
}
