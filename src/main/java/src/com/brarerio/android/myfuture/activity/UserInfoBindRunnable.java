package com.brarerio.android.myfuture.activity;

import com.b.a.b.g_2;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.User;

class UserInfoBindRunnable implements Runnable {
	private final User user;

	final UserInfoSuccessRunnable parent;

	UserInfoBindRunnable(UserInfoSuccessRunnable parent, User user) {
		super();
		this.parent = parent;
		this.user = user;
	}

	@Override
	public void run() {
		// Render nick name
		if (parent.parent.activity.titleView != null) {
			// A null or empty nick falls back to a fixed title.
			if (user.nick == null || user.nick.isEmpty()) {
				parent.parent.activity.titleView.setText("晨星远航");
			} else {
				parent.parent.activity.titleView.setText(user.nick);
			}
		}
		
		// Render avatar
		if (parent.parent.activity.menuIcon != null) {
			// Without an avatar URL the icon keeps its current image, but it still gets the click
			// listener.
			if (user.nipicurl != null && !user.nipicurl.isEmpty()) {
				g_2.a().a(user.nipicurl,
						parent.parent.activity.menuIcon, MyApplication
								.getInstance().thumbOptions);
			}
			
			// Set on click listener for the avatar.
			parent.parent.activity.menuIcon.setOnClickListener(new AvatarClickListener(this));
		}
	}
}
