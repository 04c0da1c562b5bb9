/*
 * Fills the ActivityDetailBase hooks for a position detail screen. initData picks the layout, sets
 * comments to 368 and takes the latest PositionDetail from the PositionList singleton, closing the
 * screen if there is none. initHeader shows the company name, makes the company row clickable and
 * loads a fixed list of labels into a TagCloudLinkView. initBottomBar builds one line of text in
 * which the count and the rate are colored orange. initHeader reads positionDetail, so it depends
 * on initData having found one.
 */
package com.brarerio.android.myfuture.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.developer.tagview.a.a_2;
import com.ns.developer.tagview.widget.TagCloudLinkView;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.PositionDetail;
import com.brarerio.android.myfuture.service.PositionList;
import com.brarerio.android.myfuture.widget.PopupCallback;

/**
 * 职位详情页
 *
 */
public class ActivityPositionDetail extends ActivityDetailBase implements PopupCallback {

	PositionDetail positionDetail;
	TextView headerView;
	TextView applyRateView;

	//初始化需要的数据
	@Override
	void initData() {
		layoutId = R.layout.activity_position_detail;
		comments = 368;
		positionDetail = PositionList.getInstance().getLatest();
		// With no latest detail there is nothing to show, so the screen asks to finish.
		if(positionDetail == null) {
			finish();
		}
		
	}

	//初始化header的布局数据
	@Override
	void initHeader() {

		TextView titleTextView = (TextView) findViewById(R.id.useridentity_title);
		headerView = (TextView) findViewById(R.id.id_ac_activity_detail_header);
		TextView companyNameView = (TextView) findViewById(R.id.id_ac_activity_detail_company_name);

		companyNameView.setText(positionDetail.corpname);

		RelativeLayout companyLayout = (RelativeLayout) findViewById(R.id.id_ac_activity_detail_company_layout);
		companyLayout.setOnClickListener(new PositionDetailClickListener(this));

		TagCloudLinkView tags = (TagCloudLinkView) findViewById(R.id.tagcloud);
		String[] array = {"五险一金", "全勤奖金", "办公环境好", "节日福利多", "专科及以上学历", "晋升空间大", "招聘4人", "带薪年假", "绩效奖金多", "弹性工作"};

		// Each label is added with its array index as the first argument, and the no-argument call
		// follows only after all ten are added.
		for (int i = 0; i < array.length; i++) {
			tags.a(new a_2(i, array[i]));
		}
		tags.a();
	}
	
	//初始化底部栏布局数据
	@Override
	void initBottomBar() {
		applyRateView = (TextView) findViewById(R.id.activity_position_detail_popup_apply_rate);

		String wrapStr = "在招职位";
		String wrapStr2 = "个";
		String number = 24 + "";
		String wrapStr3 = "简历处理率";
		String rate = 100 + "%";
		
		// Produces "在招职位24个   简历处理率100%", 19 characters long.
		String s = wrapStr + number + wrapStr2 + "   " + wrapStr3 + rate;
		
		SpannableString span = new SpannableString(s);
		// Colors the count "24": wrapStr is 4 characters, so the span is 4 to 6.
		span.setSpan(new ForegroundColorSpan(getResources()
				.getColor(R.color.orange)), wrapStr.length(), wrapStr.length() + number.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Colors the rate. The start is 4 + 2 + 1 + 3 + 5 = 15 and the end is the full length 19,
		// which covers "100%".
		span.setSpan(new ForegroundColorSpan(getResources()
				.getColor(R.color.orange)), wrapStr.length() + number.length() + wrapStr2.length() + "   ".length() + wrapStr3.length(),
				span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		applyRateView.setText(span);
	}

}
