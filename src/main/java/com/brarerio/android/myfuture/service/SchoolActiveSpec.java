/*
 * Configures the PagedFeed for the school activity list and adds school and community parameters
 * to each request. addParams extends the base parameters with a schid, plus an sdid when the
 * user's own school is used. It also adds a comma-joined fuids list built from the current user's
 * selfcommunity, and uses a fixed list when there is no user or the community is null.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.brarerio.android.myfuture.AppSettings;

public class SchoolActiveSpec extends PagedFeed{
	
    private static SchoolActiveSpec instance;

    static final String[] defaultKeys = new String[] {
		"id", "link", "img", "bid", "schid", "departname", "pname", "title", "uid", "url", "hint", "summary", "commentcnt", "ontop"
	};
	
	/**
	 * Aligned with defaultKeys by index. "bid" appears twice, standing for both "id" and "bid",
	 * and "url" stands for both "link" and "url".
	 */
	static final String[] altKeys = new String[] {
		"bid", "url", "picurl", "bid", "schid", "departname", "pname", "title", "uid", "url", "hint", "summary", "commentcnt", "ontop"
	};

    SchoolActiveSpec() { 
    	url = AppSettings.scBbsUrl;
    	modelClass = "com.brarerio.android.myfuture.model.SchoolActive";
    	columns = defaultKeys;
    	aliases = altKeys;
    }

    public static SchoolActiveSpec getInstance() {
        if (instance == null) {
            instance = new SchoolActiveSpec();
        }
        return instance;
    }

    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }
    
    /**
     * Runs after super.addParams, so these pairs follow the base ones. A null list is passed to
     * the parent but is left untouched here.
     */
    @Override void addParams(ArrayList<NameValuePair> params){
    	super.addParams(params);
    	if (params != null)
    	{    		
    		String sch = UserService.getInstance().getSchoolId();    		
    		// Normal users and agents get the default schid even when they have a school set. Only
    		// other users with a non-empty school id send their own schid together with sdid.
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
    		if (UserService.getInstance().getUser() !=null){
    			    			
    			if (UserService.getInstance().getUser().selfcommunity != null){
    				// Joins the uids with commas. For ["1","2","3"], combUid goes "1", then "1,2",
    				// then "1,2,3".
    				String combUid = "",htStr = "";
    				for (String uid : UserService.getInstance().getUser().selfcommunity){
    					htStr = uid;
    					if (!combUid.isEmpty()){
    						htStr = combUid + "," + uid;
    					}
    					combUid = htStr;
    				}
    				// A trailing comma appears when the last uid is empty or ends with one. For
    				// example, ["7",""] joins to "7,", which is trimmed to "7".
    				if (combUid.endsWith(",")){
    					combUid  = combUid.substring(0,combUid.length() - 1);
    					
    				}
    				
    				// An empty selfcommunity collection gives an empty fuids value, not the
    				// fallback list.
    				params.add(new BasicNameValuePair("fuids",combUid));
    			}else{
    				params.add(new BasicNameValuePair("fuids","589,590"));
    			}
    		}else{
    			params.add(new BasicNameValuePair("fuids","589,590"));
    		}
    	}    	
    }
}
