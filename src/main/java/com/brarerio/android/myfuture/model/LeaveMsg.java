package com.brarerio.android.myfuture.model;

/**
 * One leave-message row of a school notice.
 */
public class LeaveMsg {
	public String uid;
	public String sid;
	public String lid;
	public String nick;
	public String createdate;
	public String leavemsg;
	public String nipicurl;
}
