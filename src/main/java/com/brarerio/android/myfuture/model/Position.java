package com.brarerio.android.myfuture.model;

/**
 * Job row of PositionSpec; salary comes from "monthpay".
 */
public class Position extends ImgItemBase {
	public String title;
	public String tag;
	public String company;
	public float salary;
	public String location;
	public String pusher;
	public int days;
	public int jobtype;
}
