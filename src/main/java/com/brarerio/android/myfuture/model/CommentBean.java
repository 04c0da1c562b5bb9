/*
 * Flat comment record in which every field is a String starting as null, counts such as praisecnt
 * included.
 */
package com.brarerio.android.myfuture.model;

public class CommentBean {
	public String nick;
	public String sfrm;
	public String nipicurl;
	public String uid;
	public String praisecnt;
	public String comment;
	public String sid;
	public String createdate;
	public String lid;
}
