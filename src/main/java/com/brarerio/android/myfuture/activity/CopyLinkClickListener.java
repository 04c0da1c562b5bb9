package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class CopyLinkClickListener implements android.view.View.OnClickListener {
	final ActivityDetailBase activity;

	CopyLinkClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			// The copied text is the bracketed tag, then the title, then the url, with no
			// separator. The toast appears only when copyToClipboard returns true.
			if (DialogUtil.copyToClipboard(activity, "【晨星远航】" + activity.title + activity.url)) {
				Toast.makeText(activity, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
