package com.brarerio.android.myfuture.model;

/**
 * School exchange story row of SchoolStorySpec; tid is the story id.
 */
public class SchoolStory extends ImgItemBase {
	public int tid;
	public String schid;
	public String title;
	public int uid;
	public String departname;
	public int hint;
	public String pname;
	public int sid;
	public String summary;
	public String commentcnt;
	public String ontop;
}
