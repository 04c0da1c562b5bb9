package com.brarerio.android.myfuture.model;

public class User$SchInfo$JiaoliuInfo {

    public String sectorname;         //交流学校名称
    public String sectorid;           //交流学校id
}
