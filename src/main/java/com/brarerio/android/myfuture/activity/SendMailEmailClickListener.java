/*
 * Opens the generic input page so the user can edit the e-mail address for the send-mail page,
 * prefilled with the current user's stored e-mail. The edited value comes back to ActivitySendMail
 * as an activity result.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/**
 * 发送邮件页面邮箱点击监听器。
 */
class SendMailEmailClickListener implements View.OnClickListener
{
	//发送邮件页面引用。
	final ActivitySendMail sendMailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 发送邮件活动。
	 */
	SendMailEmailClickListener(ActivitySendMail activity)
	{
		this.sendMailActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v)
	{
		if(!this.sendMailActivity.isFinishing())
		{
			//转到输入邮箱地址页面。
			User user = UserService.getInstance().getUser();
			Intent intent = new Intent(this.sendMailActivity, ActivityInput_forSendMail.class);
			intent.putExtra("title", "个人邮箱");
			intent.putExtra("input_field_name", "email");
			intent.putExtra("default_input", user.email);
			// Request code 1 is also used by the job, sign and expand listeners, so a result
			// cannot be told apart by its request code alone.
			this.sendMailActivity.startActivityForResult(intent, 1);
		}
	}
}
