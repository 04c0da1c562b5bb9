package com.brarerio.android.myfuture.model;

/**
 * School BBS row of SchoolActiveSpec; bid is the post id.
 */
public class SchoolActive extends ImgItemBase {
	public int bid;
	public String schid;
	public String departname;
	public String pname;
	public String title;
	public String uid;
	public String url;
	public String hint;
	public String summary;
	public int commentcnt;
	public String ontop;
}
