/*
 * Main screen: a ViewPager of five tab fragments kept in step with a Tabs bar, top-bar arrow
 * buttons, unread-chat badges and push-notice callbacks. onCreate checks the first-run flag and
 * registers with PushManager2. It then posts SetMainLayoutRunnable and InitMainRunnable after the
 * startup duration, and RefreshPagerRunnable at 5000 ms. createFragment stores each page in the
 * fragments array, and getCurrentFragment and onKeyUp read it back. Badge counts come from the
 * chat SDK's unread total minus chat rooms; onResume and didUserLogout refresh them by posting
 * LoadConversationsRunnable. canReturn, set by readIntentExtras, decides both back-key behaviour
 * and what openSchool does.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chatuidemo.ui.ConversationListFragment;
import com.getui.demo.PushListener;
import com.getui.demo.PushManager2;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.widget.HintProvider;
import com.brarerio.android.myfuture.widget.TabSelectedListener;
import com.brarerio.android.myfuture.widget.Tabs;
import com.brarerio.android.myfuture.widget.TopBar;

public class ActivityMain extends BaseActivity implements PushListener, Loadable, HintProvider, TabSelectedListener {	
	private ViewPager viewPager;
	private TopBar topBar;
	public Tabs tabs;
	MainPagerAdapter pagerAdapter;
	public boolean canReturn;
	public boolean isFirstRun = true;
	boolean needsRefresh = true;
	/**
	 * One slot per tab index 0..4. A slot stays null until createFragment fills it. The array
	 * length also sets the pager's offscreen limit.
	 */
	Fragment[] fragments = new Fragment[5];
	
	final Fragment createFragment(int index)
	{
		Bundle bundle;
		// Each call builds a new fragment and overwrites the slot. An index outside 0..4 matches
		// no case, and the return throws ArrayIndexOutOfBoundsException.
		switch(index) {
		case 0:
			bundle = new Bundle();
			bundle.putString("title", "1");
	        bundle.putInt("type", 1);
	        fragments[index] = HomeFragment.newInstance();
			fragments[index].setArguments(bundle);
			break;
		case 1:
			fragments[index] = ExploreFragment.newInstance();
			break;
		case 2:
			fragments[index] = SchoolFragment.newInstance();
			break;
		case 3:
			// Tab 3 is chosen when the fragment is created: certified users get
			// ConversationListFragment, others ContactFragment. It does not change until the slot
			// is rebuilt.
			if(UserService.getInstance().isCertified()) {
				fragments[index] = new ConversationListFragment();
			}
			else {
				fragments[index] = ContactFragment.newInstance();
			}
				break;
		case 4:
			fragments[index] = MineFragment.newInstance();
			break;
		}
		
		return fragments[index];
	}
	
	public void onTabReselected(int index)
	{
	}
	
	final void initTopBar()
	{
		topBar = (TopBar)findViewById(R.id.top_bar);
		
		topBar.resetViews();
		topBar.getBackgroundRL().setBackgroundResource(R.drawable.top_bar_bg_new);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(R.drawable.topbar_left_btn_new);
		topBar.getBtnLeft().setOnClickListener(new PreviousTabClickListener(this));
		
		topBar.getBtnRight().setVisibility(View.VISIBLE);
		topBar.getBtnRight().setImageResource(R.drawable.topbar_right_btn_new);
		topBar.getBtnRight().setOnClickListener(new NextTabClickListener(this));
		
		topBar.getTitle().setVisibility(View.VISIBLE);
		topBar.getTitle().setText(R.string.main_city_bj);
		
		tabs = (Tabs) findViewById(R.id.main_navigator);
		tabs.setTabClickCallback(this);
		tabs.setHintSetting(this);
		tabs.setCurSelected(0);
		
		viewPager = (ViewPager)findViewById(R.id. main_pager);
		pagerAdapter = new MainPagerAdapter(this);
		// A limit of 5 keeps every page alive, so the array entries stay the pages the pager
		// shows.
		viewPager.setOffscreenPageLimit(fragments.length);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		if(tabs != null) {
			tabs.refreshBadges();
		}
	}
	
	public void readIntentExtras()
	{
		Intent intent = getIntent();
 		if(intent == null) {
 			return;
 		}
 		
 		Bundle bundle = intent.getExtras();
        if(bundle != null) {
        	canReturn = bundle.getBoolean("can_return", false);
        }
	}
	
	@Override
	public void onTabSelected(int index)
	{
		// Only the first tab selection calls notifyDataSetChanged; needsRefresh then stays false.
		if(needsRefresh) {
			needsRefresh = false;
			pagerAdapter.notifyDataSetChanged();
		}
		
		if(viewPager != null) {
			viewPager.setCurrentItem(index, true);
			// instanceof is false for a null slot, so a page not yet created is skipped.
			if(fragments[index] instanceof HomeFragment){
				HomeFragment homeFragment = (HomeFragment)fragments[index];
				if (homeFragment != null)
					homeFragment.getCurrentFragment().onShow();
			}
			

		}
		
		// Selecting tab 4 records the mine-tab click in AppSettings, then refreshes the badges so
		// its hint can change.
		if(index == 4) {
			AppSettings.setMineClicked(this);
			if(tabs != null) {
				tabs.refreshBadges();
			}
		}
	}

	public boolean checkFirstRun(){ 
		SharedPreferences sp = getSharedPreferences("share", MODE_PRIVATE);  
		// Reads the "isFirstRun" key from the "share" preferences, defaulting to true. The first
		// launch returns true and writes false, so later launches return false.
		isFirstRun = sp.getBoolean("isFirstRun", true);  
		Editor et = sp.edit(); 
		//如果是第一次使用应用程序,显示第一次使用提示
		if(isFirstRun){
			Toast.makeText(ActivityMain.this, "您是首次使用，请选择您的角色身份", Toast.LENGTH_LONG).show();
			
			et.putBoolean("isFirstRun", false);
			et.commit();
		}
		
		return isFirstRun;
	}

	@Override
	public void didReceiverNewSchoolNotice() {
		
	}
	
	@Override
	public void didUserLogout()
	{
		refreshBadge();
	}
	
	void openSchool()
	{
		if(isFinishing()) {
			return;
		}
		
		if(canReturn) {
			finish();
		}
		else {
			Intent intent = new Intent(this, ActivitySchool.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        Bundle bundle = new Bundle();
	        bundle.putBoolean("can_return", true);
	        bundle.putString("title", "北京蔚来科技大学");
	        intent.putExtras(bundle);
	        startActivity(intent);
		}
	}
	
	void startJobSpace()
	{
		if(isFinishing()) {
			return;
		}
		
		if(!DialogUtil.ensureLoggedIn(this, false, false)) {
			return;
		}

		int type = UserService.getInstance().getUser().mUserType;
		// User type 2 or 3 opens ActivityJobSpaceTeacher; any other type opens ActivityJobSpace.
		// If ensureLoggedIn returns false, nothing is started.
		Intent intent = new Intent(this, type == 2 || type == 3 ? ActivityJobSpaceTeacher.class : ActivityJobSpace.class);
		intent.putExtra("type", type);
		intent.putExtra("is_self", true);
		startActivity(intent);
	}
	
	String currentPageName() {
		String pageName = "default";
		// Every tab index 0..4 maps to "Fragment_main". Only a null tabs, giving -1, or another
		// index yields "default".
		switch (tabs != null ? tabs.getCurSelected() : -1) {
		case 0:
			pageName = "Fragment_main";
			break;
		case 1:
			pageName = "Fragment_main";
			break;
		case 2:
			pageName = "Fragment_main";
			break;
		case 3:
			pageName = "Fragment_main";
			break;
		case 4:
			pageName = "Fragment_main";
			break;
		}
		return pageName;
	}
	
	public void refreshBadge()
	{
		handler.post(new LoadConversationsRunnable(this));
	}
	
	@Override
	public int getHintCount()
	{
		// No user gives 0. Otherwise a total of zero or less gives -1. Example: 3 unread chats
		// plus AppSettings.envIndex 2 for a verified user gives 5; 0 unread for an unverified user
		// gives -1.
		if(UserService.getInstance().getUser() == null) {
			return 0;
		}
		int count;
		if(UserService.getInstance().isEnterprise() || UserService.getInstance().isVerified()) {
			count = countUnreadChats() + AppSettings.envIndex;
		}
		else {
			count = countUnreadChats();
		}
		return count > 0 ? count : -1;
	}
	
	public int countUnreadChats()
	{
		//总的未读消息数，不含聊天室
		int uUnreadMsgCountTotal = 0;
		uUnreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
		int chatroomUnreadMsgCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getType() == EMConversationType.ChatRoom){
				//累加聊天室未读消息数
				chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
			}
		}
		// Example: 10 unread overall with 4 of them in chat rooms gives 6.
		return uUnreadMsgCountTotal - chatroomUnreadMsgCount;
	}
	
	
	@Override
	public void load()
	{
		// The new Handler binds to the calling thread's Looper, so load must run on a thread that
		// has one. StartPendingIntentRunnable runs after 1000 ms.
		new Handler().postDelayed(new StartPendingIntentRunnable(this), 1000);
	}
	
	public Fragment getCurrentFragment()
	{
		// Returns null while viewPager is unset, or when the current page's slot was never filled.
		return viewPager != null ? fragments[viewPager.getCurrentItem()] : null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkFirstRun();
		if (isFirstRun) {
			Intent intent = new Intent(ActivityMain.this,
					ActivityIsFrst.class);
			startActivity(intent);
		}
		
		PushManager2.getInstance().addListener(this);
		
		int duration = getResources().getInteger(R.integer.main_activity_startup_duration);
		
		
		handler.postDelayed(new SetMainLayoutRunnable(this), duration);
		// Posted on the same handler 100 ms later, so InitMainRunnable always runs after
		// SetMainLayoutRunnable. RefreshPagerRunnable uses a fixed 5000 ms whatever the startup
		// duration.
		handler.postDelayed(new InitMainRunnable(this), duration + 100);
		handler.postDelayed(new RefreshPagerRunnable(this), 5000);
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Pairs with addListener in onCreate, so push callbacks stop reaching this activity once
		// it is destroyed.
		PushManager2.getInstance().removeListener(this);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !canReturn) {
			// On tab 0, back is consumed while the home popup is showing. This casts fragments[0]
			// to HomeFragment.
			if(tabs != null && tabs.getCurSelected() == 0 && ((HomeFragment) fragments[0]).isPopupShowing()){
				return true;
			}
			// 2秒内按两次才会退出
			if (System.currentTimeMillis() - this.startTime < 2000) {
				clearAppCaches();
				finish();
				return false;
			} else {
				// 限制退出时间间隔
				startTime = System.currentTimeMillis();
				Toast.makeText(ActivityMain.this, R.string.main_exit_hint,
						Toast.LENGTH_SHORT).show();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);

	}
	
	@Override
	protected void onPause() {
		// onPageEnd here pairs with onPageStart in onResume, using the same page name.
		MobclickAgent.onPageEnd(currentPageName());
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(currentPageName());
		super.onResume();
		
		refreshBadge();
	}
}
