package com.brarerio.android.myfuture.model;

/**
 * Base of every list row. FeedBase fills the public fields by name from the feed's key arrays, so
 * "id" and "link" here must keep these names.
 */
public class ItemBase {
	public int id;
	public String link;
}
