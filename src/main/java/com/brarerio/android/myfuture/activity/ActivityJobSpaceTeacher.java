/*
 * Shows a teacher or HR profile space. onCreate reads the launch extras into type, isSelf and uid,
 * then builds the title bar, the header views and a one-page ViewPager whose HomeFragment receives
 * the type as its sub_type. bindUser fills the header; for the user's own space it rereads the
 * profile from UserService on each resume. updateTheme and setupTypeViews choose titles, colours
 * and click handlers by type, while showPager, expandPager and collapsePager animate the pager
 * over the header, sharing the animator and animating fields with listener classes. A back press
 * is consumed, in order, by an open popup, the fragment's popup or handleBack before it reaches
 * the base activity.
 */
package com.brarerio.android.myfuture.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.InfoTitle;
import com.brarerio.android.myfuture.widget.PopupCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class ActivityJobSpaceTeacher extends BaseActivity implements Loadable, PopupCallback{
	/**
	 * Space kind from the "type" extra, 0 when absent. Values 2 and 3 select the teacher and HR
	 * looks in updateTheme and setupTypeViews, and any other value takes the pager-toggling path.
	 */
	int type;
	/**
	 * Defaults to true when the extra is missing, so a bare launch shows the signed-in user's own
	 * space.
	 */
	boolean isSelf;
	boolean isUserLogined;
	/**
	 * Stays -1 when the extra is absent; only a positive uid starts a fetch in readIntent.
	 */
	int uid;
	ImageView iconView;
	ImageView avatarView;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	RelativeLayout infoLayout;
	RelativeLayout actionLayout;
	TextView unitText;
	TextView shareText;
	TextView dynamicText;
	User user;
	InfoTitle titleBar;
	DropdownPopup popup;
	/**
	 * Wall-clock time at which expandPager or collapsePager last started the animator.
	 */
	long animStartTime;
	ImageView pageImage;
	ViewPager pager;
	/**
	 * Has one slot per pager page, filled on demand by createFragment. It may still be null when
	 * onKeyUp reads slot 0.
	 */
	BaseFragment[] fragments = new BaseFragment[1];
	final int animDuration = 500;
	final int collapseOffset = 100;
	/**
	 * No method of this class assigns it. expandPager runs only while it is false, and
	 * collapsePager and handleBack's collapse branch run only while it is true.
	 */
	boolean animating = false;
	/**
	 * expandPager starts only while this is null and does not clear it afterwards, while
	 * collapsePager overwrites it without checking.
	 */
	ValueAnimator animator = null;
	ToggleModeClickListener presenter = new ToggleModeClickListener(this);
	/**
	 * Receives the result of the fetchMessages call made in recommendUser.
	 */
	private ServiceCallback recommendCallback = new TeacherServiceCallback(this);
	/**
	 * Receives the result of the fetchFavorites call that readIntent makes when a positive uid is
	 * given.
	 */
	private ServiceCallback loadCallback = new TeacherServiceCallback2(this);

	@Override
	public boolean canDismiss() {
		return true;
	}

	/**
	 * Only position 0 builds a page: a HomeFragment with type 5, this space's type as sub_type,
	 * and is_self as the text "true" or "false". A new instance replaces the stored one on every
	 * call, and any other position returns the slot unchanged.
	 */
	BaseFragment createFragment(int pos) {
		switch(pos) {
		case 0: {
			Bundle bundle = new Bundle();
			bundle.putString("title", "1");
			bundle.putInt("type", 5);
			bundle.putInt("sub_type", type);
			bundle.putString("is_self", this.isSelf + "");
			fragments[pos] = HomeFragment.newInstance();
			fragments[pos].setArguments(bundle);
		} break;
		default:
			break;
		}

		return fragments[pos];
	}

	/**
	 * Must run after readIntent, because updateTheme and setupTypeViews branch on type.
	 * initTitleBar has to come first because updateTheme writes to titleBar.
	 */
	private void initViews() {
		initTitleBar();
		iconView = (ImageView)findViewById(R.id.type_icon);
		avatarView = (ImageView)findViewById(R.id.avatar);
		leftLayout = (RelativeLayout)findViewById(R.id.left_layout);
		rightLayout = (RelativeLayout)findViewById(R.id.right_layout);
		infoLayout = (RelativeLayout)findViewById(R.id.info_layout);
		actionLayout = (RelativeLayout)findViewById(R.id.job_space_content_bg);
		unitText = (TextView)findViewById(R.id.unit_text);
		shareText = (TextView)findViewById(R.id.share_text);
		dynamicText = (TextView)findViewById(R.id.dynamic_text);
		((RelativeLayout)findViewById(R.id.info_content)).setOnClickListener(new NoopClickListener(this));
		pager = (ViewPager)findViewById(R.id.pager);
		// Keeps as many neighbouring pages alive as there are fragment slots.
		pager.setOffscreenPageLimit(fragments.length);
		pager.setAdapter(new TeacherPagerAdapter(this));
		pager.setOnPageChangeListener(new PageChangeListener(this));
		// Starts in the unclicked state. For types other than 2 and 3 this hides the pager and
		// switches the header to black text; types 2 and 3 only restyle the title bar.
		updateTheme(false);
		setupTypeViews();
	}

	/**
	 * Creates the DropdownPopup on first use and then only toggles it. The field is shared with
	 * showAltPopup, so whichever method runs first fixes the popup's layout for the rest of the
	 * activity's life.
	 */
	void showPopup(View anchor) {
		if(!isFinishing()) {
			if(popup == null) {
				popup = new DropdownPopup(this.getLayoutInflater(), this, R.layout.popup_job_space, 0, getResources().getDimensionPixelSize(R.dimen.dropdown_popup_width), getResources().getDimensionPixelSize(R.dimen.dropdown_popup_height));
			}
			popup.toggle((WindowManager)this.getSystemService(WINDOW_SERVICE), anchor, ActivitySplash.screenWidth, 0);
		}
	}

	public void setPageImage(ImageView pageImage) {
		this.pageImage = pageImage;
	}

	/**
	 * For the own space the argument is ignored and UserService's current user is shown instead. A
	 * null user leaves the header untouched. Each text view is set only when its source value is
	 * non-empty, apart from school, age and contact, which are always written.
	 */
	void bindUser(User user){
		if(isSelf()) user = UserService.getInstance().getUser();
		if(user != null) {
			TextView locationText = (TextView)findViewById(R.id.location_text);
			TextView descriptionText = (TextView)findViewById(R.id.teacher_hint_text);
			TextView schoolText = (TextView)findViewById(R.id.unit_text);
			TextView ageText = (TextView)findViewById(R.id.age_text);	
			TextView sexText = (TextView)findViewById(R.id.sex_text);	
			TextView nickText = (TextView)findViewById(R.id.nick_text);	
			TextView schoolnameText = (TextView)findViewById(R.id.contact_text);					
			String schid="";
			String nick="" ;
			String location="";
			String description="";
			String school = "";
			String nipicurl = "";
			String contphone = "";
			String email="";
			String age="";//取出年龄
			String sex="";//取出性别
			// The stored school id is turned into a display name through table 0 of
			// ProfileDictionary, then trimmed and padded with three spaces.
			if(user.mTeacher.schid != null && !user.mTeacher.schid.isEmpty()) {
				schid=ProfileDictionary.getInstance().getTable(0).findValue(user.mTeacher.schid);
				school = schid.trim()+"   ";
			}
			if(user.nick != null && !user.nick.isEmpty()) {
				nick=user.nick;
				nickText.setText(nick);		
			}	

			// Age is the current calendar year minus the first four characters of birthday, so
			// month and day are ignored. A birthday that does not start with four digits makes
			// parseInt throw NumberFormatException.
			Date date = new Date();//直接得到日期
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy");
			String mNowYear=sdf.format(date);
			if(user.birthday != null && !user.birthday.isEmpty()) {
				if(user.birthday.equals(null)) {//判断birthday值是否为空
					age="";	
				}
				else
				{
					String birthyear=user.birthday.substring(0, 4);
					age+=Integer.parseInt(mNowYear)-Integer.parseInt(birthyear);			
				}
			}

			// Codes "1" and "2" map to the two display labels, and any other code leaves the sex
			// text empty.
			if(user.sex != null && !user.sex.isEmpty()) {
				if(user.sex.equals("1"))
				{
					sex="男";
				}
				else if(user.sex.equals("2"))
				{
					sex="女";
				}
				else
				{
					sex="";//不为1或2时为空
				}
			}
			if(user.isShowSex()) {
				sexText.setText(sex);
			}
			if(user.isShowAge()) {
				ageText.setText(age);	
			}
			// When both values are visible, the age text is rewritten with a "/" suffix,
			// overwriting the text set just above, so it reads as "age/sex" next to the sex view.
			if(user.isShowSex() && user.isShowAge()) {
				String tempStr = "" + age + "/";
				ageText.setText(tempStr);	
			}
			schoolText.setText(school);						
			if(user.location != null && !user.location.isEmpty()) {
				location=AreaCodeLookup.getFullAreaName(user.location);
				locationText.setText(location);		
			}
			if(user.description != null && !user.description.isEmpty()) {
				description=user.description;
				descriptionText.setText(description);
			}
			else {
				// When the description is empty, a fixed prompt text is shown instead.
				descriptionText.setText("（一句话介绍自己/个性签名/给年轻人的话）");
			}

			// The contact line shows the phone when the user shows it, and otherwise falls back to
			// the email. A missing value clears the line.
			if(user.isShowPhone()) {
				if(user.contphone != null && !user.contphone.isEmpty()) {
					contphone = user.contphone;
					schoolnameText.setText(contphone);
				}
				else {
					schoolnameText.setText("");
				}
			}
			else {
				if(user.email != null && !user.email.isEmpty()) {
					email=user.email;
					schoolnameText.setText(email);
				}
				else {
					schoolnameText.setText("");
				}
			}
			nipicurl=user.nipicurl;
			// Without a URL the bundled avatar is shown; otherwise the URL goes to ImageLoader with the
			// app's thumbOptions.
			if(nipicurl==null || nipicurl.length()==0)
				avatarView.setImageResource(R.drawable.boy_photo);
			else{
				ImageLoader.getInstance().displayImage(nipicurl, avatarView, MyApplication.getInstance().thumbOptions);
			}
		}		
	}	
	/**
	 * Types 2 and 3 get a transparent title bar with their own title and return without touching
	 * the pager. For every other type, isClick picks the state: true shows the pager with gray
	 * text on transparent backgrounds, and false sets the pager to GONE with black text and a gray
	 * split line.
	 */
	void updateTheme(boolean isClick) {
		if(type != 0 && type != 1) {
			if(type == 3) {
				titleBar.setBackground(R.color.bg_tran);
				titleBar.setTitle2("HR空间");
				titleBar.setTitle2TextColor(getResources().getColor(R.color.gen_gray));
				titleBar.setSplitLineBackground(R.color.bg_tran);
				return;
			}
			if(type == 2) {
				titleBar.setBackground(R.color.bg_tran);
				titleBar.setTitle2("教师空间");
				titleBar.setTitle2TextColor(getResources().getColor(R.color.gen_gray));
				titleBar.setSplitLineBackground(R.color.bg_tran);
				return;
			}
		}
		if(isClick) {
			// Any running view animation is cleared before visibility is forced, so an in-flight
			// collapse_in cannot override the state set here.
			pager.clearAnimation();
			pager.setVisibility(View.VISIBLE);
			titleBar.setBackground(R.color.bg_title_trans);
			titleBar.setTitle2("教师空间");
			titleBar.setTitle2TextColor(getResources().getColor(R.color.gen_gray));
			titleBar.setSplitLineBackground(R.color.bg_tran);
			RelativeLayout infoContent = (RelativeLayout)findViewById(R.id.left_layout);
			RelativeLayout info_container = (RelativeLayout)findViewById(R.id.right_layout);
			TextView unitText = (TextView)findViewById(R.id.unit_text);
			TextView realNameText = (TextView)findViewById(R.id.realName_text);
			TextView ageText = (TextView)findViewById(R.id.age_text);
			TextView sexText = (TextView)findViewById(R.id.sex_text);
			TextView nickText = (TextView)findViewById(R.id.nick_text);
			TextView locationText = (TextView)findViewById(R.id.location_text);
			TextView descriptionText = (TextView)findViewById(R.id.teacher_hint_text);
			descriptionText.setBackgroundColor(Color.parseColor("#00000000"));
			infoContent.setBackgroundColor(Color.parseColor("#00000000"));
			info_container.setBackgroundColor(Color.parseColor("#00000000"));
			realNameText.setTextColor(getResources().getColor(R.color.gen_gray));
			descriptionText.setTextColor(getResources().getColor(R.color.gen_gray));
			unitText.setTextColor(getResources().getColor(R.color.gen_gray));
			ageText.setTextColor(getResources().getColor(R.color.gen_gray));
			sexText.setTextColor(getResources().getColor(R.color.gen_gray));
			locationText.setTextColor(getResources().getColor(R.color.gen_gray));
			nickText.setTextColor(getResources().getColor(R.color.gen_gray));
		}
		else {
			pager.clearAnimation();
			pager.setVisibility(View.GONE);

			RelativeLayout infoContent = (RelativeLayout)findViewById(R.id.left_layout);
			RelativeLayout info_container = (RelativeLayout)findViewById(R.id.right_layout);
			TextView unitText = (TextView)findViewById(R.id.unit_text);
			TextView realNameText = (TextView)findViewById(R.id.realName_text);
			TextView ageText = (TextView)findViewById(R.id.age_text);
			TextView sexText = (TextView)findViewById(R.id.sex_text);
			TextView nickText = (TextView)findViewById(R.id.nick_text);
			TextView locationText = (TextView)findViewById(R.id.location_text);
			TextView descriptionText = (TextView)findViewById(R.id.teacher_hint_text);
			descriptionText.setTextColor(getResources().getColor(R.color.text_black));
			unitText.setTextColor(getResources().getColor(R.color.text_black));
			ageText.setTextColor(getResources().getColor(R.color.text_black));
			sexText.setTextColor(getResources().getColor(R.color.text_black));
			locationText.setTextColor(getResources().getColor(R.color.text_black));
			nickText.setTextColor(getResources().getColor(R.color.text_black));
			realNameText.setTextColor(getResources().getColor(R.color.text_black));

			titleBar.setBackground(R.color.bg_title_trans);
			titleBar.setTitle2("");
			titleBar.setTitle2TextColor(getResources().getColor(R.color.gen_gray));
			titleBar.setSplitLineBackground(R.color.top_grey_line_bg);
		}
	}

	/**
	 * Missing extras fall back to type 0, isSelf true, logged-in true and uid -1. A positive uid
	 * opens a progress dialog and requests data through UserService, with the reply going to
	 * loadCallback. Returns the extras bundle, or null.
	 */
	Bundle readIntent() {
		Bundle bundle = null;
		Intent intent = getIntent();
		if(intent != null) {
			bundle = intent.getExtras();
			if(bundle != null) {
				type = bundle.getInt("type", 0);
				isSelf = bundle.getBoolean("is_self", true);
				isUserLogined = bundle.getBoolean("is_userlogined", true);
				uid = bundle.getInt("uid", -1);
				if(uid > 0) {
					DialogUtil.showProgressDialog((Context) this, "数据查询中...");
					UserService.getInstance().fetchFavorites(Integer.toString(uid), loadCallback);
				}
			}
		}
		return bundle;
	}

	/**
	 * Uses the same popup field as showPopup, so popup_alt is inflated only when this method
	 * creates the popup first.
	 */
	void showAltPopup(View anchor) {
		if(!isFinishing()) {
			if(popup == null) {
				popup = new DropdownPopup(this.getLayoutInflater(), this, R.layout.popup_alt, 0, getResources().getDimensionPixelSize(R.dimen.dropdown_popup_width), getResources().getDimensionPixelSize(R.dimen.dropdown_popup_height));
			}
			popup.toggle((WindowManager)this.getSystemService(WINDOW_SERVICE), anchor, ActivitySplash.screenWidth, 0);
		}
	}

	/**
	 * Empty hook; onCreate calls it between readIntent and initViews.
	 */
	public void initData() { }

	/**
	 * Types 3 and 2 each set their icon, the click listener for both header halves, a fixed unit
	 * text and the share and dynamic labels. Other types keep the layout's defaults. Only
	 * iconView, shareText and dynamicText are null-checked.
	 */
	void setupTypeViews() {
		IdleClickListener idleClickListener = new IdleClickListener(this);
		PassiveClickListener passiveClickListener = new PassiveClickListener(this);
		if(type != 0) {
			if(type == 3) {
				if(this.iconView != null) {
					iconView.setImageResource(R.drawable.icon_bir_hr);
				}
				leftLayout.setOnClickListener(idleClickListener);
				rightLayout.setOnClickListener(idleClickListener);
				unitText.setText("单位：百度");
				if(this.shareText != null) {
					shareText.setText("分享");
				}
				if(this.dynamicText != null) {
					dynamicText.setText("动态");
				}
			}
			else if(type == 2) {
				if(this.iconView != null) {
					iconView.setImageResource(R.drawable.icon_bir_teacher);
				}
				leftLayout.setOnClickListener(passiveClickListener);
				rightLayout.setOnClickListener(passiveClickListener);
				unitText.setText("单位：北大");
				if(this.shareText != null) {
					shareText.setText("分享");
				}
				if(this.dynamicText != null) {
					dynamicText.setText("动态");
				}
			}
		}
	}

	boolean isSelf() {
		return this.isSelf;
	}

	public ToggleModeClickListener getPresenter(){
		return presenter;
	}

	/**
	 * The own space never consumes back. For another user's space, a hidden pager is first brought
	 * back with showPager, and a later press collapses it while animating is true. The key counts
	 * as handled even if the called method starts nothing.
	 */
	boolean handleBack() {
		boolean ret = false;
		if(!isSelf()) {
			if(pager != null && pager.getVisibility() == View.GONE) {
				showPager();
				ret = true;
			}

			else if(animating) {
				collapsePager();
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * The right button shows an edit icon on the own space and a "more" background otherwise; both
	 * cases go to the same ToggleClickListener3.
	 */
	void initTitleBar() {
		titleBar = (InfoTitle)findViewById(R.id.title_bar);
		titleBar.setBtnLeftOnClickListener(new BackClickListener3(this));
		if(isSelf()) titleBar.setBtnRightBackground(R.drawable.icon_modify);
		else titleBar.setBtnRightBackground(R.drawable.bg_button_more);
		titleBar.setBtnRightOnClickListener(new ToggleClickListener3(this));
	}

	@Override
	public void onDismissed() { }

	@Override
	public void load() {
		// The Handler binds to the calling thread's looper, and PendingIntentRunnable2 runs on it
		// after one second.
		new Handler().postDelayed(new PendingIntentRunnable2(this), 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_space_teacher);
		// Fills type, isSelf and uid, and may start the uid fetch, before initViews reads them.
		readIntent();
		initData();
		initViews();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(popup != null && popup.dismissIfShowing()) ret = true;
			else {
				// The cast assumes slot 0 holds a HomeFragment. The null check covers a pager that
				// has not created the page yet.
				HomeFragment fragment = (HomeFragment) fragments[0];
				if(fragment != null && fragment.isPopupShowing()) ret = true;
				else if(handleBack()) ret = true;
				else ret = super.onKeyUp(keyCode, event);
			}
		}
		else ret = super.onKeyUp(keyCode, event);
		return ret;

	}

	@Override
	public void onPop(View anchor) {
		if(popup != null) {
			int layoutRes = popup.getLayoutId();
			if(layoutRes == R.layout.popup_job_space_messages) {
				RelativeLayout myMessagesButton = (RelativeLayout)anchor.findViewById(R.id.my_messages);
				RelativeLayout recentVisitorsButton = (RelativeLayout)anchor.findViewById(R.id.recent_visitors);
				myMessagesButton.setOnClickListener(new MyMessageClickListener2(this));
				recentVisitorsButton.setOnClickListener(new RecentVisitorClickListener2(this));
			}

			else if(layoutRes == R.layout.popup_job_space) {
				TextView fillInButton = (TextView)anchor.findViewById(R.id.fill_in_info);				
				TextView privacyButton = (TextView)anchor.findViewById(R.id.privacy_settings);	
				fillInButton.setOnClickListener(new FillInfoClickListener(this));
				privacyButton.setOnClickListener(new PrivacyClickListener2(this));				
				// The recommend entry is hidden. The withdraw button is hidden as well, but still
				// receives its label and listener.
				anchor.findViewById(R.id.recommended_to).setVisibility(View.GONE);
				TextView recommendationButton = (TextView)anchor.findViewById(R.id.withdraw_reference);
				recommendationButton.setVisibility(View.GONE);
				if(this.isSelf()) {
					// On the own space, a user whose isZj is true gets the alternative label on
					// the withdraw button.
					User user = UserService.getInstance().getUser();
					if(user != null && user.isZj())
						recommendationButton.setText("撤销自荐");
				}
				recommendationButton.setOnClickListener(new ShowDialogClickListener(this));
				anchor.findViewById(R.id.more_settings).setVisibility(View.GONE);
				TextView moreSettingsButton = (TextView)anchor.findViewById(R.id.hide_popup);
				moreSettingsButton.setVisibility(View.GONE);
				moreSettingsButton.setOnClickListener(new HidePopupClickListener(this));
			}		
			else if(layoutRes == R.layout.popup_alt) {
				// popup_alt reuses the view ids of popup_job_space, but attaches chat, hide-dialog
				// and sheet listeners to them.
				TextView chatButton = (TextView)anchor.findViewById(R.id.fill_in_info);
				TextView slideButton = (TextView)anchor.findViewById(R.id.privacy_settings);
				TextView nominateButton = (TextView)anchor.findViewById(R.id.withdraw_reference);
				chatButton.setOnClickListener(new ChatClickListener2(this));
				slideButton.setOnClickListener(new HideDialogClickListener(this));

				nominateButton.setOnClickListener(new ShowSheetClickListener(this));
				anchor.findViewById(R.id.more_settings).setVisibility(View.GONE);

				TextView moreButton = (TextView)anchor.findViewById(R.id.hide_popup);
				moreButton.setVisibility(View.GONE);
				moreButton.setOnClickListener(new HideSheetClickListener(this));

			}
		}
	}
	/**
	 * Rebinds on every resume so that profile edits made in other screens appear. For the own
	 * space, bindUser ignores the user field passed here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(isSelf()) {
			bindUser(user);
		}
	}

	/**
	 * Starts collapse_in only when the pager is not visible and has no animation attached, so
	 * repeated back presses cannot restart it. TeacherAnimationListener handles what follows; the
	 * return value reports whether the animation started.
	 */
	boolean showPager() {
		boolean ret = false;
		if(pager.getVisibility() != View.VISIBLE && pager.getAnimation() == null) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.collapse_in);
			anim.setAnimationListener(new TeacherAnimationListener(this));
			pager.startAnimation(anim);
			ret = true;
		}
		return ret;
	}

	/**
	 * Grows the pager by the action area, the info area and 50 px. For example, a pager of 600, an
	 * action area of 200 and an info area of 300 animate from 600 to 1150 over 500 ms. The
	 * listener receives the target, the starting Y and the starting height.
	 */
	boolean expandPager() {
		boolean ret = false;
		if(animator == null && animating == false) {
			int posY = (int)pager.getY();
			int pagerHeight = pager.getHeight();
			int infoHeight = infoLayout.getHeight();
			int maxPagerHeight = pagerHeight + actionLayout.getHeight() + 50 + infoHeight;

			animator = ValueAnimator.ofInt(pagerHeight, maxPagerHeight);
			animator.setDuration(animDuration);
			animator.addUpdateListener(new ExpandAnimationUpdateListener(this, maxPagerHeight, posY, pagerHeight));
			animator.start();
			animStartTime = System.currentTimeMillis();
			ret = true;
		}
		return ret;
	}

	/**
	 * Mirrors expandPager. With unchanged heights it shrinks 1150 back to 600 (1150 - (300 + 200 +
	 * 50)). It runs only while animating is true and no view animation is attached.
	 */
	boolean collapsePager() {
		boolean ret = false;
		if(pager.getAnimation() == null && animating == true) {
			int posY = (int)pager.getY();
			int pagerHeight = pager.getHeight();
			int infoHeight = infoLayout.getHeight();
			int maxPagerHeight = pagerHeight - (infoHeight + actionLayout.getHeight() + 50);
			animator = ValueAnimator.ofInt(pagerHeight, maxPagerHeight);
			animator.setDuration(animDuration);
			animator.addUpdateListener(new CollapseAnimationUpdateListener(this, maxPagerHeight, posY, pagerHeight));
			animator.start();
			animStartTime = System.currentTimeMillis();
			ret = true;
		}
		return ret;
	}

	/**
	 * For the own space with a signed-in user, the full area name of the user's location is passed
	 * to fetchMessages under a progress dialog, with the reply going to recommendCallback. The
	 * popup is dismissed in every case, including another user's space.
	 */
	void recommendUser(){
		if(isSelf()) {
			User user = UserService.getInstance().getUser();
			if(user != null) {
				String areaCode = AreaCodeLookup.getFullAreaName(user.location);
				DialogUtil.showProgressDialog((Context) this, "自荐中...");
				UserService.getInstance().fetchMessages(areaCode, recommendCallback);
			}
		}
		if(popup != null) popup.dismiss();
	}
}
