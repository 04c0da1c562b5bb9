/*
 * Flat record of a collected item in which every field, ids and dates included, is a String
 * starting as null. It has no methods, so readers must handle null for any field that was never
 * assigned.
 */
package com.brarerio.android.myfuture.model;

public class CollectBean {
	public String uid = null;
	public String summary = null;
	public String persontag = null;
	public String departname = null;
	public String sex = null;
	public String notename = null;
	public String createdate = null;
	public String schid = null;
	public String noteinfo = null;
	public String title = null;
	public String jobtype = null;// 工种？
	public String fatype = null;// 方向？
	public String industry = null;
	public String sid = null;
	public String picurl = null;
	public String curstatus = null;// 在校？毕业？
	public String corpname = null; // 所在学校？ 也是学校名称
	public String url = null;
	public String lid = null;
	public String startdate = null;// 开始时间
	public String source = null;
	public String address = null;// 地点
	public String stype = null;
	public String pname = null;
	public String sfrm = null;
	public String fuid = null;
	public String enddate = null;
	public String bak1 = null;
	public String bak2 = null;
	public String bak3 = null;
	public String bak4 = null;
	public String bak5 = null;
	/**
	 * These two have no initializer, but as fields they also start as null, like every field
	 * above.
	 */
	public String commentcnt;
	public String hremail;
}
