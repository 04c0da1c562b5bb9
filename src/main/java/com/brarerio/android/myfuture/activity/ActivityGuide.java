/*
 * Runs a swipeable guide with one inflated page per image resource and a row of dot indicators,
 * one dot per page. The dot for the shown page is disabled and the others are enabled, and
 * selectPage keeps that in step with currentPage. initData must run before initViews, because
 * initViews fills the list the adapter was given.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarerio.android.myfuture.R;

import java.util.ArrayList;

public class ActivityGuide extends BaseActivity {
	
	private ViewPager viewPager;
	private ArrayList pageViews;
	private ArrayList dotViews = new ArrayList();
	private int currentPage;
	private int[] imageResIds;
	private GuidePagerAdapter pagerAdapter;
	private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);

	/**
	 * Positions outside the page list are ignored; with no pages even position 0 is ignored, so no
	 * dot is marked.
	 */
	final void selectPage(int position) {
		if(position < 0 || position >= pageViews.size())
			return;
		((ImageView)dotViews.get(currentPage)).setEnabled(true);
		((ImageView)dotViews.get(position)).setEnabled(false);
		currentPage = position;
	}
	
	private void initData() {
		// The array is empty, so no pages or dots are built until resource ids are listed here.
		imageResIds = new int[] {};
		pageViews = new ArrayList();
		pagerAdapter = new GuidePagerAdapter(this, pageViews);
	}
	
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		viewPager.setAdapter(pagerAdapter);
		LinearLayout dots = (LinearLayout) findViewById(R.id.layout_dots);
		dots.removeAllViews();
		for(int i = 0; i < imageResIds.length; i++) {
			int id = imageResIds[i];
			View layout = getLayoutInflater().inflate(R.layout.guide_image, null);
			ImageView image = (ImageView) layout.findViewById(R.id.iv_guide);
			image.setImageResource(id);
			Button startButton = (Button) layout.findViewById(R.id.btn_start);
			// Only the last page shows the start button.
			if(i == imageResIds.length -1) {
				startButton.setVisibility(View.VISIBLE);
				startButton.setOnClickListener(new GuideStartClickListener(this));
			}
			pageViews.add(layout);
			ImageView dot = (ImageView) getLayoutInflater().inflate(R.layout.guide_dot, null);
			dotViews.add(dot);
			dots.addView(dot);
		}
		viewPager.setOnPageChangeListener(pageChangeListener);
		selectPage(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		initData();
		initViews();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
