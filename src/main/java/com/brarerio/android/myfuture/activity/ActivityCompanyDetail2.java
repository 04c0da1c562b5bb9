/*
 * Detail page for the static company object; initHeader fills the header with its title, summary,
 * source and fan count, plus four tab labels with their bodies. readIntentExtras sets isCompany
 * from the is_company extra. When isCompany is false, initHeader shows the other variant: a fixed
 * logo, tabNames as labels, hidden second title and subtitle, and a right-aligned grade text.
 * finish clears company.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.All;
import com.brarerio.android.myfuture.widget.PopupCallback;

public class ActivityCompanyDetail2 extends ActivityDetailBase implements
		PopupCallback {
	/**
	 * Static, filled before launch and cleared in finish. initHeader finishes the page when it is
	 * null.
	 */
	public static All company = null;
	/**
	 * False by default, so when readIntentExtras finds no extras the page shows the non-company
	 * variant. With extras but no is_company key it becomes true.
	 */
	boolean isCompany;
	TextView[] tabTextViews = new TextView[4];
	ImageView logoView;
	TextView titleText, summaryText, sourceText2, funsCountText;
	TextView titleView2, subtitleView, gradeView;
	/**
	 * tabBodyIds, tabIds and tabNames are parallel by index over the four tabs. initHeader fills
	 * tabViews and tabTextViews at the same indexes.
	 */
	int[] tabBodyIds = new int[] { R.id.base_info, R.id.student_info,
			R.id.student_stat, R.id.contact_info };
	TextView[] tabViews = new TextView[4];

	int[] tabIds = new int[] { R.id.base_info_label, R.id.student_info_label,
			R.id.student_stat_label, R.id.contact_info_label };

	String[] tabNames = new String[] { "综合简介", "毕业生情况", "毕业生统计", "联系方式" };

	@Override
	void initData() {
		layoutId = R.layout.activity_detail2;
	}

	@Override
	void initHeader() {
		ImageView star = (ImageView) findViewById(R.id.fav_icon);
		if (star != null)
			star.setVisibility(View.GONE);
		logoView = (ImageView) findViewById(R.id.company_logo);
		if (logoView != null && !isCompany)
			logoView.setImageResource(R.drawable.ztst_logo);
		titleView2 = (TextView) findViewById(R.id.title2);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		gradeView = (TextView) findViewById(R.id.score);
		titleText = (TextView) findViewById(R.id.CompanyTitle);
		summaryText = (TextView) findViewById(R.id.CompanySummary);
		sourceText2 = (TextView) findViewById(R.id.CompanySource);
		funsCountText = (TextView) findViewById(R.id.CompanyFunsCount);
		// Checked after the views are looked up but before any are filled, so a missing company
		// finishes the page with nothing set.
		if (company == null) {
			finish();
			return;
		}
		titleText.setText(company.title);
		summaryText.setText(company.summary);
		sourceText2.setText(company.source);
		funsCountText.setText(Integer.toString(company.funscnt));
		for (int i = 0; i < tabIds.length; i++) {
			tabViews[i] = (TextView) findViewById(tabIds[i]);
			if (!isCompany)
				tabViews[i].setText(tabNames[i]);
			tabViews[i].getPaint().setFakeBoldText(true);
			tabTextViews[i] = (TextView) findViewById(tabBodyIds[i]);
		}
		if (!isCompany) {
			titleView2.setVisibility(View.INVISIBLE);
			subtitleView.setVisibility(View.INVISIBLE);
			gradeView.setText("高校资讯  3");
			gradeView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			gradeView.setPadding(0, 0,
					getResources().getDimensionPixelOffset(R.dimen.h1), 0);
		}
	}

	@Override
	void initBottomBar() {
		;
	}

	@Override
	Bundle readIntentExtras() {
		Bundle extras = super.readIntentExtras();
		if (extras != null)
			isCompany = extras.getBoolean("is_company", true);
		return extras;
	}

	@Override
	public void finish() {
		super.finish();
		// Cleared after super.finish, so the next launch must set company again or initHeader
		// finishes the page.
		company = null;
	}

}
