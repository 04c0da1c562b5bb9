/*
 * Sets up a paged feed of career talk events: the request URL, the model class built for each
 * item, and two parallel arrays that map each model column to the JSON key it is read from.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;

public class EventList extends PagedFeed {

	static final String[] fieldNames = { "id", "link", "img", "title", "stype",
			"category", "position", "startdate", "enddate", "address",
			"content" };

	/**
	 * Same length and order as fieldNames, pairing entries by position; for example, column "id"
	 * is read from key "sid", and "link" from "url".
	 */
	static final String[] fieldAliases = { "sid", "url", "picurl", "title",
			"stype", "category", "position", "startdate", "enddate", "address",
			"content" };

	EventList() {
		super();
		url = AppSettings.careerTalkListUrl;
		modelClass = "com.brarerio.android.myfuture.model.MyEvent";
		columns = fieldNames;
		aliases = fieldAliases;
	}
}
