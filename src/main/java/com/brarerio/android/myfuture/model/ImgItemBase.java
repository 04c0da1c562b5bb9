package com.brarerio.android.myfuture.model;

/**
 * List row with a picture; "img" is the client key every feed maps its picture URL to.
 */
public class ImgItemBase extends ItemBase {
	public String img;
}
