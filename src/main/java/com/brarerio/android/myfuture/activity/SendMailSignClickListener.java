/*
 * Opens the generic input page for the mail signature, under field name mark, prefilled with
 * whatever the page's signature text view shows now.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/**
 * 发送邮件页面签名点击监听器。
 */
class SendMailSignClickListener implements View.OnClickListener
{
	//发送邮件页面引用。
	final ActivitySendMail sendMailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 发送邮件活动。
	 */
	SendMailSignClickListener(ActivitySendMail activity)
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
			//转到输入签名页面。
			Intent intent = new Intent(this.sendMailActivity, ActivityInput_forSendMail.class);
			intent.putExtra("title", "签名");
			intent.putExtra("input_field_name", "mark");
			intent.putExtra("default_input", this.sendMailActivity.signText.getText().toString());
			// Uses request code 1 like the e-mail and job listeners; only the input_field_name
			// extra differs between them.
			this.sendMailActivity.startActivityForResult(intent, 1);
		}
	}
}
