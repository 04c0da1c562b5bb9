/*
 * Single holder of job position details, looked up by sid. findOrFetch returns a stored detail
 * when positions has one with that sid. Otherwise it marks the shared state as loading, queues a
 * PositionDetailTask with the sid and the caller's callback, and returns null. parseDetail turns a
 * response whose "data" object has every alias key into a PositionDetail through the
 * column-to-alias mapping.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.PositionDetail;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionList extends FeedBase {

	static final String[] fieldNames = { "id", "link", "sid", "jobid",
			"corpid", "corpname", "title", "jobtype",
			"description", "education", "persons", "startdate", "enddate",
			"sex", "skills", "yearsdown", "yearsup", "workyears", "monthpay",
			"createdate", "hrid", "workplace", "appcount", "hint" };

	/**
	 * Matched to fieldNames by position; several columns read the same key, for example id, sid
	 * and jobid all come from "jobid".
	 */
	static final String[] fieldAliases = { "jobid", null, "jobid", "jobid",
			"corpid", "corpname", "title", "jobtype",
			"description", "education", "persons", "startdate", "enddate",
			"sex", "skills", "yearsdown", "yearsup", "workyears", "monthpay",
			"createdate", "hrid", "workplace", "appcount", "hint" };

	private static PositionList instance;
	Vector positions=new Vector();

	private PositionList() {
		super();
		url = AppSettings.jobDetailUrl;
		modelClass = "com.brarerio.android.myfuture.model.PositionDetail";
		columns = fieldNames;
		aliases = fieldAliases;
	}

	public static PositionList getInstance() {
		if (instance == null) {
			instance = new PositionList();
		}
		return instance;
	}
	
	/**
	 * Linear scan under the positions lock that skips null entries and returns the first match, or
	 * null.
	 */
	public PositionDetail findBySid( int sid){
		synchronized (positions) {
			for (int i = 0; i < positions.size(); i++) {
				PositionDetail pd=(PositionDetail) positions.get(i);
				if(pd!=null && pd.sid == sid)
					return pd;
			}
			return null;
		}
	}
	/**
	 * A null result does not mean "no such position", only "not held yet"; the queued task handles
	 * the rest through the callback.
	 */
	public PositionDetail findOrFetch(int sid, ServiceCallback callback){
		PositionDetail pd=findBySid(sid);
		if(pd==null){
			// mark as loading
			state=1;
			PositionDetailTask task=new PositionDetailTask(this, callback, sid);
			TaskExecutor.getExecutor().execute(task);
		}
		return pd;
	}
	
	/**
	 * Adds nothing when params is null, matching the null check in the base addParams.
	 */
	void addSidParam( int sid, ArrayList params ){
		if ( params != null ) {
			params.add(new BasicNameValuePair("sid", Integer
					.toString(sid)));
		}
	}

	@Override
	void resetParams(ArrayList params) { 
		
	}
	
	/**
	 * Returns the most recently added detail, or null when the list is empty.
	 */
	public PositionDetail getLatest(){
		synchronized (positions) {
			if ( positions != null  ) {
				if ( positions.size() > 0 ) {
					return (PositionDetail)positions.get(positions.size() - 1);
				}
			}
			return null;
		}
	}
	/**
	 * Returns null for a missing status, a non-zero status, a missing "data" object, a "data"
	 * object lacking any alias key, or any JSON error; prompt only prefixes a local message.
	 */
	PositionDetail parseDetail( JSONObject json, String prompt){
		if (json != null && json.has("status")) {
			try {
				if (json.getInt("status") == 0) {
					JSONObject node = json.getJSONObject("data");
					if ( hasFields(aliases, node) ) {
						return (PositionDetail)buildItem(modelClass, columns,
								aliases, node);
					}
				}
				else {
					String errmsg = prompt + json.getString("errmsg");
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				String errmsg = prompt + e.getMessage();
				return null;
			}
		}
		return null;
	}
}
