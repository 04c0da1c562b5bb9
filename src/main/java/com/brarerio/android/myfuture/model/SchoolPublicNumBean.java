package com.brarerio.android.myfuture.model;

/**
 * One school public account row; uid is what a follow sends.
 */
public class SchoolPublicNumBean {
	public String id;
	public String uid;
	public String nipicurl;
	public String description;
	public String schid;
	public String funscnt;
	public String originalcnt;
	public String cname;
}
