/*
 * Hosts a tabbed ViewPager whose child fragments and titles depend on the integer type read from
 * the arguments, plus an optional filter popup. initState reads type, sub_type and is_self.
 * initData reads type, so it depends on initState, then fills fragments and titles through one
 * setup method that also creates the TabPagerAdapter2. bindViews reads fragments and pagerAdapter,
 * so initData has to come before onCreateView. bindViews attaches the pager and tab strip, styles
 * them and wires the icons for each type. As the PopupCallback, this class fills the popup view in
 * onPop, and the flag arrays here keep selections between openings.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.PopupCallback;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements PopupCallback {
	private ViewPager viewPager;
	private TabPagerAdapter2 pagerAdapter;
	public PagerSlidingTabStrip tabStrip;
	/**
	 * These lists run in parallel: the fragment at index i is shown under titles entry i, and
	 * TabPagerAdapter2 receives this fragment to read them.
	 */
	ArrayList fragments;
	ArrayList titles;
	/**
	 * Chooses the tab set, the strip colors and the icon wiring. It stays 0 when the argument is
	 * absent, which matches no setup case, so fragments stays empty and pagerAdapter null.
	 */
	private int type;
	private LayoutInflater layoutInflater;
	DropdownPopup filterPopup;
	private ImageView filterIcon;
	BaseFragment currentFragment;
	/**
	 * Read only when type is 5, to choose the tabs and decide whether the filter icon is visible.
	 */
	private int subType;
	ImageView actionIcon;
	RelativeLayout tabContainer;
	/**
	 * Taken from the is_self argument and handed to ShareCalendarFragment under the same key when
	 * sub type is 2.
	 */
	String userId;
	/**
	 * Labels for the category grid in the type 1 popup. categoryChecked holds one flag per label
	 * by index, and its size comes from this array.
	 */
	public static final String[] jobCategories = { "研发", "销售", "测试", "管理",
			"市场", "人力资源", "公关", "营销", "企宣", "编辑", "财务", "设计", "厨师", "挖掘机",
			"行政", "采购", "教师", "产品", "安保", "律师", "助理/秘书", "文档", "预算", "施工" };
	boolean[] categoryChecked = new boolean[jobCategories.length];
	/**
	 * Labels for the industry grid; industryChecked is sized from this array, so each label has
	 * one flag at the same index.
	 */
	public static final String[] industries = { "互联网", "通信", "IT", "电子", "餐饮",
			"酒店", "交通", "旅游", "石油化工", "印刷包装", "机械制造", "医药", "金融", "证券", "保险",
			"投资", "美术设计", "建筑", "房产", "快消", "零售", "教育", "媒体类", "广告" };
	boolean[] industryChecked = new boolean[industries.length];
	public static HomeFragment newInstance() {
		return new HomeFragment();
	}

	/**
	 * Common settings are applied first, then per-type colors. Type 5 sets the indicator height
	 * back to 0 after it was set above, and type 4 also colors the strip background.
	 */
	private void styleTabStrip() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		this.tabStrip.setShouldExpand(true);
		this.tabStrip.setDividerColor(0);
		this.tabStrip.setUnderlineHeight(0);
		// TypedValue unit 1 is dip and 2 is sp, so the indicator is 2 dp and the text 18 sp,
		// converted to pixels for this display; the int cast drops any fraction.
		this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(1,
				2.0F, metrics));
		this.tabStrip.setTextSize((int) TypedValue.applyDimension(2, 18.0F,
				metrics));

		this.tabStrip.setTabBackground(0);

		if (this.type == 5) {
			this.tabStrip.setIndicatorHeight(0);
			this.tabStrip.setIndicatorColorResource(R.color.main_theme_color);
			this.tabStrip.setTextColorResource(R.color.black);
			this.tabStrip.setSelectedTextColorResource(R.color.main_theme_color);
		} else if (this.type == 4) {
			this.tabStrip.setBackgroundResource(R.color.main_theme_color);
			this.tabStrip.setIndicatorColorResource(R.color.main_theme_color);
			this.tabStrip.setTextColorResource(R.color.white);
			this.tabStrip.setSelectedTextBold(true);
			this.tabStrip
					.setSelectedTextColorResource(R.color.main_theme_color_dark);
		} else {
			this.tabStrip.setIndicatorColorResource(R.color.main_theme_color);
			this.tabStrip.setTextColorResource(R.color.black);
			this.tabStrip
					.setSelectedTextColorResource(R.color.main_theme_color);
		}
	}

	private void setupTabsType1() {
		NewsListFragment f1 = NewsListFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_news));
		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	private void setupTabsType2() {
		PositionListFragment f1 = PositionListFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_position));

		EducationFragment f2 = EducationFragment.newInstance();
		fragments.add(f2);

		this.titles.add(getResources().getString(R.string.tab_name_education));

		FeedItemRenderer f4 = FeedItemRenderer.newInstance();
		fragments.add(f4);

		this.titles.add(getResources().getString(R.string.tab_name_share));

		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	/**
	 * The four tabs are separate StoryFragment instances that differ only in their titles.
	 */
	private void setupTabsType3() {
		StoryFragment f1 = StoryFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_story_1));

		f1 = StoryFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_story_2));

		f1 = StoryFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_story_3));

		f1 = StoryFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_story_4));

		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	/**
	 * currentFragment is reassigned on each add, so it ends as SchoolStoryFragment whichever tab
	 * is showing.
	 */
	private void setupTabsType4() {
		this.currentFragment = SchoolListFragment.newInstance();
		fragments.add(this.currentFragment);

		this.titles
				.add(getResources().getString(R.string.tab_name_school_list));

		this.currentFragment = SchoolActiveFragment.newInstance();
		fragments.add(this.currentFragment);

		this.titles
				.add(getResources().getString(R.string.tab_name_school_active));

		this.currentFragment = SchoolStoryFragment.newInstance();
		fragments.add(this.currentFragment);

		this.titles
				.add(getResources().getString(R.string.tab_name_school_story));

		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	/**
	 * Only sub types 2 and 3 add tabs; 0, 1 and any other value leave both lists empty but still
	 * create an adapter. Sub type 2 also passes userId to the calendar fragment.
	 */
	private void setupTabsType5() {
		Bundle args;
		if ((this.subType != 0) && (this.subType != 1)) {
			if (this.subType == 2) {
				args = new Bundle();
				args.putString("is_self", this.userId);

				ShareCalendarFragment f2 = ShareCalendarFragment.newInstance();
				f2.setArguments(args);
				fragments.add(f2);

				this.titles
						.add(getResources().getString(R.string.tab_name_resume));

				AvatarFragment f1 = AvatarFragment.newInstance();
				fragments.add(f1);

				this.titles
						.add(getResources().getString(R.string.tab_name_avatar));
			} else if (this.subType == 3) {
				ShareCalendarFragment f2 = ShareCalendarFragment.newInstance();
				fragments.add(f2);

				this.titles
						.add(getResources().getString(R.string.tab_name_resume));

				AvatarFragment f1 = AvatarFragment.newInstance();
				fragments.add(f1);

				this.titles
						.add(getResources().getString(R.string.tab_name_avatar));
			}
		}

		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	private void setupTabsType12() {
		FavouriteFragment f1 = FavouriteFragment.newInstance();
		fragments.add(f1);

		this.titles.add(getResources().getString(R.string.tab_name_news));

		this.pagerAdapter = new TabPagerAdapter2(this,
				getChildFragmentManager());
	}

	/**
	 * Requires fragments from initData. With exactly one tab the whole tab container is hidden.
	 */
	void bindViews(View view) {
		tabContainer = (RelativeLayout) view.findViewById(R.id.tab_container);

		if (this.fragments.size() == 1) {
			this.tabContainer.setVisibility(View.GONE);
		}

		viewPager = ((ViewPager) view.findViewById(R.id.pager));
		// The limit equals the tab count, so every page stays in memory once created; with three
		// tabs, all three are kept.
		viewPager.setOffscreenPageLimit(this.fragments.size());
		this.viewPager.setAdapter(this.pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener2(this));

		this.tabStrip = ((PagerSlidingTabStrip) view
				.findViewById(R.id.pager_tabs));
		this.tabStrip.setViewPager(this.viewPager);
		tabStrip.setView(view);

		styleTabStrip();

		actionIcon = (ImageView) view.findViewById(R.id.action_button);
		this.filterIcon = ((ImageView) view.findViewById(R.id.action_filter));

		// Types 1 to 4 hide the filter icon, and type 1 also gives it the popup listener. Type 5
		// shows the action icon and turns the filter icon into an up/down arrow that opens the
		// lock screen, visible only for sub types other than 0 and 1. Other types leave both icons
		// as the layout defines them.
		switch (this.type) {
		case 1:
			this.filterIcon.setVisibility(View.GONE);
			this.filterIcon.setOnClickListener(new ShowPopupClickListener(this));
			break;
		case 2:
			this.filterIcon.setVisibility(View.GONE);
			break;
		case 3:
			this.filterIcon.setVisibility(View.GONE);
		case 4:
			this.filterIcon.setVisibility(View.GONE);
			break;
		case 5:
			this.actionIcon.setVisibility(View.VISIBLE);
			this.actionIcon.setOnClickListener(new JobSpaceTeacherClickListener(this));

			this.filterIcon
					.setVisibility(((this.subType == 0) || (this.subType == 1)) ? View.INVISIBLE
							: View.VISIBLE);
			this.filterIcon.setImageResource(R.drawable.icon_updown_arrow);
			this.filterIcon.setOnClickListener(new LockClickListener2(this));
		}
	}

	public void onShow() {
	}

	/**
	 * Starts ActivityLock, unless the host activity is gone or finishing.
	 */
	void openLock(View v) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		startActivity(new Intent(getActivity(), ActivityLock.class));
	}

	public void onHide() {
	}

	/**
	 * The popup is created on first use with the inflater saved in onCreateView and reused
	 * afterwards. toggle anchors it to v, shifted up by the filter icon's height.
	 */
	void showFilterPopup(View v) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (this.filterPopup == null) {
			this.filterPopup = new DropdownPopup(this.layoutInflater, this,
					R.layout.layout_pop_filter, R.style.SelectionAnimationFade, -1, -2);
		}

		this.filterPopup.toggle(null, v, 0, -this.filterIcon.getHeight());
	}

	/**
	 * Both lists are recreated on each call, so the tabs are rebuilt from scratch. A type with no
	 * case, including 0, leaves them empty and pagerAdapter unassigned.
	 */
	public void initData() {
		this.fragments = new ArrayList();
		this.titles = new ArrayList();
		switch (this.type) {
		case 1:
			setupTabsType1();
			break;
		case 2:
			setupTabsType2();
			break;
		case 3:
			setupTabsType3();
			break;
		case 4:
			setupTabsType4();
			break;
		case 5:
			setupTabsType5();
			break;
		case 12:
			setupTabsType12();
		}
	}

	/**
	 * Keys missing from the arguments leave the fields as they were, which is 0 or null on a fresh
	 * instance.
	 */
	void initState() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("type")) {
				this.type = args.getInt("type");
			}
			if (args.containsKey("sub_type")) {
				this.subType = args.getInt("sub_type");
			}
			if (args.containsKey("is_self")) {
				this.userId = args.getString("is_self");
			}
		}
	}

	/**
	 * Returns the fragment for the pager's current page, or null before bindViews has run or when
	 * there are no tabs.
	 */
	public BaseFragment getCurrentFragment() {
		return this.viewPager != null && !this.fragments.isEmpty() ? (BaseFragment) this.fragments
				.get(this.viewPager.getCurrentItem()) : null;
	}

	public boolean canDismiss() {
		return true;
	}

	public void onDismissed() {
	}

	/**
	 * Returns true only when a popup exists and dismissIfShowing returns true, so the check and
	 * its side effect happen in one call.
	 */
	public boolean isPopupShowing() {
		return (this.filterPopup != null)
				&& (this.filterPopup.dismissIfShowing());
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.layoutInflater = inflater;

		View view = inflater.inflate(R.layout.fragment_home, null);

		bindViews(view);
		// When the host activity listens for page changes, it is registered on the tab strip,
		// which passes page events on to it.
		if ((getActivity() instanceof ViewPager.OnPageChangeListener)) {
			this.tabStrip
					.setOnPageChangeListener((ViewPager.OnPageChangeListener) getActivity());
		}

		return view;
	}

	/**
	 * Fills the popup view: type 1 wires the category and industry grids and the confirm button,
	 * type 5 restores the education checkboxes and wires reset and submit. Other types add
	 * nothing.
	 */
	public void onPop(View popupView) {
		if (this.type == 1) {
			ImageView submitButton = (ImageView) popupView
					.findViewById(R.id.action_filter);
			submitButton.setOnClickListener(new PopupConfirmClickListener(this));

			GridView categoryGrid = (GridView) popupView.findViewById(R.id.category_grid);
			GridView industryGrid = (GridView) popupView.findViewById(R.id.exp_industry_grid);
			// The fragment-level flag arrays are passed in, so the grids start from whatever flags
			// those arrays hold when the popup is filled.
			CategoryGridAdapter gridAdapter = new CategoryGridAdapter(this,
					jobCategories, this.categoryChecked);
			categoryGrid.setAdapter(gridAdapter);
			categoryGrid
					.setOnItemClickListener(new CategoryItemClickListener(this, gridAdapter));
			gridAdapter = new CategoryGridAdapter(this, industries, this.industryChecked);
			industryGrid.setAdapter(gridAdapter);
			industryGrid
					.setOnItemClickListener(new IndustryItemClickListener(this, gridAdapter));
		} else if (this.type == 5) {
			CheckBox[] boxes = new CheckBox[6];

			boxes[0] = ((CheckBox) popupView
					.findViewById(R.id.filter_edu_como));
			boxes[1] = ((CheckBox) popupView
					.findViewById(R.id.filter_edu_college));
			boxes[2] = ((CheckBox) popupView.findViewById(R.id.filter_edu_bac));
			boxes[3] = ((CheckBox) popupView.findViewById(R.id.filter_edu_mas));
			boxes[4] = ((CheckBox) popupView.findViewById(R.id.filter_edu_doc));
			boxes[5] = ((CheckBox) popupView.findViewById(R.id.filter_edu_as));
			int i = 0;
			// checkedFilters and boxes both have six entries, so checkedFilters[i] sets boxes[i].
			for (int j = this.checkedFilters.length; i < j; i++) {
				boxes[i].setChecked(this.checkedFilters[i]);
			}

			((ImageView) popupView.findViewById(R.id.action_reset))
					.setOnClickListener(new ResetFilterClickListener(this));
			((ImageView) popupView.findViewById(R.id.action_submit))
					.setOnClickListener(new SubmitFilterClickListener(this, boxes));
		}
	}

	/**
	 * One flag per education checkbox in onPop, in the same order as boxes.
	 */
	boolean[] checkedFilters = new boolean[6];

}
