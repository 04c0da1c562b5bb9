/*
 * Toggles the details and more sections of the send-mail page, using the activity's expanded flag
 * as the current state and flipping it on each click. Collapsing also refreshes the e-mail line
 * from the current user. When no address is stored, it marks the e-mail as pending and opens the
 * input page to ask for one.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/**
 * 发送邮件页面伸缩点击监听器。
 */
class SendMailExpandClickListener implements View.OnClickListener
{
	//发送邮件页面引用。
	final ActivitySendMail sendMailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 发送邮件活动。
	 */
	SendMailExpandClickListener(ActivitySendMail activity)
	{
		this.sendMailActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view)
	{
		if(!this.sendMailActivity.isFinishing())
		{
			if(this.sendMailActivity.expanded)
			{
				User user = UserService.getInstance().getUser();
				this.sendMailActivity.expandIcon.setImageResource(R.drawable.switchbutton_off);
				this.sendMailActivity.detailsLayout.setVisibility(View.GONE);
				this.sendMailActivity.moreLayout.setVisibility(View.GONE);
				this.sendMailActivity.emailText.setText(user.email);
				//邮箱为空时提示用户输入邮箱地址。
				if(user.email == null || user.email.length() == 0)
				{
					// emailPending is set before the input page is launched, so the flag is
					// already in place when the result for request code 1 comes back.
					this.sendMailActivity.emailPending = true;
					Intent intent = new Intent(this.sendMailActivity, ActivityInput.class);
					intent.putExtra("title", "个人邮箱");
					intent.putExtra("input_field_name", "email");
					intent.putExtra("default_input", user.email);
					this.sendMailActivity.startActivityForResult(intent, 1);
				}
				// The flag flips to false whether or not the stored e-mail was empty.
				this.sendMailActivity.expanded = false;
			}
			else
			{
				this.sendMailActivity.expandIcon.setImageResource(R.drawable.switchbutton_on);
				this.sendMailActivity.detailsLayout.setVisibility(View.VISIBLE);
				this.sendMailActivity.moreLayout.setVisibility(View.VISIBLE);
				this.sendMailActivity.expanded = true;
			}
		}
	}
}
