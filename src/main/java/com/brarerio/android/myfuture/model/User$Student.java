package com.brarerio.android.myfuture.model;

public class User$Student {

	public String schid;
	public String sdid;
}
