package com.brarerio.android.myfuture.model;

import org.json.JSONException;
import org.json.JSONObject;

public class User$SchoolNoticeInfo {

	public String createdate;
	public String logo;
	public String lid;
	public String nick;
	public String department;
	public String noticemsg;
	public String Unread;
	
	
	
	public static User$SchoolNoticeInfo createFromJSON(JSONObject jsonObj) {
		User$SchoolNoticeInfo instance = null;
		try {
			 instance = new User$SchoolNoticeInfo();
			JSONObject obj=null;
			
			if (jsonObj.has("data")) {
				obj=jsonObj.getJSONObject("data");
				if (obj.has("logo")) {
					instance.logo=obj.getString("logo");
				}
				if(obj.has("createdate")){
					instance.createdate=obj.getString("createdate");
				}
				
				if (obj.has("noticemsg")) {
					instance.noticemsg= obj.getString("noticemsg");
				}
				if (obj.has("lid")) {
					instance.lid=obj.getString("lid");
				}
				if (obj.has("nick")) {
					instance.nick=obj.getString("nick");
				}
				if (obj.has("department")) {
					instance.department=obj.getString("department");
					
				}
				if (obj.has("Unread")) {
					instance.Unread=jsonObj.getString("Unread");
					
				}
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return instance;
	}
	
}
