package com.brarerio.android.myfuture.model;

import java.util.Vector;

/**
 * Career talk / recruiting row of the join lists. category is one digit (the detail page's sfrm
 * is "1" + category).
 */
public class Join extends ImgItemBase {
	public String title;
	public int category;
	public String startdate;
	public String enddate;
	public String address;
	public String content;
	public String industry;
	public String picurl1;
	public String picurl2;
	public String days;
	public String tag;
	public String sex;
	public String corpname;
	public String curstatus;
	public String distype;
	public String linkurltitle;
	public String linkurl;
	public String jobtype;
	public int uid;
	public String hremail;
	public String commentcnt;

	/** Thumbnail URLs shown under the row, built from picurl1 and picurl2. */
	public Vector picurlSmalls;

	/**
	 * Called on every bind, so the list is built once and then kept.
	 */
	public void handlePicUrl() {
		if (picurlSmalls != null)
			return;
		picurlSmalls = new Vector();
		if (picurl1 != null && picurl1.length() != 0)
			picurlSmalls.add(picurl1);
		if (picurl2 != null && picurl2.length() != 0)
			picurlSmalls.add(picurl2);
	}
}
