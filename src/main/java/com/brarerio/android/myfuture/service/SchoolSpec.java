/*
 * Holds the key arrays and the schid and sdid request parameters for the school info list. This
 * class sets no url or model class itself. clearInstance only resets the static field to null.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 学校资讯的服务规格说明
 *
 */
public class SchoolSpec extends PagedFeed {
	static final String[] defaultKeys = new String[] {
			"id", "link", "img", "sid","schid", "stype", "title", "uid", "url", "departname", "pname", "hint"
	};
	
	/**
	 * Aligned with defaultKeys by index. "sid" stands for "id" and "picurl" for "img".
	 */
	static final String[] altKeys = new String[] {
		"sid", "url", "picurl", "sid","schid", "stype", "title", "uid", "url", "departname", "pname", "hint"
	};
	
	private static SchoolSpec instance;
	
	public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }
	
	/**
	 * Appends after the base pairs and skips a null list. The school rule matches the other school
	 * specs: a default schid, or the user's own schid plus sdid.
	 */
	@Override void addParams(ArrayList<NameValuePair> params){
    	super.addParams(params);
    	if (params != null)
    	{
    		String sch = UserService.getInstance().getSchoolId();    		
    		// The default applies to normal users, agents, and anyone whose school id is null or
    		// empty.
    		if (UserService.getInstance().isNormalUser() || UserService.getInstance().isAgent() 
    				|| sch == null || sch.length() == 0)
    		{
    			//普通用户、代理或未设置学校时使用默认SCHID '00001'
    			params.add(new BasicNameValuePair("schid","00001"));
    		}else
    		{
    			//使用用户所在学校的SCHID
    			params.add(new BasicNameValuePair("schid",sch));
    			params.add(new BasicNameValuePair("sdid", UserService.getInstance().getSdId()));       			
    		}
    	}    	
    }
}
