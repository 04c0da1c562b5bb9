package com.brarerio.android.myfuture.model;

/**
 * Share shown in the calendar list; month is one-based.
 */
public class JSShare extends ItemBase {
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public String img;
	public String title;
	public String comments;
	public String refContent;
}
