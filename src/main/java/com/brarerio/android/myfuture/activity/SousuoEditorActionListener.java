/*
 * Starts a search on the search page from the keyboard when the IME search action fires or a key
 * event carries the Enter key code.
 */
package com.brarerio.android.myfuture.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 查找页面键盘输入事件监听器。
 * 用于实现当用户点击键盘搜索键或回车键时开始查找。
 */
class SousuoEditorActionListener implements TextView.OnEditorActionListener
{
	//查找页面引用。
	final ActivitySousuo sousuoActivity;
	
	SousuoEditorActionListener(ActivitySousuo activity)
	{
		this.sousuoActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// event is null for many IME actions, so it is checked before its key code is read.
		if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
		{
			this.sousuoActivity.search();
			// Returning true consumes the action; other actions return false so the text view
			// handles them itself.
			return true;
		}
		return false;
	}
}
