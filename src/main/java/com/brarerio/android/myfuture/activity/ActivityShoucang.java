package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

/**
 * My favourites: four CollectListFragment pages (types 11 to 14, i.e. fatype 01 to 04) in a pager
 * under a four-tab header. Like the main screen, the layout and the first page come first and the
 * other pages are exposed a moment later (ShoucangRefreshRunnable).
 */
public class ActivityShoucang extends BaseActivity {

	Fragment[] fragments = new Fragment[4];
	ShoucangPagerAdapter pagerAdapter;
	/**
	 * While set the adapter reports one page.
	 */
	boolean singlePage = true;
	ViewPager pager;
	ShoucangPageChangeListener pageListener;

	TextView tab0Text;
	TextView tab1Text;
	TextView tab2Text;
	TextView tab3Text;
	View tab0Line;
	View tab1Line;
	View tab2Line;
	View tab3Line;
	View tab0Dot;
	View tab1Dot;
	View tab2Dot;
	View tab3Dot;
	View tab0Panel;
	View tab1Panel;
	View tab2Panel;
	View tab3Panel;

	/**
	 * Page position i shows favourites of type 11 + i.
	 */
	Fragment createFragment(int position) {
		Bundle args = new Bundle();
		args.putInt("type", 11 + position);
		CollectListFragment fragment = CollectListFragment.newInstance();
		fragment.setArguments(args);
		return fragment;
	}

	void setTabActive(View line, View dot, View panel) {
		line.setVisibility(View.VISIBLE);
		dot.setVisibility(View.VISIBLE);
		panel.setSelected(true);
	}

	void setTabInactive(View line, View dot, View panel) {
		line.setVisibility(View.INVISIBLE);
		dot.setVisibility(View.INVISIBLE);
		panel.setSelected(false);
	}

	/**
	 * Runs after ShoucangContentRunnable has set the layout.
	 */
	void loadData() {
		findViewById(R.id.back).setOnClickListener(new ShoucangFinishClickListener(this));
		tab0Text = (TextView) findViewById(R.id.shoucang_tab0_text);
		tab1Text = (TextView) findViewById(R.id.shoucang_tab1_text);
		tab2Text = (TextView) findViewById(R.id.shoucang_tab2_text);
		tab3Text = (TextView) findViewById(R.id.shoucang_tab3_text);
		tab0Line = findViewById(R.id.shoucang_tab0_line);
		tab1Line = findViewById(R.id.shoucang_tab1_line);
		tab2Line = findViewById(R.id.shoucang_tab2_line);
		tab3Line = findViewById(R.id.shoucang_tab3_line);
		tab0Dot = findViewById(R.id.shoucang_tab0_dot);
		tab1Dot = findViewById(R.id.shoucang_tab1_dot);
		tab2Dot = findViewById(R.id.shoucang_tab2_dot);
		tab3Dot = findViewById(R.id.shoucang_tab3_dot);
		tab0Panel = findViewById(R.id.shoucang_tab0_panel);
		tab1Panel = findViewById(R.id.shoucang_tab1_panel);
		tab2Panel = findViewById(R.id.shoucang_tab2_panel);
		tab3Panel = findViewById(R.id.shoucang_tab3_panel);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new ShoucangPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pageListener = new ShoucangPageChangeListener(this);
		pager.setOnPageChangeListener(pageListener);
	}

	/**
	 * The pager does not report its first page as selected, so the tabs are set for it here. The
	 * page's fragment is made first because the listener skips pages that have none.
	 */
	void refreshPage() {
		int page = pager.getCurrentItem();
		if (fragments[page] == null)
			fragments[page] = createFragment(page);
		pageListener.onPageSelected(page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler.post(new ShoucangContentRunnable(this));
		handler.post(new ShoucangLoadRunnable(this));
		handler.postDelayed(new ShoucangRefreshRunnable(this), 1000);
	}
}
