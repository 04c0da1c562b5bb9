/*
 * Parses a feed whose records mix several item kinds. For each record it chooses the model class
 * and key arrays from the record's sfrm number, borrowing them from other singletons. Records
 * without sfrm are skipped. An unknown sfrm throws, which aborts the whole page, logs the error
 * and stores nothing.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.model.Company;
import com.brarerio.android.myfuture.model.ItemBase;

import android.util.Log;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixedListCache extends PagedFeed {
	private static MixedListCache instance;
	
	public static void clearInstance(){
		if(instance != null){
			instance = null;
		}
	}
	
	@Override
	boolean parseItems(JSONObject response, boolean pending){
		boolean result = false;
		try{
			int vSfrm;
			Vector vector = null;
			JSONObject jsonObject;
			
			JSONArray array = response.getJSONArray("data");
			for(int i = 0; i < array.length(); i++){
				jsonObject = array.getJSONObject(i);
				if(jsonObject.has("sfrm")){
					vSfrm = readInt(jsonObject, "sfrm");
				}else{
					continue;
				}
				
				String className;
				String[] fields;
				String[] mappedFields;
				
				// 1 uses this object's own fields, 2 ShareConfig, 3 and 7 CompanyCache, 4
				// PositionSpec, 5 CandidateHolder and 6 HuntCache. The CompanyCache and HuntCache
				// getInstance calls create those singletons on first use.
				switch(vSfrm){
				case 1:
					className = modelClass;
					fields = columns;
					mappedFields = aliases;
					
					break;
				case 2:
					className = ShareConfig.getInstance().modelClass;
					fields = ShareConfig.getInstance().columns;
					mappedFields = ShareConfig.getInstance().aliases;
					
					break;
				case 3:		// company
				case 7:
					className = CompanyCache.getInstance().modelClass;
					fields = CompanyCache.getInstance().columns;
					mappedFields = CompanyCache.getInstance().aliases;
					
					break;
				case 4:
					className = PositionSpec.getInstance().modelClass;
					fields = PositionSpec.getInstance().columns;
					mappedFields = PositionSpec.getInstance().aliases;
					
					break;
				case 5:
					className = CandidateHolder.getInstance().modelClass;
					fields = CandidateHolder.getInstance().columns;
					mappedFields = CandidateHolder.getInstance().aliases;
					
					break;
				case 6:		// hunting job
					className = HuntCache.getInstance().modelClass;
					fields = HuntCache.getInstance().columns;
					mappedFields = HuntCache.getInstance().aliases;
					
					break;
				default:
					// Throwing here skips storeItems, so one bad record discards every item
					// already parsed on the same page.
					throw new Exception("sfrm is invalid");
				}
				
				if(hasFields(mappedFields, jsonObject)){
					// The duplicate check uses the chosen kind's server keys, so records of
					// different kinds are compared by different fields.
					if(skipDedup || !isDuplicate((pending ? pendingItems : items), mappedFields, jsonObject)){
						ItemBase item = (ItemBase) buildItem(className, fields, mappedFields, jsonObject);
						// sfrm 3 and 7 both build a Company and differ only in delflg: 3 sets it
						// to 0 and 7 sets it to 1.
						if(vSfrm == 3){
							Company company = (Company) item;
							company.delflg = 0;
						}else if(vSfrm == 7){
							Company company = (Company) item;
							company.delflg = 1;
						}
						
						if(vector == null){
							vector = new Vector();
						}
						vector.add(item);
					}
				}
			}
			
			storeItems(vector, pending);
			result = true;
		}catch(Exception ex){
			Log.e("MixedListCache", "Failed to parse items", ex);
		}
		return result;
	}
	
	/**
	 * Paired by index with serverKeys. from, type and readNum have a null server key.
	 */
	final static String[] clientKeys = {"id", "link", "img", "title",
		"from", "type",
		"readNum", "logo", "source"};

	final static String[] serverKeys = {"lid", "url", "picurl1", "title", 
		null, null, null, "logo", "source"};
}
