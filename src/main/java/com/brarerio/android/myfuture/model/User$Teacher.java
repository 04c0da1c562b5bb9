package com.brarerio.android.myfuture.model;

public class User$Teacher {

	public String schid;
	public String sdid;
	public String department;
}
