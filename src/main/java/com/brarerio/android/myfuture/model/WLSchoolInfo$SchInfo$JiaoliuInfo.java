package com.brarerio.android.myfuture.model;

public class WLSchoolInfo$SchInfo$JiaoliuInfo {
	public String sectorname;
	public String sectorid;
}
