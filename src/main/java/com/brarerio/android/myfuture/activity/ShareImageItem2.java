/*
 * One slot of the teacher share image grid. ImageGridAdapter loads url only when uploaded is true.
 */
package com.brarerio.android.myfuture.activity;

/***
 * 上传图片项
 */
class ShareImageItem2 {
    /**
     * 是否有可加载的图片地址
     */
    boolean uploaded;
    /**
     * 图片URL
     */
    String url;
    final ActivityJBCreateShareTeacher teacher;

    ShareImageItem2(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }
}
