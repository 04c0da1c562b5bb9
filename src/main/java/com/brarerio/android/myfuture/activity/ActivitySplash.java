/*
 * Runs the launch screen and decides which screen the app opens next. onCreate sets the layout and
 * starts the update check. It stores the AppSettings token as the app title, posting delayedRoute
 * after one second when that token is empty, and picks the toggle image from the saved to-school
 * flag. It then posts three staged runnables and a profile dictionary load. readPreferences fills
 * the views, screen sizes and auto-login fields that bindListeners, playLogoAnimation and
 * hasAutoLoginCredentials read, so it must run before them. routeWhenAutoLogin and
 * routeToMainOrFill choose the main, profile-form, teacher-form or school screen from the stored
 * credentials and the cached user's profile, and onStop finishes the splash once it is hidden.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

public class ActivitySplash extends BaseActivity
{
    /**
     * splashLayout, contentLayout and logoImage stay null until readPreferences looks them up, and
     * bindListeners and playLogoAnimation dereference contentLayout and logoImage.
     */
    RelativeLayout splashLayout;
    RelativeLayout contentLayout;
    ImageView logoImage;
    boolean splashDone;
    boolean splashFailed;
    boolean routed;
    boolean autoLogin;
    String autoLoginName;
    String autoLoginPw;
    Handler splashHandler;
    final int waitLimit;
    int waitCount;
    /**
     * Static so other screens can read them; they stay 0 until readPreferences copies in the
     * default display's pixel size and the status bar height.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    /**
     * Posted only when the app title read in onCreate is null or empty, and then it runs 1000 ms
     * later.
     */
    PushClientIdRunnable delayedRoute;
    final int skipLimit;
    int skipCount;
    SplashWaitEnterRunnable waitEnterTask;
    SplashWaitEnterToSchoolRunnable waitEnterToSchoolTask;

    ImageView loginButtonLeft;
    ImageView toSchoolImage;
    /**
     * Public; onCreate reads it from the "is_to_school" preference, which is false when absent,
     * and setToSchoolImage shows its state.
     */
    public boolean isToSchool;
    TextView versionText;
    SplashNavigateRunnable navigateTask;
    
    /**
     * new Handler() binds to the looper of the constructing thread, which is the main thread for
     * an activity, so every runnable posted to splashHandler runs on the UI thread. Views and
     * preferences are read later, once the layout exists.
     */
    public ActivitySplash()
    {
        splashDone = false;
        splashFailed = false;
        routed = false;
        splashHandler = new Handler();
        waitLimit = 10;
        waitCount = 0;
        delayedRoute = new PushClientIdRunnable(this);
        skipLimit = 20;
        skipCount = 0;
        waitEnterTask = null;
        waitEnterToSchoolTask = null;
    }
    
    /**
     * Does nothing if the caller is null or finishing. FLAG_ACTIVITY_CLEAR_TOP brings an
     * ActivitySchool that is already in the task to the front and closes the activities above it;
     * the extras mark it as not returnable and give it a fixed title.
     */
    public static void openSchool(final Activity inActivity)
    {
    	if (inActivity == null || inActivity.isFinishing())
    	{
    		return;
    	}
    	final Intent intent = new Intent(inActivity, ActivitySchool.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final Bundle bundle = new Bundle();
		bundle.putBoolean("can_return", false);
		bundle.putString("title", "示例学院");
		intent.putExtras(bundle);
		inActivity.startActivity(intent);
    }
    
    /**
     * Same guard as openSchool. inToSchool must not be null, because putBoolean unboxes it; the
     * "frist_login" extra is always the string "frist".
     */
    public static void openMyInfo(final Activity inActivity, final Boolean inToSchool)
    {
    	if (inActivity == null || inActivity.isFinishing())
    	{
    		return;
    	}

    	final Intent intent = new Intent(inActivity, ActivityMyInfo.class);
		final Bundle bundle = new Bundle();
		bundle.putString("frist_login", "frist");
        bundle.putBoolean("toSchool", inToSchool);
		intent.putExtras(bundle);
		inActivity.startActivity(intent);
    }

    
    /**
     * Same guard; putBoolean unboxes both Boolean arguments, so neither may be null.
     * routeWhenAutoLogin passes (true, false) and routeToMainOrFill passes (false, true).
     */
    public static void openFillInfoTeacher(final Activity inActivity, final Boolean inBackToMain, final Boolean inToSchool)
    {
    	if (inActivity == null || inActivity.isFinishing())
    	{
    		return;
    	}
    	final Intent intent = new Intent(inActivity, ActivityFillInfoTeacher.class);
		final Bundle bundle = new Bundle();
		bundle.putBoolean("back_to_main", inBackToMain);
		bundle.putBoolean("to_school", inToSchool);
		intent.putExtras(bundle);
		inActivity.startActivity(intent);
    }
    
    /**
     * Same guard; no flags are added, so the main screen stacks above the caller, which is then
     * finished by onStop when the caller is the splash.
     */
    public static void openMain(final Activity inActivity, final boolean inCanReturn)
    {
    	if (inActivity == null || inActivity.isFinishing())
    	{
    		return;
    	}
    	final Intent intent = new Intent(inActivity, ActivityMain.class);
		final Bundle bundle = new Bundle();
		bundle.putBoolean("can_return", inCanReturn);
		intent.putExtras(bundle);
		inActivity.startActivity(intent);        
    }
    
    
    /**
     * Every finish, including the one onStop triggers, uses the splash fade animations for the
     * transition.
     */
    @Override
    public void finish()
    {
        super.finish();
        this
            .overridePendingTransition(
                R.anim.splash_fade_in,
                R.anim.splash_fade_out);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        this
            .setContentView(R.layout.activity_splash_new);
        UmengUpdateAgent.update(this);
        
        // The token from AppSettings becomes the shared application title; a null or empty value
        // means it is not ready yet.
        MyApplication
            .getInstance().appTitle = AppSettings
                .getUmengToken(this);
        
        if (MyApplication
            .getInstance().appTitle == null
            || MyApplication
                .getInstance().appTitle
                    .length() == 0)
        {
            splashHandler
                .postDelayed(
                    delayedRoute, 1000);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as false, so a first launch shows the welcome_new10 image.
        isToSchool = prefs.getBoolean("is_to_school", false);
        
        loginButtonLeft = (ImageView) findViewById(R.id.loginButtonLeft);
        
        toSchoolImage = (ImageView) findViewById(R.id.toSchool);
        setToSchoolImage(isToSchool);
        
        versionText = (TextView) findViewById(R.id.bottomLogoText);
        // Only enterprise or verified users with a non-empty saved school name get that name in
        // place of the layout's bottom text.
        if (UserService.getInstance().isEnterprise()
    	  || UserService.getInstance().isVerified()) {
        	String shcName = AppSettings.getAutoLoginSchoolName(this);
    	    if (shcName != null && shcName.length() != 0) {
    	    	versionText.setText(shcName);
            }
    	}
       
        // Stage one runs after the resource offset and stage two 100 ms later, but stage three
        // runs at a fixed 800 ms. With an offset of 500 the stages run at 500, 600 and 800 ms,
        // while an offset of 700 or more lets stage three run before stage two.
        int nativePopulateOffset = getResources().getInteger(R.integer.splash_stage_offset);
        splashHandler.postDelayed(new SplashStageOneRunnable(this), nativePopulateOffset);
        splashHandler.postDelayed(new SplashStageTwoRunnable(this), nativePopulateOffset + 100);
        splashHandler.postDelayed(new SplashStageThreeRunnable(this), 800);
        
        // Loads with a null callback, so onCreate neither waits for the result nor reacts to it.
        ProfileDictionary.getInstance().loadAll(this, (ServiceCallback) null);
    }
    
    /**
     * Built when the activity is constructed but not executed by this class's methods; an
     * AsyncTask instance can be executed only once.
     */
    AsyncTask<Integer, Void, Integer> loadTask = new SplashInitTask(this);
    
    ServiceCallback loginCallback = new SplashServiceCallback(this);
    private ServiceCallback pageCallback = new LoginServiceCallback2(this);
    
    /**
     * Despite the name it starts no screen: it only saves auto-login as off, with a null name and
     * password.
     */
    final void enterAppPage()
    {
        AppSettings
            .saveAutoLogin(this, false, null, null);
    }

    /**
     * autoLogin stays false until readPreferences runs, so this returns false before that;
     * afterwards both name and password must also be non-null and non-empty.
     */
    private boolean hasAutoLoginCredentials()
    {
        return autoLogin
            && autoLoginName != null
            && autoLoginName.length() > 0
            && autoLoginPw != null
            && autoLoginPw.length() > 0;
    }

    /**
     * toSchoolImage must already be looked up; onCreate does that just before its first call.
     */
    void setToSchoolImage(boolean isToSchoolOn) {
    	if (isToSchoolOn) {
    		toSchoolImage.setImageResource(R.drawable.welcome_new1);
    	} else {
    		toSchoolImage.setImageResource(R.drawable.welcome_new10);
    	}
    }
    
    /**
     * Needs readPreferences to have run first, because logoImage and contentLayout are only looked
     * up there.
     */
    void bindListeners()
    {
        // Runs before the finishing check, so phone info is loaded even when the splash is
        // closing.
        MyApplication
            .getInstance().loadPhoneInfo((Context) this);
        if (this.isFinishing())
        {
        	return;
        }
        DialogUtil.init();
        ApiClient.cachedAuthId = MyApplication.getInstance().versionName;
        // A zero delay still queues the poll, so it runs after bindListeners returns and the
        // listeners below are in place.
        splashHandler
        .postDelayed(new ChannelPollRunnable(this), 0);
        
        MobclickAgent
            .onEvent(this, "startup");
        
        // Tapping the logo or anywhere on the content layout goes through the same skip listener.
        SplashSkipListener skipListener = new SplashSkipListener(this);
        logoImage.setOnClickListener(skipListener);
        contentLayout
            .setOnClickListener(skipListener);
        loginButtonLeft.setOnClickListener(new SplashSkipToSchoolListener(this));
        toSchoolImage.setOnClickListener(new ToSchoolToggleListener(this));
    }
    
    /**
     * Reads the display size into the static fields, looks up the splash views and loads the
     * auto-login flag and credentials; every later step that touches these views or fields depends
     * on this running first.
     */
    void readPreferences()
    {
        if (this.isFinishing())
        {
        	return;
        }
    	SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(this);
        boolean isHelpShown = prefs
            .getBoolean("is_help_showed", false);
        
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        screenWidth = dm.widthPixels;
        
        screenHeight = dm.heightPixels;
        
        statusBarHeight = DialogUtil.getStatusBarHeight(this);
        
        splashLayout = (RelativeLayout) this
            .findViewById(R.id.layoutSplash);
        contentLayout = (RelativeLayout) this
            .findViewById(R.id.layoutSplashContent);
        logoImage = (ImageView) this
            .findViewById(R.id.imgSplashLogo1);
        // A missing auto_login key counts as enabled, so without saved credentials
        // hasAutoLoginCredentials fails only on the name and password.
        autoLogin = prefs
            .getBoolean("auto_login", true);
        autoLoginName = prefs
            .getString("auto_login_name", null);
        autoLoginPw = prefs
            .getString("auto_login_pw", null);
    }
    
    /**
     * Attaches the splash fade-in to logoImage and then shows the ymh4 drawable in it; logoImage
     * comes from readPreferences.
     */
    void playLogoAnimation()
    {
        if (this.isFinishing())
        {
        	return;
        }
    	Animation logoAnim = AnimationUtils
            .loadAnimation(this,
                R.anim.splash_fade_in);
        logoImage.setAnimation(logoAnim);
        logoImage
            .setImageResource(R.drawable.ymh4);
    }
    
    /**
     * With no usable credentials, this goes straight to main with no checkLoginAndNavigate. Credentials
     * but no cached user: main only if checkLoginAndNavigate passes. Types 0 and 1 need 11 non-empty
     * fields; type 2 needs 8. Any other type opens main when checkLoginAndNavigate passes, as a
     * login does. This method never finishes the splash; onStop does.
     */
    void routeWhenAutoLogin()
    {
        if (this.hasAutoLoginCredentials())
        {
            // The cached user decides the target; when it is null, the profile check is skipped
            // and only the login check runs.
            User user = UserService
                .getInstance().getUser();
            if (user != null)
            {
                String nipicurl = user.nipicurl;
                String nick = user.nick;
                String sex = user.sex;
                String birthday = user.birthday;
                String location = user.location;
                String schid = user.schid;
                String gradate = user.gradate;
                String grade = user.grade;
                String curstatus = user.curstatus;
                String expjob = user.expjob;
                String description = user.description;
                String contphone = user.contphone;
                String email = user.email;
                
                // Example: a type 1 user whose expjob is empty fails the 11-field check and is
                // sent to the profile form with toSchool false; no login check runs on that path.
                if (user.mUserType == 0
                	|| user.mUserType == 1)
                {
                    if (nipicurl != null
                        && nipicurl.length() != 0
                        && nick != null
                        && nick.length() != 0
                        && sex != null
                        && sex.length() != 0
                        && birthday != null
                        && birthday.length() != 0
                        && location != null
                        && location.length() != 0
                        && schid != null
                        && schid.length() != 0
                        && gradate != null
                        && gradate.length() != 0
                        && grade != null
                        && grade.length() != 0
                        && curstatus != null
                        && curstatus.length() != 0
                        && expjob != null
                        && expjob.length() != 0
                        && description != null
                        && description.length() != 0)
                    {
                        // When checkLoginAndNavigate returns false, nothing is opened here.
                        if (DialogUtil.checkLoginAndNavigate(this, true, false))
                        {
                            openMain(this, false);
                        }
                    }
                    else
                    {
                        openMyInfo(this, false);
                    }
                }
                else
                // type 2: teacher
                if (user.mUserType == 2)
                {
                    // Teachers need a contact phone and an email instead of the school and study
                    // fields; a teacher with everything but an email opens the teacher form with
                    // back_to_main true and to_school false.
                    if (nipicurl != null
                        && nipicurl.length() != 0
                        && nick != null
                        && nick.length() != 0
                        && sex != null
                        && sex.length() != 0
                        && birthday != null
                        && birthday.length() != 0
                        && location != null
                        && location.length() != 0
                        && contphone != null
                        && contphone.length() != 0
                        && email != null
                        && email.length() != 0
                        && description != null
                        && description.length() != 0)
                    {
                        if (DialogUtil.checkLoginAndNavigate(this, true, false))
                        {
                            openMain(this, false);
                        }
                    }
                    else
                    {
                        openFillInfoTeacher(this, true, false);
                    }
                }
                else if (DialogUtil.checkLoginAndNavigate(this, true, false))
                {
                    openMain(this, false);
                }
            }
            else
            {
                if(DialogUtil.checkLoginAndNavigate(this, true, false))
                {
                	openMain(this, false);
                }
            }
        }
        else
        {
            // With no credentials, the login check is skipped.
            openMain(this, false);
        }
    }
    
    /**
     * Uses the same completeness rules as routeWhenAutoLogin, gated by checkLoginAndNavigate; if that
     * fails, nothing happens. A complete profile, a type other than 0, 1 and 2, or no cached user
     * opens the school page and finishes; an incomplete one opens the form with toSchool true and
     * leaves the splash open.
     */
    void routeToMainOrFill()
    {
    	// The third argument is true here, where routeWhenAutoLogin passes false; when the check
    	// fails, nothing opens and the splash stays.
    	if(DialogUtil.checkLoginAndNavigate(this, true, true))
    	{
    		User user = UserService
    				.getInstance().getUser();
    		if (user != null)
    		{
    			String nipicurl = user.nipicurl;
    			String nick = user.nick;
    			String sex = user.sex;
    			String birthday = user.birthday;
    			String location = user.location;
    			String schid = user.schid;
    			String gradate = user.gradate;
    			String grade = user.grade;
    			String curstatus = user.curstatus;
    			String expjob = user.expjob;
    			String description = user.description;
    			String contphone = user.contphone;
    			String email = user.email;

    			if (user.mUserType == 0
    					|| user.mUserType == 1)
    			{
    				if (nipicurl != null
    						&& nipicurl.length() != 0
    						&& nick != null
    						&& nick.length() != 0
    						&& sex != null
    						&& sex.length() != 0
    						&& birthday != null
    						&& birthday.length() != 0
    						&& location != null
    						&& location.length() != 0
    						&& schid != null
    						&& schid.length() != 0
    						&& gradate != null
    						&& gradate.length() != 0
    						&& grade != null
    						&& grade.length() != 0
    						&& curstatus != null
    						&& curstatus.length() != 0
    						&& expjob != null
    						&& expjob.length() != 0
    						&& description != null
    						&& description.length() != 0)
    				{
                        // Finishing right after opening the school screen closes the splash at
                        // once instead of waiting for onStop.
                        openSchool(this);
                        this.finish();
    				}
    				else
    				{
    					// The form gets toSchool true, and the splash is left for onStop to
    					// finish.
    					openMyInfo(this, true);
    				}
    			} else if (user.mUserType == 2)
    			{
    				if (nipicurl != null
    						&& nipicurl.length() != 0
    						&& nick != null
    						&& nick.length() != 0
    						&& sex != null
    						&& sex.length() != 0
    						&& birthday != null
    						&& birthday.length() != 0
    						&& location != null
    						&& location.length() != 0
    						&& contphone != null
    						&& contphone.length() != 0
    						&& email != null
    						&& email.length() != 0
    						&& description != null
    						&& description.length() != 0)
    				{
                        openSchool(this);
                        this.finish();
    				}
    				else
    				{
    					// back_to_main is false and to_school is true, the reverse of the
    					// auto-login route.
    					openFillInfoTeacher(this, false, true);
    				}
    			} else {
                    openSchool(this);
                    this.finish();
    			}
    		}else {
                openSchool(this);
                this.finish();
			}
    	}
    }
    
    @Override
    protected void onStop()
    {
        // finish is called before super.onStop, so whenever the splash stops, because a launched
        // screen covers it or the user leaves, it closes and is not kept in the back stack.
        this.finish();
        super.onStop();
    }
}
