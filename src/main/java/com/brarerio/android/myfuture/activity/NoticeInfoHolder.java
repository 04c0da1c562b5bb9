/*
 * Caches the views of one notice row so bindNoticeView can refill it when the list recycles it.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NoticeInfoHolder {
	ImageView thumbnail;
	TextView title;
	TextView departmentInfo;
	TextView extraLabel;
	TextView commentCountView;
	TextView typeLabel;
	TextView topLabel;
	RelativeLayout container;
}
