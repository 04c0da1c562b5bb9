/*
 * Copies the bound TextView's text to the system clipboard when tapped, stores the ClipData on the
 * fragment and shows a short toast. MineFragment attaches it to its account TextView.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

class CopyTextClickListener implements OnClickListener {

	final MineFragment fragment;
	private final TextView textView;

	CopyTextClickListener(MineFragment aFragment,TextView textView) {
		this.fragment = aFragment;
		this.textView = textView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v){
			// The text is read at click time, so this copies whatever refreshUser last wrote
			// rather than the value present when the listener was built.
			String str = textView.getText().toString();
			fragment.clipData = ClipData.newPlainText("text", str);
			// MineFragment.onCreateView assigns fragment.clipboard before it creates this
			// listener, so the field is set before any click.
			fragment.clipboard.setPrimaryClip(fragment.clipData);
			Toast.makeText(fragment.getActivity().getApplicationContext(), "已复制蔚来号至剪切板", Toast.LENGTH_SHORT).show();
		}

}
