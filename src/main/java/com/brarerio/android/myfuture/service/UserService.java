/*
 * Holds the single logged-in User and exposes the app's user operations. Most public methods wrap
 * their arguments in a task and submit it to TaskExecutor's executor, returning at once; the task
 * later reports through a ServiceCallback. Tasks feed decrypted server replies into
 * parseLoginResponse, which fills the shared user through the static parse helpers and the role
 * and status code mappings. The is* predicates then read those codes. Chat account creation and
 * chat login derive credentials from the same user fields, so both need a parsed user first.
 */
package com.brarerio.android.myfuture.service;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHelper;
import com.easemob.exceptions.EaseMobException;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.activity.ProfileDictionary;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserService {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static UserService instance;
	/**
	 * The shared user, written by parseLoginResponse and applyProfile from running tasks and read
	 * by the predicates; null until a reply has been parsed.
	 */
	User user;
	
	private UserService() {
		
	}
	
	/**
	 * Returns 0 when the key is missing, holds an empty string, or cannot be read as an int; e.g.
	 * {"uid":""} gives 0 and {"uid":"42"} gives 42, since org.json coerces numeric strings.
	 */
	public static int getJsonInt(JSONObject json, String item) {
		int value = 0;
		if (json.has(item)) {
			String s;
			try {
				s = json.getString(item);
				// The string check comes first so an empty value yields 0 instead of an exception
				// trace.
				if (s != null && s.length() > 0) {
					value = json.getInt(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return value;
	}

	public static UserService getInstance() {
		if (instance == null) {
			instance = new UserService();
		}
		
		return instance;
	}
	
	public static void setUserType(User u)
	{
		// maps the role id to a user type code
		if(u!=null)
		{
			// A null or empty rids leaves mUserType unchanged; any unlisted code, e.g. "09", sets
			// 0.
			if(u.rids != null && u.rids.length() != 0) {
				if (u.rids.equalsIgnoreCase("08")) {
					u.mUserType = 1;
				} else if (u.rids.equalsIgnoreCase("05")
						|| u.rids.equalsIgnoreCase("06")) {
					u.mUserType = 2;
				} else if (u.rids.equalsIgnoreCase("07")) {
					u.mUserType = 4;
				} else if (u.rids.equalsIgnoreCase("10")) {
					u.mUserType = 3;
				} else {
					u.mUserType = 0;
				}
			}
		}
	}
	
	public static void setSelfCommunity(User user, JSONArray selfcommunity)
	{
		if(user != null)
		{
			// Replaces any earlier list. Elements that cannot be read as strings are skipped, and
			// the array itself must not be null, since its length is read outside the try.
			user.selfcommunity = new Vector<String>();
			for(int i = 0; i < selfcommunity.length(); i++)				
				try
				{
					user.selfcommunity.add(selfcommunity.getString(i));
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
		}
	}
	
	public static void parseUserInfo(User user, JSONObject jsn)
	{
		if(user != null)
		{
			 try {
		         // Overwrites every listed field, so keys missing from jsn become null or 0
		         // instead of keeping old values.
		         user.uid = getJsonInt(jsn, "uid");
		         user.loginname = getJsonString(jsn, "loginname");
		         user.rid = getJsonString(jsn, "rid");
		         user.birthday = getJsonString(jsn, "birthday");
		         user.phone = getJsonString(jsn, "phone");
		         user.contphone = getJsonString(jsn, "contphone");
		         user.sex = getJsonString(jsn, "sex");
		         // Counts and flags use getJsonInt, so blank or unreadable values read as 0.
		         user.concernscnt = getJsonInt(jsn, "concernscnt");
		         user.delflg = getJsonInt(jsn, "delflg");
		         user.sharecnt = getJsonInt(jsn, "sharecnt");
		         user.location = getJsonString(jsn, "location");
		         user.nipicsurl = getJsonString(jsn, "nipicsurl");
		         user.nipicurl = getJsonString(jsn, "nipicurl");
		         user.napicsurl = getJsonString(jsn, "napicsurl");
		         user.napicurl = getJsonString(jsn, "napicurl");
		         user.marsta = getJsonString(jsn, "marsta");
		         user.orgid = getJsonString(jsn, "orgid");
		         user.weixin = getJsonString(jsn, "weixin");
		         user.bbslev = getJsonString(jsn, "bbslev");
		         user.name = getJsonString(jsn, "name");
		         user.funscnt = getJsonInt(jsn, "funscnt");
		         user.oseaexp = getJsonString(jsn, "oseaexp");
		         user.logincnt = getJsonInt(jsn, "logincnt");
		         user.qq = getJsonString(jsn, "qq");
		         user.hometown = getJsonString(jsn, "hometown");
		         user.poliout = getJsonString(jsn, "poliout");
		         user.status = getJsonString(jsn, "status");
		         user.nick = getJsonString(jsn, "nick");
		         user.friendscnt = getJsonInt(jsn, "friendscnt");
		         user.weibo = getJsonString(jsn, "weibo");
		         user.infocomflg = getJsonString(jsn, "infocomflg");
		         user.nationality = getJsonString(jsn, "nationality");
		         user.email = getJsonString(jsn, "email");
		         user.hiddenflg = getJsonString(jsn, "hiddenflg");
		         
		         // infocomflg maps to mUserStatus: "00" gives 1, "01" gives 2, "02" gives 3,
		         // anything else 0; a null flag keeps the previous status.
		         if (user.infocomflg != null) {
		        	 if (user.infocomflg.equalsIgnoreCase("00")) 
		        	 {
		        		 user.mUserStatus = 1;
		        	 }
		        	 else if (user.infocomflg.equalsIgnoreCase("01")) 
		        	 {
		        		 user.mUserStatus = 2;
		        	 }
		        	 else if (user.infocomflg.equalsIgnoreCase("02")) 
		        	 {
		        		 user.mUserStatus = 3;
		        	 } 
		        	 else 
		        	 {
		        		 user.mUserStatus = 0;
		        	 }
		         }
		    }
			catch(Exception ex)
		    {
		    	ex.printStackTrace(); 
		    } 
		}
	}	
	
	/**
	 * Returns null when the key is absent or cannot be read, so callers treat both cases alike.
	 */
	public static String getJsonString(JSONObject json, String item) {
		String value = null;
		if (json.has(item)) {
			try {
				value = json.getString(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return value;
	}

	public static void setNoBbsSubscription(User user, JSONArray uid_nobbssubscription) {
		if(user != null) {
			// Rebuilt on each call, so the list reflects only the latest reply.
			user.uid_nobbssubscription = new Vector<String>();

			for(int i = 0; i < uid_nobbssubscription.length(); i++) {
				try {
					user.uid_nobbssubscription.add(uid_nobbssubscription.getString(i));
				} catch(JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	public static void parseResume(User user, JSONObject Reresume)
	{
		if(user != null)
		{
			try
		    {		        
		        user.expcareer = getJsonString(Reresume, "expcareer");
		        user.expjob = getJsonString(Reresume, "expjob");
		        user.fwplace = getJsonString(Reresume, "fwplace");
		        user.profession = getJsonString(Reresume, "profession");
		        user.schid = getJsonString(Reresume, "schid");
		        user.sdid = getJsonString(Reresume, "sdid");
		        user.school = getJsonString(Reresume, "school");
		        user.expsalary = getJsonString(Reresume, "expsalary");
		        user.curstatus = getJsonString(Reresume, "curstatus");
		        user.gradate = getJsonString(Reresume, "gradate");
		        user.professions = getJsonString(Reresume, "professions");
		        user.stdno = getJsonString(Reresume, "stdno");
		        user.eindustry = getJsonString(Reresume, "eindustry");
		        user.description = getJsonString(Reresume, "description");
		        user.resumeid = getJsonString(Reresume, "resumeid");
		        user.grade = getJsonString(Reresume, "grade");
		        user.jobdream = getJsonString(Reresume, "jobdream");
		        user.ability = getJsonString(Reresume, "ability");
		        user.workexp = getJsonString(Reresume, "workexp");
		        user.characters = getJsonString(Reresume, "characters");
		        user.exp = getJsonString(Reresume, "exp");
		        // Email is only taken from the resume when non-empty, so a blank resume email
		        // keeps the value parseUserInfo read from UserBean.
		        if(getJsonString(Reresume, "email") != null && !getJsonString(Reresume, "email").isEmpty())
		        user.email = getJsonString(Reresume, "email");
		        user.nation = getJsonString(Reresume, "nation");
		    }
			catch(Exception ex)
		    {
		    	ex.printStackTrace(); 
		    }
		}
	}
	
	public static void parseUserZone(User user, JSONObject Userzone)
	{
		if(user != null)
		{
			try
		    {
				// Only zjflg is read from the zone section; it becomes null when absent.
				user.zjflg = getJsonString(Userzone, "zjflg");				 
		    }
			catch(Exception ex)
		    {
		    	ex.printStackTrace(); 
		    }
		}
	}

	public static void parseTeacher(User user, JSONObject Techer)
	{
		if(user != null)
		{
			try
		    {
				// A fresh Teacher replaces any earlier one, so fields absent from this object end
				// up null.
				user.mTeacher = new User.Teacher();
				user.mTeacher.schid = getJsonString(Techer, "schid");
				user.mTeacher.sdid = getJsonString(Techer, "sdid");
				user.mTeacher.department = getJsonString(Techer, "department");
		    }
			catch(Exception ex)
		    {
		    	ex.printStackTrace(); 
		    }
		}
	}
	
	public static void parseStudent(User user, JSONObject Student)
	{
		if(user != null)
		{
			try
		    {			
				// stdno goes on the user itself, in addition to the new Student that holds the
				// school ids.
				user.stdno = getJsonString(Student, "stdno");
				user.mStudent = new User.Student();
				user.mStudent.schid = getJsonString(Student, "schid");
				user.mStudent.sdid = getJsonString(Student, "sdid");		 
		    }
			catch(Exception ex)
		    {
		    	ex.printStackTrace(); 
		    }
		}
	}
	
    final String getDeviceInfo()
    {
        // The lookup task runs on the executor and is not awaited; the IP address is read at once
        // from AppSettings and returned.
        Runnable runnable = new LocationLookupTask(this);
    	TaskExecutor.getExecutor().execute(runnable);
    	
    	return AppSettings.getIpAddress(MyApplication.getInstance().getApplicationContext());
    }
    
	/**
	 * Merges each section present in a decrypted reply into the shared user, creating the user on
	 * the first section found. Returns the school name for the user's school id, or null. Sections
	 * are applied in a fixed order, so UserBean is read before Reresume and its email rule.
	 */
	String parseLoginResponse(JSONObject jsonObj) {

		String succString = null;
		try {
			if (jsonObj.has("UserBean")) {
				// Each section creates the user if needed, so a reply holding only, say, Student
				// still yields a user.
				if (user == null) {
					user = new User();
				}

				// getJSONObject throws if UserBean is not an object, which aborts the remaining
				// sections through the outer catch.
				parseUserInfo(user, jsonObj.getJSONObject("UserBean"));
			}

			if (jsonObj.has("Reresume")) {
				if (user == null) {
					user = new User();
				}
				parseResume(user, jsonObj.getJSONObject("Reresume"));
			}

			if (jsonObj.has("Userzone")) {
				if (user == null) {
					user = new User();
				}
				parseUserZone(user, jsonObj.getJSONObject("Userzone"));
			}

			if (jsonObj.has("Techer")) {
				if (user == null) {
					user = new User();
				}
				parseTeacher(user, jsonObj.getJSONObject("Techer"));
			}

			if (jsonObj.has("Student")) {
				if (user == null) {
					user = new User();
				}
				parseStudent(user, jsonObj.getJSONObject("Student"));
			}

			if (jsonObj.has("rids")) {
				// Only the first role id is kept; an empty array leaves rids and the user type
				// untouched.
				JSONArray rids = jsonObj.getJSONArray("rids");
				if (rids.length() > 0) {
					if (user == null) {
						user = new User();
					}
					user.rids = rids.getString(0);
					setUserType(user);
				}
			}

			// Both lists below are replaced, not merged, when their keys appear.
			if (jsonObj.has("uid_nobbssubscription")) {
				if (user == null) {
					user = new User();
				}
				setNoBbsSubscription(user, jsonObj.getJSONArray("uid_nobbssubscription"));
			}

			if (jsonObj.has("selfcommunity")) {
				if (user == null) {
					user = new User();
				}
				setSelfCommunity(user, jsonObj.getJSONArray("selfcommunity"));
			}

			if (jsonObj.has("SchInfo")) {
				if (user == null) {
					user = new User();
				}
				// createFromJSON gets the whole reply object rather than the SchInfo member.
				user.mSchoolInfo = User.SchInfo.createFromJSON(jsonObj);
			}

			// now fetch the school name info
			final String schoolID = user.getSchid();
			if (schoolID != null) {
				ProfileDictionary dict = ProfileDictionary.getInstance();
				// The school name comes from the profile dictionary's schid table; fetchCourses
				// then loads school data in the background with no callback.
				succString = dict.getTableByName("schid").findValue(schoolID);

				fetchCourses(schoolID, null);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return succString;

	}
    
    public void updateStatus(
    		int uid, 
    		String upFlag,
    		String upType, 
    		ServiceCallback callback)
    {
    	Runnable runnable = new UpFlagTask(this, uid, upFlag, upType, callback);
    	TaskExecutor.getExecutor().execute(runnable);
    }
    
    void applyProfile(ProfileUpdate info)
    {
    	// Does nothing without a user. nick through gradate are overwritten even with null or
    	// empty values, while name and stdno change only when non-empty.
    	if(user != null){	    	
	    	user.nick = info.nick;
	    	user.sex = info.sex;
	    	user.birthday = info.birthday;
	    	user.location = info.location;
	    	user.schid = info.schid;
	    	user.professions = info.professions;
	    	user.gradate = info.gradate;
			
			if(info.name != null && info.name.length() > 0)
				user.name = info.name;
			
			if(info.stdno != null && info.stdno.length() > 0)
				user.stdno = info.stdno;
	    }
    }
    
    public void updateUserInfo(ProfileUpdate info, ServiceCallback callback)
    {
    	Runnable runnable = new UpdateProfileTask(this, info, callback);
    	// UpdateProfileTask reads the uid from the current user, so this needs a user parsed from
    	// an earlier reply.
    	TaskExecutor.getExecutor().execute(runnable);
    }
    
    void loginChat(final ServiceCallback callback)
    {
    	if(user != null){
    		 try {
    			 // Chat credentials are the MD5 of loginname and of the uid as decimal text,
    			 // matching createChatAccount; changing one without the other breaks chat login.
    			 final String userName = DialogUtil.md5(user.loginname);
    			 final String passWord = DialogUtil.md5(Integer.toString(user.uid));
    				EMChatManager.getInstance().login(userName, passWord, new ImLoginCallback(this, callback));
    				
				} catch (Exception e) {
					e.printStackTrace();
					// A synchronous failure is routed through a new ImLoginCallback with code -1
					// so the caller still hears back; with no user, the callback is never called.
					new ImLoginCallback(this, callback).onError(-1, e.getMessage());
				}
    	}
    	
    }
    
    /**
     * Sets a User field by name from text, converting for int and float fields. Other types are
     * ignored, and lookup or parse errors are only printed. e.g. ("uid", "42") stores 42, while
     * ("uid", "4x") leaves it unchanged. obj must be a User.
     */
    void setFieldValue(Object obj, String fieldName, String value)
    { 	
    	if(fieldName != null && value != null)
    	{
    		Field field;
			try {
				// getField sees only public fields, inherited ones included.
				field = User.class.getField(fieldName);
								 
				String fieldType = field.getType().getName();
				if (fieldType.equalsIgnoreCase("int")) 
				{
					field.set(obj, Integer.parseInt(value));
				} 
				else if (fieldType.equalsIgnoreCase("float")) 
				{
					field.set(obj, Float.parseFloat(value));
				} 
				else if (fieldType.equalsIgnoreCase("java.lang.String"))
				{
					field.set(obj, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}    		 
    	}
    }
    
	public void sendSmsCode(String login, int type, ServiceCallback callback) 
	{
		// Like the other request methods, this returns at once; the callback is called later from
		// the task.
		Runnable runnable = new SmsCodeTask(this, login, type, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
    
    public void requestVerifyCode(
    		String phone, 
    		final int step, 
    		final String subject,
    		final ServiceCallback callback)
    {
    	Runnable runnable = new SessionFlagUpdateTask(this, phone, step, subject, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void getUserInfo(String gtId, ServiceCallback callback)
    {
    	Runnable runnable = new DeviceTokenUploadTask(this, gtId, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void register(
    		String checkCode, 
    		String subject,
    		final ServiceCallback callback)
    {
    	registerWithExtras(checkCode, subject, callback, null, null);
    }
    
    public void registerWithExtras(
    		String phone, 
    		final String password,
    		final ServiceCallback callback,
    		final String initialParamName,
    		final String initialParamValue)
    {
    	Runnable runnable = new UpdateFieldTask(this, phone, password, initialParamName, initialParamValue, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void loginWithCode(
    		String loginName, 
    		String checkCode, 
    		final String subject,
    		final ServiceCallback callback)
    {
    	Runnable runnable = new LoginTask(this, loginName, checkCode, subject, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void resetPassword(
    		String loginName, 
    		String newPassword, 
    		String checkCode,
            String subject, 
            ServiceCallback callback)
    {    	
    	Runnable runnable = new ContactFlagTask(this, loginName, newPassword, checkCode, subject, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void saveProfile(
    		String schoolAddress, 
    		String schoolTel, 
    		String description,
    		String firm, 
    		String firmAddress, 
    		String name, 
            String contactPhone,
            final ServiceCallback callback)
    {
    	Runnable runnable = new SubmitSchoolInfoTask(
    						this, 
    						schoolAddress, 
    						schoolTel, 
    						description ,
    						firm, 
    						firmAddress, 
    						name,
    						contactPhone,
    						callback);
    	TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void saveFullProfile(
    		String schoolName,
    		String dep,
    		String major,
    		String grade,
    		String number,
    		String sex,
    		String specialty,			
    		String province,
    		String city,
    		final ServiceCallback callback)
    {
    	// The task takes city before province, the reverse of this method's parameter order.
    	Runnable runnable = new SendMailTask(this, schoolName, dep, major, grade, number, sex, specialty, city, province, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    /**
     * Has an empty body; every task calls it before adding its own fields, so anything added here
     * would come first in each request.
     */
    void addCommonParams(List<? extends NameValuePair> params)
    {
    	
    }
    
    public void uploadFiles(Map<String, String> params, File f, ServiceCallback callback)
    {
    	Runnable runnable = new AvatarUploadTask(this, params, f, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void uploadAvatar(boolean isIndividual, File f, ServiceCallback callback)
    {
    	Runnable runnable = new UploadAvatarTask(this, isIndividual, f, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
    
    public void saveSettings(
    		boolean school, 
    		boolean job, 
    		boolean major,
    		boolean score, 
    		boolean lover, 
    		boolean call,
    		final ServiceCallback callback)
    {
    	Runnable runnable = new UpdateHiddenFlagTask(this, school, job, major, score, lover, call, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }

	public void refreshUser(final ServiceCallback callback)
    {
		Runnable runnable = new SchoolNoticeTask(this, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }

	public void fetchPage(String url, int page, ServiceCallback callback)
    {
		Runnable runnable = new SessionFlagTask(this, url, page, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }
	
	public void loadUserByPhone(String schoolId, final ServiceCallback callback)
	{
		// Logs into chat, passing the caller's callback and school id to a LoginRetryCallback.
		loginChat(new LoginRetryCallback(this, callback, schoolId));
	}
	
	public void registerByPhone(
			final String phoneNumber, 
			final String userName, 
			final String password, 
			final ServiceCallback callback)
	{
		// RegisterTask parses the reply into the shared user and then sets up chat as a login
		// does.
		Runnable runnable = new RegisterTask(this, phoneNumber, userName, password, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
	

	public void updateContact(
			String id, 
			String protect, 
			String subject,
			String content, 
			String checkcode, 
			String schoolName,
			String callTime, 
			final ServiceCallback callback)
	{
		Runnable runnable = new SubmitContentTask(this,
			id, protect, subject, content, 
			checkcode, schoolName, callTime, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
	
	public void updateProfileDetails(
			String uid,
			String fwplace, 
			String profession,
			String professions, 
			String eindustry, 
			String schid,
			String zjflg, 
			String description, 
			String detail,
			final ServiceCallback callback)
	{
		// Arguments are passed in the task's own order, with profession before uid and fwplace
		// after zjflg.
		Runnable runnable = new SaveFavoriteTask(this,
				profession, uid, professions, eindustry,
				schid, zjflg, fwplace, description, detail, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
	
	public boolean isNormalUser()
	{
		// The user-type predicates read mUserType from setUserType: 0 here, 1 for isEnterprise, 2
		// or 4 for isVerified, 4 for isAdvanced and 3 for isAgent; all are false without a user.
		return user != null && user.mUserType == 0;
	}
	
	public void fetchMessages( 
			final String url, 
			final ServiceCallback callback)
	{
		Runnable runnable = new UpdateAddressTask(this,
				url, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
	
	public void bindAccount(String id, String code, String email, final ServiceCallback callback)
	{
		Runnable runnable = new VerifyStudentTask(this, id, code, email, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}
	
	public boolean isEnterprise() {
		return user != null && user.mUserType == 1;
	}
	
	/**
	 * parseLoginResponse calls this with a null callback on every parse that finds a school id.
	 */
	public void fetchCourses(String schid, final ServiceCallback callback) {
		Runnable runnable = new FetchSchoolInfoTask(this, schid, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}

	public boolean isVerified() {
		return user != null && (user.mUserType == 2
				|| user.mUserType == 4);
	}

	public void fetchFavorites(
			String uid, 
			final ServiceCallback callback) {
		Runnable runnable = new FetchTeacherTask(this,
				uid,  callback);
		TaskExecutor.getExecutor().execute(runnable);

	}

	public boolean isAdvanced() {
		return user != null && user.mUserType == 4;
	}

	public void fetchNotices(
			String selfcommunity, 
			final ServiceCallback callback) {
		Runnable runnable = new FetchUserByVgTask(this,
				selfcommunity, callback);
		TaskExecutor.getExecutor().execute(runnable);

	}

	public boolean isAgent() {
		return user != null && user.mUserType == 3;
	}

	public void submitFeedback(
			String mail, 
			final ServiceCallback callback) {
		Runnable runnable = new UserInfoTask(this,
				mail, callback);
		TaskExecutor.getExecutor().execute(runnable);

	}
	
	public boolean isCertified()
	{
		// The status predicates read mUserStatus from infocomflg: isCertified accepts any non-zero
		// code, isPremium 2 or 3, and isFullyVerified only 3.
		return user != null && user.mUserStatus != 0;
	}

	public boolean isPremium()  {
		return user != null && 
				(user.mUserStatus == 2
				|| user.mUserStatus == 3);
	}

	public boolean isFullyVerified() {
		return user != null && user.mUserStatus == 3;
	}

	public User getUser()
    {
    	// Returns the live shared object, so callers see later parses.
    	return user;
    }

	public String getSchoolId() {
		// Null when no user has been parsed yet.
		return user != null ? user.getSchid() : null;
	}
	
	public String getSdId()	{
		return user != null ? user.getSdid() : null;
	}

	public void login(String phone, String password, ServiceCallback callback)
    {
		// Uses LoginTask2, a different task from the LoginTask that loginWithCode starts.
		Runnable runnable = new LoginTask2(this, phone, password, callback);
		TaskExecutor.getExecutor().execute(runnable);
    }

	public void logout(ServiceCallback callback) {
		Runnable runnable = new LogoutTask(this, callback);
		TaskExecutor.getExecutor().execute(runnable);
	}

	/**
	 * Registers the chat account with the same MD5 credentials loginChat uses, then sends a
	 * single-space text through DemoHelper. Returns true only if both complete, and false with no
	 * user or on any exception.
	 */
	boolean createChatAccount() {
		boolean ok = false;
		if(user != null){
			try {
				final String userName = DialogUtil.md5(user.loginname);
				final String passWord = DialogUtil.md5(Integer.toString(user.uid));
				EMChatManager.getInstance().createAccountOnServer(userName, passWord);
				// 环信发送文本消息
				DemoHelper.sendTextMessageToKefu(" ");
				
				ok = true;

			} catch (EaseMobException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			} 
		}

		return ok;
	}

	void chatLogout() {
		try {
			// Errors from the chat logout are printed and swallowed, so callers cannot tell
			// whether it succeeded.
			EMChatManager.getInstance().logout();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
