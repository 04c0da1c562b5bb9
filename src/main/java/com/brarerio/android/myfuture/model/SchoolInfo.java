package com.brarerio.android.myfuture.model;

/**
 * School news row of SchoolInfoSpec. "hrmaile" is the server's spelling.
 */
public class SchoolInfo extends ImgItemBase {
	public int sid;
	public String schid;
	public String stype;
	public String title;
	public int uid;
	public String url;
	public String departname;
	public String pname;
	public String hint;
	public String startdate;
	public String address;
	public String jobtype;
	public String summary;
	public String hrmaile;
	public String commentcnt;
	public String ontop;
}
