/*
 * Sets up a lazily created PagedFeed singleton for the share list with its URL, the model class
 * name and two arrays paired by index. fieldNames holds reply field names, and mappedFieldNames
 * holds the model names they map to. clearInstance drops the singleton so the next getInstance
 * builds it again.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

public class ShareConfig extends PagedFeed {
    private static ShareConfig instance;
    static final String[] fieldNames;
    static final String[] mappedFieldNames;

    static {
        fieldNames = new String[]{"id", "link", "img", "title", "desc", "from", "comments", "type", "readNum"};
        // The pairing is by position: index 1 maps "link" to "url", and index 8 maps "readNum" to
        // "hint". "comments" and "type" have null as their mapped name.
        mappedFieldNames = new String[]{"lid", "url", "picurl1", "title", "summary", "source", null, null, "hint"};
    }

    ShareConfig() {
        this.url = AppSettings.shareListUrl;
        this.modelClass = "com.brarerio.android.myfuture.model.Share";
        this.columns = fieldNames;
        this.aliases = mappedFieldNames;
    }

    public static ShareConfig getInstance() {
        if (instance == null) {
            instance = new ShareConfig();
        }
        return instance;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }
}
