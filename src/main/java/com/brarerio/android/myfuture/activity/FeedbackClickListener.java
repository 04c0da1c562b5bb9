/*
 * Validates and submits the feedback form: the text of contactEdit and feedbackEdit must both be
 * non-empty, otherwise a toast is shown and nothing is sent. The submission passes fixed type,
 * city and name values, the logged-in user's uid or an empty string, the activity's content, and
 * its submitListener to UserService.updateContact.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/*
     * 点击提交按钮
     */
class FeedbackClickListener implements OnClickListener {
	final ActivityFeedback feedback;
	FeedbackClickListener(ActivityFeedback feedback){
		this.feedback = feedback;
	}

	public void onClick(View v) {
		if (feedback.isFinishing()) {
			return;
		}
		User user = UserService.getInstance().getUser();
		String contact = feedback.contactEdit.getText().toString();
		if (contact == null || contact.length() == 0) {
			// 请输入建议
			Toast.makeText(feedback, "请输入建议！", Toast.LENGTH_SHORT).show();
			return;
		}
		String F_conttypeid = feedback.feedbackEdit.getText().toString();
		if (F_conttypeid == null || F_conttypeid.length() == 0) {
			// 请输入联系方式
			Toast.makeText(feedback, "请输入联系方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Fixed system type code sent with every submission; city and name are always empty.
		String F_systypeid = "01";
		String F_cityid = "";
		String name = "";
		// 用户编号
		String uid = "";
		if (user != null) {
			// String concatenation converts the uid to text; with no logged-in user the uid stays
			// empty.
			uid = user.uid + "";
		}
		UserService.getInstance().updateContact(uid, contact, F_systypeid,F_cityid,name,
				F_conttypeid,feedback.content, feedback.submitListener);
	}
}
