package com.brarerio.android.myfuture.model;

/**
 * 关注 的 子类 表
 */
public class Attention {
    /**
     * Fields are all strings, sectorid included, and stay null until set.
     */
    public String sectorid;
    public String picurl;
    public String sectorname;
    public String proverbs;
}
