/*
 * When the customer-service image in MineFragment is tapped, opens ChatActivity for certified
 * users and otherwise shows a toast without starting anything. The early return skips both when
 * the fragment is detached or its activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.brarerio.android.myfuture.service.UserService;

class CustomerServiceClickListener implements OnClickListener {
	final MineFragment fragment;

	CustomerServiceClickListener(MineFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		if (UserService.getInstance().isCertified()) {
			Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
			// The chat target is the fixed userId value "kefu", the same for every user.
			intent.putExtra("userId", "kefu");
			fragment.startActivity(intent);
		} else {
			Toast.makeText(fragment.getActivity(), "请先登录再联系客服！", Toast.LENGTH_SHORT).show();
		}
	}
}
