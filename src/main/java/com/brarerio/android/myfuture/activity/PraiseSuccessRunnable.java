/*
 * After a praise succeeds, turns the tapped icon red, records the praise in AppSettings under a
 * per-user or guest key, raises the comment's count by one and redraws the list.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class PraiseSuccessRunnable implements Runnable {
	private final int position;
	private final View view;
	final PraiseCallback parent;

	PraiseSuccessRunnable(PraiseCallback parent, View view, int position) {
		super();
		this.parent = parent;
		this.view = view;
		this.position = position;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			((ImageView)view).setImageResource(R.drawable.ico_zan_red);
			if (UserService.getInstance().getUser() != null) {
				// The key is 'COMMENT_' plus uid plus lid with no separator; for example, uid 42
				// and lid 7 give 'COMMENT_427'.
				AppSettings.togglePrise(parent.activity, "COMMENT_"
						+ UserService.getInstance().getUser().uid
						+ ((CommentBean)parent.activity.items.get(position)).lid);
			} else {
				// A guest key is 'COMMENT_GUEST' plus lid, for example 'COMMENT_GUEST7'.
				AppSettings.togglePrise(parent.activity, "COMMENT_GUEST"
						+ ((CommentBean)parent.activity.items.get(position)).lid);
			}
			// praisecnt is kept as text, so '5' is stored back as '6'; a non-numeric value makes
			// parseInt throw NumberFormatException.
			int cnt = Integer.parseInt(((CommentBean)parent.activity.items.get(position)).praisecnt);
			((CommentBean)parent.activity.items.get(position)).praisecnt = "" + (cnt + 1);
			parent.activity.commentListView.requestLayout();
			parent.activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
