/*
 * Opens the job-space page of the user selected in ActivitySousuo, picking the teacher screen or
 * the general one by the selected user's rid. Both screens get type, is_self and uid. It does
 * nothing if the activity is finishing, no user is selected or UserService has no logged-in user.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

@SuppressLint("NewApi")
class OpenJobSpaceListener implements View.OnClickListener {
	final ActivitySousuo owner;
	OpenJobSpaceListener(ActivitySousuo requester) {
		owner = requester;
	}

	@Override
	public void onClick(View v) {
		if (owner.isFinishing() || owner.selectedUser == null) {
			return;
		}
		User user = UserService.getInstance().getUser();
		if (user == null) {
			return;
		}
		Intent intent = null;
		// A rid of 05, 06 or 07 opens ActivityJobSpaceTeacher with type fixed at 2. Any other rid
		// opens ActivityJobSpace with the selected user's mUserType. A null rid throws here.
		if (owner.selectedUser.rid.equals("05") || 
			owner.selectedUser.rid.equals("06") || 
			owner.selectedUser.rid.equals("07")) {
			intent = new Intent(owner, ActivityJobSpaceTeacher.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", 2);
			intent.putExtras(bundle);
			intent.putExtra("is_self", user.uid == owner.selectedUser.uid);
			intent.putExtra("uid", owner.selectedUser.uid);
			owner.startActivity(intent);
		} else {
			intent = new Intent(owner, ActivityJobSpace.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", owner.selectedUser.mUserType);
			intent.putExtras(bundle);
			intent.putExtra("is_self", user.uid == owner.selectedUser.uid);
			intent.putExtra("uid", owner.selectedUser.uid);
			owner.startActivity(intent);
		}
	}
}
