/*
 * After a message is submitted, appends a local copy of it to ActivityLeaveWorld's list so it
 * appears without a reload, then refreshes the adapter.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.LeaveMsg;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

class LeaveLocalAddRunnable implements Runnable {
	final LeaveSubmitSuccessRunnable owner;
	private final String message;

	LeaveLocalAddRunnable(LeaveSubmitSuccessRunnable leaveSubmitSuccessRunnable, String message) {
		owner = leaveSubmitSuccessRunnable;
		this.message = message;
	}

	public void run() {
		User user = UserService.getInstance().getUser();

		// Without a current user no entry is added, but the adapter is still notified.
		if (user != null) {
			LeaveMsg msg = new LeaveMsg();

			// The local entry has empty sid and lid and a fixed display date in place of server
			// values.
			msg.uid = user.uid + "";
			msg.sid = "";
			msg.lid = "";
			msg.nick = user.nick;
			msg.createdate = "刚刚";
			msg.leavemsg = this.message;
			msg.nipicurl = user.nipicurl;
			owner.owner.leaveWorldActivity.items.add(msg);
		}

		owner.owner.leaveWorldActivity.adapter.notifyDataSetChanged();
	}
}
