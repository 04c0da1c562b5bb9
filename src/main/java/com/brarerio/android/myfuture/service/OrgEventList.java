/*
 * Lazily created single instance of the event feed whose requests add a "scope" of "03" after the
 * base paging parameters.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class OrgEventList extends EventList {

    private static OrgEventList instance;

    public static OrgEventList getInstance() {
		if (instance == null) {
			instance = new OrgEventList();
		}
		return instance;
	}

    public OrgEventList() {
        super();
    }

    @Override
    void addParams(ArrayList params) {
        // super runs first, so pageNo and any stamp come before scope in the form.
        super.addParams(params);
        if (params != null) {
            params.add(new BasicNameValuePair("scope", "03"));
        }
    }

}
