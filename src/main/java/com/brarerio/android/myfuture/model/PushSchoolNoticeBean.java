package com.brarerio.android.myfuture.model;

/**
 * School notice carried by a push message.
 */
public class PushSchoolNoticeBean {
	public String date;
	public String uid;
	public String infotype;
	public String logo;
	public String text;
}
