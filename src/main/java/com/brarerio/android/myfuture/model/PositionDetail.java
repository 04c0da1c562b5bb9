package com.brarerio.android.myfuture.model;

/**
 * One job detail, filled from PositionList.fieldNames; id, sid and jobid all hold the job id.
 */
public class PositionDetail extends ItemBase {
	public int sid;
	public String jobid;
	public String corpid;
	public String corpname;
	public String title;
	public String jobtype;
	public String description;
	public String education;
	public String persons;
	public String startdate;
	public String enddate;
	public String sex;
	public String skills;
	public String yearsdown;
	public String yearsup;
	public String workyears;
	public String monthpay;
	public String createdate;
	public String hrid;
	public String workplace;
	public String appcount;
	public String hint;
}
