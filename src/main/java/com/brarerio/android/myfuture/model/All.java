/*
 * Public-field record extending ImgItemBase, with no methods. Its String fields start as null and
 * its int fields start at 0.
 */
package com.brarerio.android.myfuture.model;

public class All extends ImgItemBase {
    public String commentcnt;
    public String logo;
    public String ontop;
    public String source;
    public String sfrm;
    public String summary;
    public String title;
    public int uid;
    public int sid;
    public int funscnt;
    public int orgid;
    public int hint;
}
