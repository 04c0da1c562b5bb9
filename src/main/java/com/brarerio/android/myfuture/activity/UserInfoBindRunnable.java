/*
 * Shows a loaded user in the detail screen: the nick becomes the title and the avatar image goes
 * into menuImage, which then opens the user's favorites when tapped.
 */
package com.brarerio.android.myfuture.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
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
			// A null or empty nick falls back to the fixed app title; user itself must not be
			// null.
			if (user.nick == null || user.nick.isEmpty()) {
				parent.parent.activity.titleView.setText("晨星远航");
			} else {
				parent.parent.activity.titleView.setText(user.nick);
			}
		}
		
		// Render avatar
		if (parent.parent.activity.menuImage != null) {
			// Without a URL the current image stays, but the click listener below is still
			// attached.
			if (user.nipicurl != null && !user.nipicurl.isEmpty()) {
				ImageLoader.getInstance().displayImage(user.nipicurl,
						parent.parent.activity.menuImage, MyApplication
								.getInstance().thumbOptions);
			}
			
			// Set on click listener for the avatar.
			parent.parent.activity.menuImage.setOnClickListener(new AvatarClickListener(this));
		}
	}
}
