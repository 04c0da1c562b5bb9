/*
 * Configures the PagedFeed for school news items and adds school and filter parameters to each
 * request. addParams picks schid, and sdid when applicable, from UserService by the same rule as
 * the other school specs. It then adds stypes and jobtypepositions from static cached values on
 * ActivitySchool, so whatever those fields hold when the request is built decides the filter.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.activity.ActivitySchool;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 校园资讯的搜索规格。
 *
 */
public class SchoolInfoSpec extends PagedFeed{
	
    private static SchoolInfoSpec instance;

    static final String[] defaultKeys = new String[] {
		"id", "link", "img", "sid","schid","stype", "title", "uid", "url", "departname", "pname", "hint", "startdate", "address", "jobtype","summary", "hrmaile", "commentcnt", "ontop"
	};
	
	/**
	 * Aligned with defaultKeys by index. "sid" stands for both "id" and "sid", and "url" stands
	 * for both "link" and "url".
	 */
	static final String[] altKeys = new String[] {
		"sid", "url", "picurl", "sid","schid", "stype", "title", "uid", "url", "departname", "pname", "hint", "startdate", "address", "jobtype","summary", "hrmaile", "commentcnt", "ontop"
	};

    SchoolInfoSpec() { 
    	url = AppSettings.schNewsUrl;
    	modelClass = "com.brarerio.android.myfuture.model.SchoolInfo";
    	columns = defaultKeys;
    	aliases = altKeys;
    }

    public static SchoolInfoSpec getInstance() {
        if (instance == null) {
            instance = new SchoolInfoSpec();
        }
        return instance;
    }

    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }
    
    /**
     * The base pairs come first. With a null list, nothing is added here.
     */
    @Override void addParams(ArrayList<NameValuePair> params){
    	super.addParams(params);
    	if (params != null)
    	{
    		String sch = UserService.getInstance().getSchoolId();    		
    		// Normal users, agents and users without a school id all send the default schid.
    		// Anyone else sends their own schid together with sdid.
    		if (UserService.getInstance().isNormalUser()|| UserService.getInstance().isAgent() 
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
    		// Both values are read from ActivitySchool's static fields at the moment the
    		// parameters are built, not when the spec is created.
    		params.add(new BasicNameValuePair("stypes",ActivitySchool.cachedTitle));
    		params.add(new BasicNameValuePair("jobtypepositions",ActivitySchool.cachedSchool));
    	} 
    }
}
