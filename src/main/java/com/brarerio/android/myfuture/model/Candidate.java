/*
 * Public-field record extending ImgItemBase. Strings start as null, and days, age and gender are
 * ints starting at 0.
 */
package com.brarerio.android.myfuture.model;

public class Candidate extends ImgItemBase {
    public String title;
    public String name;
    public String location;
    public String tag;
    public String status;
    public int days;
    public int age;
    public String desc;
    public int gender;// 性别
}
