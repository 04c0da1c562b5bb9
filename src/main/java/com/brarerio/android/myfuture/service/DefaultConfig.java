/*
 * Holds one lazily built PagedFeed with no settings of its own. After clearInstance, the next
 * getInstance creates a new one.
 */
package com.brarerio.android.myfuture.service;

public class DefaultConfig extends PagedFeed {
    private static DefaultConfig instance;

    public static DefaultConfig getInstance() {
        if (instance == null) {
            instance = new DefaultConfig();
        }
        return instance;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }
}
