/*
 * Lazily created singleton PagedFeed that requests the company list URL and turns each record in
 * the reply's data array into a Company. The constructor sets the URL, the model class name and
 * the paired client and server key arrays. parseItems then skips records without delflg and checks
 * that the server keys are present. It drops duplicates against either the live or the pending
 * list, builds each Company, and hands the batch to storeItems.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.Company;

import java.util.Vector;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyCache extends PagedFeed {
	private static CompanyCache instance;
	
	CompanyCache(){
		url = AppSettings.comListUrl;
		modelClass = "com.brarerio.android.myfuture.model.Company";
		columns = clientKeys;
		aliases = serverKeys;
	}
	
	public static CompanyCache getInstance(){
		if(instance == null){
			instance = new CompanyCache();
		}
		return instance;
	}
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
	
	/**
	 * Returns true only when the whole array parses. Any exception, including a missing data
	 * array, is logged and returns false before storeItems runs, so nothing from that page is
	 * stored.
	 */
	@Override
	boolean parseItems(JSONObject response, boolean pending){
		boolean result = false;
		try{
			int delflgValue;
			Vector vector = null;
			JSONObject jsonObject;
			
			JSONArray array = response.getJSONArray("data");
			for(int i = 0; i < array.length(); i++){
				jsonObject = array.getJSONObject(i);
				// The delflg value is read before the item is built because buildItem does not
				// receive it; it is copied onto the Company afterwards.
				if(jsonObject.has("delflg")){
					delflgValue = readInt(jsonObject, "delflg");
				}else{
					continue;
				}
				if(hasFields(aliases, jsonObject)){
					if(skipDedup || !isDuplicate((pending ? pendingItems : items), aliases, jsonObject)){
						Company company = (Company) buildItem(modelClass, columns, aliases, jsonObject);
						company.delflg = delflgValue;
						// The vector stays null when no record qualifies, so storeItems receives
						// null rather than an empty vector.
						if(vector == null){
							vector = new Vector();
						}
						vector.add(company);
					}
				}
			}
			
			storeItems(vector, pending);
			result = true;
		}catch(Exception ex){
			Log.e("CompanyCache", "Failed to parse company list", ex);
		}
		return result;
	}
	
	/**
	 * Paired by index with serverKeys: sid with id, url with link and picurl1 with img. The rest
	 * share their names.
	 */
	final static String[] clientKeys = {"id", "link", "img", "title", "tag", "corpid",
			"corpname", "funcnt", "stype", "hrcnt",
			"jobcnt", "website", "logo", "fullname"};
	
	final static String[] serverKeys = {"sid", "url", "picurl1", "title", "tag", "corpid",
			"corpname", "funcnt", "stype", "hrcnt",
			"jobcnt", "website", "logo", "fullname"};
}
