/*
 * Profile screen with two tab pages, built on BaseInfoActivity. onCreate sets fragmentIds and
 * layoutId before super.onCreate. initViews and loadData override the base hooks. initViews reads
 * the frist_login and toSchool extras and shows one warning toast when any checked profile field
 * is empty. The back key checks the same fields in a fixed order and blocks exit with a toast
 * naming the first empty one. With a complete profile it opens school or main according to the
 * extras, then finishes.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

public class ActivityMyInfo extends BaseInfoActivity {	
	
	static final int [] tabIds = {R.id.myinfo_tab_1, R.id.myinfo_tab_2};
	
	/**
	 * getString returns null when the key is absent. The later "frist".equals(loginSource) check
	 * handles that.
	 */
	String loginSource="";
	/**
	 * Boxed Boolean, unboxed at the back-key check. getBoolean returns false for a missing key, so
	 * it is never null after being assigned.
	 */
	Boolean toSchool=false;

	@Override
	void initViews()
	{
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				loginSource = bundle.getString("frist_login");
				toSchool = bundle.getBoolean("toSchool");
			}
		}		
		User user = UserService.getInstance().getUser();
		if(user != null) {
			String nipicurl = user.nipicurl;
			String nick = user.nick;
			String sex = user.sex;
			String birthday = user.birthday;
			String location = user.location;
			String schid = user.schid;
			String gradate = user.gradate;
			String profession = user.profession;
			String grade = user.grade;
			String curstatus = user.curstatus;
			String expjob = user.expjob;
			String description = user.description;
	    	// Any null or empty field among the eleven checked triggers a single long toast. This
	    	// check only warns and blocks nothing.
	    	if(nipicurl == null || nipicurl.length() == 0
	    			|| nick == null || nick.length() == 0
	    			|| sex == null || sex.length() == 0
	    			|| birthday == null || birthday.length() == 0
	    			|| location == null || location.length() == 0
	    			|| schid == null || schid.length() == 0
	    			|| gradate == null || gradate.length() == 0
	    			|| grade == null || grade.length() == 0
	    			|| curstatus == null || curstatus.length() == 0
	    			|| expjob == null || expjob.length() == 0
	    			|| description == null || description.length() == 0
	    			) {
	    						
	    		Toast.makeText(this, "尊敬的蔚来用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料", Toast.LENGTH_LONG).show();
	        }
		}
	}
	
	@Override
	void loadData()
	{
		super.loadData();
		
		// Adds the two pages in this order, after the base loadData runs.
		handleAction(BasicInfoFragment.newInstance());
		handleAction(PersonalDetailFragment.newInstance());
		((ImageButton)findViewById(R.id.imageBtnMyLeft)).setOnClickListener(new MyInfoSubmitClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are dropped once finishing. Otherwise they go to the current tab's fragment
		// rather than to super.
		if (isFinishing()) {
			return;
		}
		
		getCurrentItem().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both fields must be set before super.onCreate, which needs them to build the screen.
		fragmentIds = tabIds;
		layoutId = R.layout.activity_myinfo;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {	
			
			User user = UserService.getInstance().getUser();
			if(user != null) {
				String nipicurl = user.nipicurl;
				String nick = user.nick;
				String sex = user.sex;
				String birthday = user.birthday;
				String location = user.location;
				String schid = user.schid;
				String gradate = user.gradate;
				String profession = user.profession;
				String grade = user.grade;
				String curstatus = user.curstatus;
				String expjob = user.expjob;
				String description = user.description;
				// The first empty field in this order wins. Example: with nick and sex both empty,
				// only the nickname toast shows. Returning true consumes the key.
				if(nipicurl == null || nipicurl.length() == 0) {
					Toast.makeText(this, "请设置用户头像",
		    				   0).show();
					return true;
				}
				if(nick == null || nick.length() == 0) {
					Toast.makeText(this, "请设置昵称",
		    				   0).show();
					return true;
				}
				if(sex == null || sex.length() == 0) {
					Toast.makeText(this, "请设置性别",
		    				   0).show();
					return true;
				}
				if(birthday == null || birthday.length() == 0) {
					Toast.makeText(this, "请设置出生年月",
		    				   0).show();
					return true;
				}
				if(location == null || location.length() == 0) {
					Toast.makeText(this, "请设置所在地",
		    				   0).show();
					return true;
				}
				if(schid == null || schid.length() == 0) {
					Toast.makeText(this, "请设置毕业院校",
		    				   0).show();
					return true;
				}
				if(gradate == null || gradate.length() == 0) {
					Toast.makeText(this, "请设置毕业时间",
		    				   0).show();
					return true;
				}
				if(grade == null || grade.length() == 0) {
					Toast.makeText(this, "请设置学历",
		    				   0).show();
					return true;
				}
				if(curstatus == null || curstatus.length() == 0) {
					Toast.makeText(this, "请设置当前状态",
		    				   0).show();
					return true;
				}
				if(expjob == null || expjob.length() == 0) {
					Toast.makeText(this, "请设置期望职业",
		    				   0).show();
					return true;
				}
				if(description == null || description.length() == 0) {
					Toast.makeText(this, "请设置自荐宣言",
		    				   0).show();
					return true;
				}
				
				// toSchool takes precedence over loginSource. If neither applies, the activity
				// only finishes.
				if (toSchool) {
					ActivitySplash.openSchool(this);
				} else if ("frist".equals(loginSource)) {
					ActivitySplash.openMain(this, false);
				}
				finish();
			    // Reached only for a complete profile. With no user, the key falls through to
			    // super.onKeyUp.
			    return false;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
}
