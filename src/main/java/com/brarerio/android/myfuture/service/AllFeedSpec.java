/*
 * Configures the PagedFeed for the combined item list: its endpoint, its model class name and two
 * key arrays aligned by index. A single lazily created instance is shared through getInstance.
 * clearInstance drops it, and the next getInstance call builds a new one.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

/**
 * 全部条目
 *
 */
public class AllFeedSpec extends PagedFeed{
	
    private static AllFeedSpec instance;

    static final String[] defaultKeys = new String[] {
		"id", "link", "img", "uid", "sid", "orgid", "sfrm", "title", "summary", "logo", "source", "hint", "funscnt", "ontop", "commentcnt"
	};
	
	//alternative key names
	static final String[] lidKeys = new String[] {
		"lid", "url", "picurl", "uid", "sid", "orgid", "sfrm", "title", "summary", "logo", "source", "hint", "funscnt", "ontop", "commentcnt"
	};

    AllFeedSpec() { 
    	url = AppSettings.summaryListUrl;
    	modelClass = "com.brarerio.android.myfuture.model.All";
    	columns = defaultKeys;
    	aliases = lidKeys;
    }

    public static AllFeedSpec getInstance() {
        if (instance == null) {
            instance = new AllFeedSpec();
        }
        return instance;
    }

    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }
}
