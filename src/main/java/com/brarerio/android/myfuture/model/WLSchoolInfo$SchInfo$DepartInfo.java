package com.brarerio.android.myfuture.model;

public class WLSchoolInfo$SchInfo$DepartInfo {
	public String sdid;
	public String department;
}
