/*
 * Public-field record extending ImgItemBase. Text fields start as null, while ids, counts, stype
 * and delflg are ints starting at 0.
 */
package com.brarerio.android.myfuture.model;

public class Company extends ImgItemBase {
	public String title;
	public String corpname;
	public String fullname;
	public int corpid;
	public int hrcnt;
	public int funcnt;
	public int jobcnt;
	public int stype;
	public int delflg;
	public String website;
	public String tag;
	public String logo;
}
