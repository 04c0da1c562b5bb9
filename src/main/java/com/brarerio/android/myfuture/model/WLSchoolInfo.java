package com.brarerio.android.myfuture.model;

public class WLSchoolInfo {
	public static WLSchoolInfo$SchInfo mSchoolInfo;
}
