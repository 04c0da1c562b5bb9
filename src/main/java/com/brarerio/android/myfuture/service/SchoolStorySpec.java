/*
 * Configures the PagedFeed for the school story list: its endpoint, its model class name and two
 * key arrays aligned by index. It adds school parameters to each request. One lazily built
 * instance is shared through getInstance until clearInstance drops it.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.brarerio.android.myfuture.AppSettings;

/**
 * SchoolStory 列表的服务规格说明
 *
 */
public class SchoolStorySpec extends PagedFeed{
	
    private static SchoolStorySpec instance;

    static final String[] defaultKeys = new String[] {
		"id", "link", "img", "tid","schid", "title", "uid", "departname", "hint", "pname", "sid", "summary", "commentcnt", "ontop"
	};
	
	/**
	 * Aligned with defaultKeys by index. "tid" stands for both "id" and "tid", "url" for "link"
	 * and "picurl" for "img".
	 */
	static final String[] altKeys = new String[] {
		"tid", "url", "picurl", "tid","schid", "title", "uid", "departname", "hint", "pname", "sid", "summary", "commentcnt", "ontop"
	};

   /**
    * Public and mutable on the shared instance, so a change is seen by every caller of getInstance
    * until clearInstance drops the instance.
    */
   public int pageIndex = 0;

    SchoolStorySpec() { 
    	url = AppSettings.scJlUrl;
    	modelClass = "com.brarerio.android.myfuture.model.SchoolStory";
    	columns = defaultKeys;
    	aliases = altKeys;
    }

    public static SchoolStorySpec getInstance() {
        if (instance == null) {
            instance = new SchoolStorySpec();
        }
        return instance;
    }

    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }
    
    /**
     * The base pairs come first. A null list gets nothing further.
     */
    @Override void addParams(ArrayList<NameValuePair> params){
    	super.addParams(params);
    	if (params != null)
    	{
    		String sch = UserService.getInstance().getSchoolId();    		
    		// Normal users, agents and users without a school id send the default schid. Anyone
    		// else sends their own schid together with sdid.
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
