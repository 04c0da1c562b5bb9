package com.brarerio.android.myfuture.model;

/**
 * Event row of EventList and its school/organisation variants.
 */
public class MyEvent extends ImgItemBase {
	public String title;
	public String stype;
	public String category;
	public String position;
	public String startdate;
	public String enddate;
	public String address;
	public String content;
}
