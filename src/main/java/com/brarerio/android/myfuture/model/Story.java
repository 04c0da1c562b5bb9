package com.brarerio.android.myfuture.model;

/**
 * Forum story row; lastReply and height are shown through %s formats.
 */
public class Story extends ItemBase {
	public String title;
	public String author;
	public String lastReply;
	public String height;
}
