package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;

/**
 * 选项对话框的监听器。
 * 用于实现用户在选项对话框点击选项并确认时的更新。
 */
class SettingChoiceDialogListener implements DialogInterface.OnClickListener
{
	//打开选项对话框的点击监听器
	final AuthOrgClickListener choiceDialog;
	//选项数据源
	private final String[] items;

	/**
	 * items must be the same array shown in the dialog, because categoryIndex indexes into it.
	 */
	SettingChoiceDialogListener(AuthOrgClickListener dialog, String[] items)
	{
		this.choiceDialog = dialog;
		this.items = items;
	}

	/**
	 * 事件响应函数。
	 * @param which 点击的选项序号或按钮的id。
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		if(which >= 0)
		{
			//>=0表示用户点选了某一项，此时暂时没有必要更新当前显示的信息。
			this.choiceDialog.activity.categoryIndex = which;
		}
		else if(which == -1)
		{   //-1表示用户单击了确定按钮，此时需要刷新显示信息为用户选中的那一项。
			// -1 is DialogInterface.BUTTON_POSITIVE. Without a tap first, the earlier
			// categoryIndex is shown, so it must already be within items.
			this.choiceDialog.activity.categoryView.setText(this.items[this.choiceDialog.activity.categoryIndex]);
		}
	}
}
