/*
 * Copies the text of the login-name TextView to the clipboard as plain-text ClipData labelled
 * "text" and shows a short confirmation toast.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class CopyLoginNameClickListener implements View.OnClickListener {
	final BasicInfoFragment fragment;
	private final TextView loginView;

	CopyLoginNameClickListener(BasicInfoFragment fragment, TextView loginView) {
		this.fragment = fragment;
		this.loginView = loginView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		String loginName = loginView.getText().toString();

		// The clip is kept on the fragment, whose clipboardManager must already have been set in
		// onCreateView.
		this.fragment.clipData = ClipData.newPlainText("text",
				loginName);

		this.fragment.clipboardManager.setPrimaryClip(this.fragment.clipData);

		Toast.makeText(this.fragment.getActivity().getApplicationContext(),
				"已复制蔚来号至剪切板", Toast.LENGTH_SHORT).show();
	}
}
