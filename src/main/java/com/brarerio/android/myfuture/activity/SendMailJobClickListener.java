/*
 * Opens the generic input page for the job the mail applies for, under field name want. It is
 * prefilled with the text now in the page's job field rather than with a stored user value.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.myfuture.service.UserService;

/**
 * 发送邮件页面工作点击监听器。
 */
class SendMailJobClickListener implements View.OnClickListener
{
	//发送邮件页面引用。
	final ActivitySendMail sendMailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 发送邮件活动。
	 */
	SendMailJobClickListener(ActivitySendMail activity)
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
			//转到输入投递职位页面。
			UserService.getInstance().getUser();
			Intent intent = new Intent(this.sendMailActivity, ActivityInput_forSendMail.class);
			intent.putExtra("title", "投递职位");
			intent.putExtra("input_field_name", "want");
			// Reads the live text view, so an edit made earlier on this page is offered again as
			// the default.
			intent.putExtra("default_input", this.sendMailActivity.jobText.getText().toString());
			this.sendMailActivity.startActivityForResult(intent, 1);
		}
	}
}
