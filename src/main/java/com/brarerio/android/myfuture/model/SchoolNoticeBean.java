package com.brarerio.android.myfuture.model;

/**
 * One school notice row; iknow is "00" or "01".
 */
public class SchoolNoticeBean {
	public String uid;
	public String lid;
	public String nick;
	public String nipicurl;
	public String department;
	public String createdate;
	public String hint;
	public String noticemsg;
	public String iknow;
	public String leavemsgnum;
}
