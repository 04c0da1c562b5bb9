/*
 * Fetches one position detail on a worker thread for a PositionList. It binds the callback to the
 * owner and builds the form parameters through the owner's addParams and addSidParam. It then
 * posts them to the owner's url and parses the reply. A parsed detail is appended to
 * owner.positions, after which either onDetailLoaded or onError is called on the owner.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.PositionDetail;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Loads one detail for owner and reports back only through owner, either onDetailLoaded or
 * onError.
 */
class PositionDetailTask implements Runnable {
	
	final PositionList owner;
	
	PositionDetailTask(PositionList owner, ServiceCallback callback, int sector)
	{
		this.owner = owner;
		this.request = callback;
		this.type = sector;
	}
	
	private final ServiceCallback request;
	private final int type;

	@Override
	public void run() {
		String msg = "";
		PositionDetail pd = null;
		// Bound before the request starts, so the owner already holds this callback when
		// onDetailLoaded or onError runs.
		owner.bindCallback(request);
		try{
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
    	owner.addParams(params);
    	owner.addSidParam(type, params);
    	ApiClient client = new ApiClient();
    	JSONObject result = client.postForm(owner.url, params).getData();
    	pd = owner.parseDetail(result,"");
    	// Appends under the list's own lock, so other code locking owner.positions sees the add as
    	// one step.
    	synchronized(owner.positions)
    	{
    		if (pd != null) owner.positions.add(pd);
    	}
		}catch(Exception e)
		{
			e.printStackTrace();
			msg += e.getMessage();
		}
		// Any exception leaves pd null, and its message goes to onError. A parse that returns null
		// without throwing reports an empty message.
		if (pd != null)
		owner.onDetailLoaded(pd);
		else owner.onError(msg);
	}
	
}
