package com.brarerio.android.myfuture.model;

public class User$SchInfo$DepartInfo {
    public String  department;              //院系所名称
    public String sdid;                     //院系所id
}
