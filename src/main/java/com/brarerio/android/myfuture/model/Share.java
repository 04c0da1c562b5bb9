package com.brarerio.android.myfuture.model;

/**
 * Shared link row of ShareConfig; readNum comes from "hint".
 */
public class Share extends ImgItemBase {
	public String title;
	public String desc;
	public String from;
	public String comments;
	public String type;
	public String readNum;
}
