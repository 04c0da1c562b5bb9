package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.TopBar;

/**
 * School home page: school news, BBS posts and exchange (HomeFragment type 4), with the buttons
 * that lead to the filter, verification, BBS boards, public accounts and the job space.
 */
public class ActivitySchool extends BaseActivity implements Loadable, ViewPager.OnPageChangeListener {

	/**
	 * Filter codes chosen in ActivityObtainScreen. Static, because SchoolInfoSpec reads them when it
	 * builds the news request. "01" and "" are the values its reset button restores.
	 */
	public static String cachedTitle = "01";
	public static String cachedSchool = "";

	/**
	 * Departments and exchange boards of the user's school, set by SchoolInfoUpdateTask; null until
	 * loaded (SchoolStoryAdapter then falls back to WLSchoolInfo).
	 */
	public static User.SchInfo schInfo;

	boolean canReturn;
	String title;
	View actionButton;
	DropdownPopup popupMenu;
	HomeFragment fragment;

	void readIntentExtras() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			canReturn = bundle.getBoolean("can_return", false);
			title = bundle.getString("title");
		}
	}

	void setupViews() {
		TopBar topBar = (TopBar) findViewById(R.id.top_bar);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setOnClickListener(new ReturnToMainClickListener(this));
		topBar.getBtnRight().setVisibility(View.VISIBLE);
		topBar.getBtnRight().setOnClickListener(new JobSpaceClickListener(this));
		topBar.getTitle().setVisibility(View.VISIBLE);
		topBar.getTitle().setText(title);

		findViewById(R.id.btn_first).setOnClickListener(new SchoolVerifyClickListener(this));
		findViewById(R.id.btn_second).setOnClickListener(new AttentionClickListener(this));
		findViewById(R.id.btn_third).setOnClickListener(new PublicNumClickListener(this));
		actionButton = findViewById(R.id.select);
		actionButton.setOnClickListener(new ObtainScreenClickListener(this));
		actionButton.getViewTreeObserver().addOnPreDrawListener(new MeasureOnPreDrawListener(this));

		// The school lists: news, BBS and exchange.
		fragment = HomeFragment.newInstance();
		Bundle args = new Bundle();
		args.putInt("type", 4);
		fragment.setArguments(args);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, fragment);
		transaction.commitAllowingStateLoss();

		// Department and board names for the exchange rows.
		if (UserService.getInstance().getUser() != null) {
			UserService.getInstance().fetchCourses(UserService.getInstance().getSchoolId(), new SchoolInfoCallback(this));
		}
	}

	/**
	 * The hosted HomeFragment; BaseFragment.isCurrentPage looks one level deeper into it.
	 */
	public BaseFragment getCurrentFragment() {
		return fragment;
	}

	/**
	 * HomeFragment hands the tab strip's page events here: on the exchange page the action button
	 * opens its sub-tab menu, on the other pages the news filter.
	 */
	@Override
	public void onPageSelected(int position) {
		if (fragment.getCurrentFragment() instanceof SchoolStoryFragment) {
			actionButton.setOnClickListener(new StoryMenuClickListener(this));
		} else {
			actionButton.setOnClickListener(new ObtainScreenClickListener(this));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * The exchange sub-tabs (pop_school_story_menu); SchoolStoryFragment binds them in onPop and
	 * TabClickListener2 dismisses the menu.
	 */
	void toggleStoryMenu() {
		if (popupMenu == null) {
			popupMenu = new DropdownPopup(getLayoutInflater(), (SchoolStoryFragment) fragment.getCurrentFragment(),
					R.layout.pop_school_story_menu, 0, -1, -2);
		}
		popupMenu.toggle(null, actionButton, 0, 0);
	}

	@Override
	public void load() {
		// Same replay as ActivityMain: pending push intents, 1000 ms later.
		new Handler().postDelayed(new PendingIntentTask(this), 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler.post(new SchoolLayoutTask(this));
		handler.post(new SchoolInitTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The filter (111), public accounts (112) and BBS boards (113) change what the lists ask
		// for, so the shown list is loaded again.
		if (resultCode == 111 || resultCode == 112 || resultCode == 113) {
			BaseFragment current = fragment != null ? fragment.getCurrentFragment() : null;
			if (current instanceof PagedListFragment) {
				((PagedListFragment) current).onRefresh();
			}
		}
	}
}
