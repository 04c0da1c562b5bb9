/*
 * Fields are filled by name like other ItemBase rows, so renaming one breaks its mapping.
 */
package com.brarerio.android.myfuture.model;

/**
 * Head-hunter job row of HuntCache.
 */
public class Hunt extends ImgItemBase {
	public String title;
	public String tag;
	public String location;
	public String company;
	public String desc;
	public String jobtype;
	public int days;
	public String reward;
}
