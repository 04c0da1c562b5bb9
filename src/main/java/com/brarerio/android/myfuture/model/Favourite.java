/*
 * Public-field record extending ItemBase in which every value, ids and dates included, is a String
 * starting as null. It has no methods, so no parsing or checks happen here.
 */
package com.brarerio.android.myfuture.model;

public class Favourite extends ItemBase {
	public String departname;
	public String jobtype;// 工种？
	public String industry;
	public String bbsid;
	public String sfrm;
	public String sex;
	public String notename;
	public String schid;
	public String curstatus;// 在校？毕业？
	public String corpname; // 所在学校？ 也是学校名称
	public String stype;
	public String pname;
	public String startdate;// 开始时间
	public String address;// 地点
	public String fuid;
	public String sid;
	public String summary;
	public String uid;
	public String tag;
	public String url;
	public String picurl;
	public String noteinfo;
	public String lid;
	public String source;
	public String title;
}
