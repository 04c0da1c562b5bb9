/*
 * Shows campus items in a paged list. The adapter picks a row kind from each item's stype, and one
 * of three static binders fills a new or recycled row from a SchoolInfo: it shows or hides tags,
 * labels and thumbnails, and sets the title's line count and the row height from the title's
 * measured width. Tapping a row sends the item's fields to the detail screen as Intent extras. The
 * tap is guarded by the shared ActivityDetailBase.showHint flag, which a tap clears and onResume
 * sets again. initData wires this fragment to its adapter and data source.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.SchoolInfo;
import com.brarerio.android.myfuture.service.SchoolInfoSpec;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.Vector;

public class SchoolListFragment extends PagedListFragment {
	
	/**
	 * Copied from the most recently tapped item in onItemClick; the stype copy decides whether a
	 * type extra is sent.
	 */
	String detailUrl;
	String parentName;
	String schoolType;
	String summary;
	
	/**
	 * Fills a job_list_item row for the SchoolInfo at position, working from whatever fragment is
	 * passed in. A new view gets a JobInfoHolder stored as its tag. A reused view is cast to that
	 * holder, which works because job rows have their own adapter view type and ListView only
	 * hands back views of the same type.
	 */
	public static View bindJobView(int position, View convertView, ViewGroup parent,
			Fragment fragment, Vector items) {
		
		JobInfoHolder infoHolder = null;
		
		if(convertView == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.job_list_item, null);
			
			infoHolder = new JobInfoHolder();
			infoHolder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail_view);
			infoHolder.title = (TextView)convertView.findViewById(R.id.title_view);
			infoHolder.departmentInfo = (TextView)convertView.findViewById(R.id.department_info_view);
			infoHolder.tagViews[0] = (TextView)convertView.findViewById(R.id.tag0);
			infoHolder.tagViews[1] = (TextView)convertView.findViewById(R.id.tag1);
			infoHolder.tagViews[2] = (TextView)convertView.findViewById(R.id.tag2);
			infoHolder.tagViews[3] = (TextView)convertView.findViewById(R.id.tag3);
			infoHolder.imageContainer = (RelativeLayout)convertView.findViewById(R.id.image_container);
			infoHolder.extraLabel = (TextView)convertView.findViewById(R.id.extra_label);			
			infoHolder.commentCountView = (TextView)convertView.findViewById(R.id.comment_count);
			infoHolder.topLabel = (TextView)convertView.findViewById(R.id.top_label);
			
			convertView.setTag(infoHolder);
		}
		else {
			
			infoHolder = (JobInfoHolder)convertView.getTag();
		}
		
		Resources res = fragment.getResources();
		
		SchoolInfo info = (SchoolInfo)items.get(position);
		
		String[] tagLabels = {"社招", "校招", "实习", "兼职"};
		
		// Hide all four tags first so a recycled row keeps none from its previous item.
		for(int i = 0; i < infoHolder.tagViews.length; ++i) {
			infoHolder.tagViews[i].setVisibility(View.GONE);
		}
		
		// i walks the first four characters of jobtype and index is the next free tag slot, so
		// visible tags pack to the left. For jobtype "0101", tag0 gets tagLabels[1], tag1 gets
		// tagLabels[3], and the last two stay hidden. An empty jobtype skips every pass and leaves
		// all four hidden.
		for(int i = 0, index = 0; i < infoHolder.tagViews.length; ++i) {
			
			if(info.jobtype.isEmpty())
				continue;
			
			String subString = info.jobtype.substring(i, i+1);
			if(subString.equalsIgnoreCase("1")) {
				infoHolder.tagViews[index].setText(tagLabels[i]);
				infoHolder.tagViews[index].setVisibility(View.VISIBLE);
				++index;
			}
		}
		
		// Job rows never show the extra label.
		infoHolder.extraLabel.setVisibility(View.GONE);
		
		String top = info.ontop;
		
		// Only an ontop of "01" shows the top label; INVISIBLE otherwise keeps its space in the
		// layout instead of collapsing it as GONE would.
		if(top.equals("01")) { 			
			infoHolder.topLabel.setVisibility(View.VISIBLE);
		} else {
			infoHolder.topLabel.setVisibility(View.INVISIBLE);
			
		}
		
		
		infoHolder.title.setText(info.title);
		
		// Compared below with remainedWidth to choose between one and two title lines, and, when
		// there is no thumbnail, between the short and default row height.
		float titleWidth = DialogUtil.measureTextWidth(infoHolder.title);
		
		infoHolder.departmentInfo.setText(info.departname + "  " + info.pname);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)infoHolder.imageContainer.getLayoutParams();
		// Reset to the default height every time, because a recycled row may still carry the short
		// height set for an earlier item.
		params.height = res.getDimensionPixelSize(R.dimen.el_item_default_height);
		
		int remainedWidth = 0;

		// With a thumbnail, the title's room is the screen width minus two image widths, the extra
		// padding and two side paddings. For example 1080 - 200 - 20 - 200 - 2*30 = 600 px, so a
		// title measured at 650 gets two lines.
		if(info.img != null && info.img.length() != 0) {
			
			infoHolder.thumbnail.setVisibility(View.VISIBLE);
			remainedWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal_extra)
					- res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			
			ImageLoader loader = ImageLoader.getInstance();
			// The shared loader fetches the image in the background with the application's
			// imageOptions and sets it on the thumbnail.
			loader.displayImage(info.img, infoHolder.thumbnail, 
					MyApplication.getInstance().imageOptions);
		}
		else {
			// Without a thumbnail the title gets the full width less two side paddings. A title
			// that fits in that width lets the row shrink to the short height; a wider one keeps
			// the default height.
			infoHolder.thumbnail.setVisibility(View.GONE);
			remainedWidth = ActivitySplash.screenWidth -  res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			if(!(titleWidth > remainedWidth)) {
				params.height = res.getDimensionPixelSize(R.dimen.el_item_short_height);
			}
		}
		
		if(titleWidth > remainedWidth) {
			infoHolder.title.setMaxLines(2);
		}
		else {
			infoHolder.title.setMaxLines(1);
		}
		
		// Reassigning the params applies the chosen height to the container.
		infoHolder.imageContainer.setLayoutParams(params);
		
		infoHolder.commentCountView.setText("评论  " + info.commentcnt); //评论	
		
		return convertView;
	}
	
	/**
	 * Fills a school_active_item row for the SchoolInfo at position and serves both adapter types
	 * 1 and 2. A reused view that carries no tag is inflated afresh instead of being cast.
	 */
	public static View bindActivityView(int position, View convertView, ViewGroup parent, 
			Fragment fragment, Vector items) {
		
		ActivityInfoHolder infoHolder = null;
		
		if(convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.school_active_item, null);
			
			infoHolder = new ActivityInfoHolder();
			infoHolder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail_view);
			infoHolder.container = (RelativeLayout)convertView.findViewById(R.id.image_container);
			infoHolder.title = (TextView)convertView.findViewById(R.id.title_view);
			infoHolder.addressView = (TextView)convertView.findViewById(R.id.address_view);
			infoHolder.timeView = (TextView)convertView.findViewById(R.id.time_view);
			infoHolder.typeLabel = (TextView)convertView.findViewById(R.id.tag0);
			infoHolder.commentCountView = (TextView)convertView.findViewById(R.id.tag2);
			infoHolder.topLabel = (TextView)convertView.findViewById(R.id.top_label);
			
			convertView.setTag(infoHolder);
		}
		else {
			infoHolder = (ActivityInfoHolder)convertView.getTag();
		}		
		
		Resources res = fragment.getResources();
		
		SchoolInfo info = (SchoolInfo)items.get(position);
		
		String top = info.ontop;
		
		if(top.equals("01")) {
			infoHolder.topLabel.setVisibility(View.VISIBLE);
		} else {
			infoHolder.topLabel.setVisibility(View.INVISIBLE);
		}
		
		// The label is made visible first, then given text and a background only for stype "11" or
		// "12". Any other code reaching this binder, such as "10", hides it.
		infoHolder.typeLabel.setVisibility(View.VISIBLE);
		
		if(info.stype.equalsIgnoreCase("11")) { //招聘宣讲
			
			// Both labelled cases widen the label to school_active_label_width before setting its
			// text and background.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)infoHolder.typeLabel.getLayoutParams();
			params.width = fragment.getResources().getDimensionPixelOffset(R.dimen.school_active_label_width);
			infoHolder.typeLabel.setLayoutParams(params);
			
			infoHolder.typeLabel.setText("招聘宣讲");
			infoHolder.typeLabel.setBackgroundResource(R.drawable.zhaopin_calling);
			infoHolder.typeLabel.setVisibility(View.VISIBLE);
		}
		else if(info.stype.equalsIgnoreCase("12")) { //学习交流
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)infoHolder.typeLabel.getLayoutParams();
			params.width = fragment.getResources().getDimensionPixelOffset(R.dimen.school_active_label_width);
			infoHolder.typeLabel.setLayoutParams(params);
			
			infoHolder.typeLabel.setText("学习交流");
			infoHolder.typeLabel.setBackgroundResource(R.drawable.xuexi_jiaoliu);
			infoHolder.typeLabel.setVisibility(View.VISIBLE);
		}
		else {
			
			infoHolder.typeLabel.setVisibility(View.GONE);
		}
		
		infoHolder.commentCountView.setText("评论  " + info.commentcnt); //评论
		
		infoHolder.title.setText(info.title);
		
		float titleWidth = DialogUtil.measureTextWidth(infoHolder.title);
		
		infoHolder.addressView.setText( "地点：" + info.address);
		
		// The empty defaults leave only the fixed labels when startdate is null or 12 characters
		// or shorter. Otherwise characters 5 to 9 are kept with their first '-' turned into the
		// month character, and characters 11 and 12 become the hour.
		String time = "";
		String hour = ""; 
		
		if(info.startdate != null && info.startdate.length() > 12) {
			time = info.startdate.substring(5, 10).replaceFirst("-", "月");
			hour = info.startdate.substring(11, 13);
		}
		
		infoHolder.timeView.setText("时间：" + time + "日" + hour + "点");
		
		int remainedWidth = 0;
		// The container height and title line count follow the same rules as in bindJobView.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)infoHolder.container.getLayoutParams();
		params.height = res.getDimensionPixelSize(R.dimen.el_item_default_height);
		
		if(info.img != null && info.img.length() != 0) {
			infoHolder.thumbnail.setVisibility(View.VISIBLE);
			
			remainedWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal_extra)
					- res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(info.img, infoHolder.thumbnail, 
					MyApplication.getInstance().imageOptions);			
		}		
		else {
			infoHolder.thumbnail.setVisibility(View.GONE);
			remainedWidth = ActivitySplash.screenWidth -  res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			
			if(!(titleWidth > remainedWidth)) {
				params.height = res.getDimensionPixelSize(R.dimen.el_item_short_height);
			}
		}
		
		if(titleWidth > remainedWidth) {
			infoHolder.title.setMaxLines(2);
		}
		else {
			infoHolder.title.setMaxLines(1);
		}
		
		infoHolder.container.setLayoutParams(params);
			
		return convertView;
	}
	
	/**
	 * Fills a notice row from the same job_list_item layout as job rows, but through a
	 * NoticeInfoHolder that looks up type_label instead of the tag views. The tag cast on a reused
	 * view relies on notices having their own adapter view type, so a recycled job row never
	 * arrives here.
	 */
	public static View bindNoticeView(int position, View convertView, ViewGroup parent, 
			Fragment fragment, Vector items) {
		
		NoticeInfoHolder infoHolder = null;
		if(convertView == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.job_list_item, null);
			
			infoHolder = new NoticeInfoHolder();
			infoHolder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail_view);
			infoHolder.title = (TextView)convertView.findViewById(R.id.title_view);
			infoHolder.departmentInfo = (TextView)convertView.findViewById(R.id.department_info_view);
			infoHolder.typeLabel = (TextView)convertView.findViewById(R.id.type_label);
			infoHolder.container = (RelativeLayout)convertView.findViewById(R.id.image_container);
			infoHolder.extraLabel = (TextView)convertView.findViewById(R.id.extra_label);
			infoHolder.commentCountView = (TextView)convertView.findViewById(R.id.comment_count);
			infoHolder.topLabel = (TextView)convertView.findViewById(R.id.top_label);
			
			convertView.setTag(infoHolder);
		}
		else {
			
			infoHolder = (NoticeInfoHolder)convertView.getTag();
		}
		
		Resources res = fragment.getResources();
		
		SchoolInfo info = (SchoolInfo)items.get(position);
		
		infoHolder.extraLabel.setVisibility(View.GONE);
		
		// Only stype "21" shows the type label, with its own background and black text; other
		// notice codes hide it.
		if(info.stype.equalsIgnoreCase("21")) {
			
			infoHolder.typeLabel.setText("重要通知");
			infoHolder.typeLabel.setBackgroundResource(R.drawable.zhongyao_tongzhi);
			infoHolder.typeLabel.setVisibility(View.VISIBLE);
			infoHolder.typeLabel.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
		}
		else {
			infoHolder.typeLabel.setVisibility(View.GONE);
		}		
		
		infoHolder.title.setText(info.title);
		
		float titleWidth = DialogUtil.measureTextWidth(infoHolder.title);
		
		// ontop is null-checked here, so a missing value leaves the top label invisible.
		if(info.ontop != null && info.ontop.equals("01")) {
			infoHolder.topLabel.setVisibility(View.VISIBLE);
		} else {
			infoHolder.topLabel.setVisibility(View.INVISIBLE);
		}
		
		infoHolder.departmentInfo.setText(info.departname + "  " + info.pname);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)infoHolder.container.getLayoutParams();
		params.height = res.getDimensionPixelSize(R.dimen.el_item_default_height);
		
		int remainedWidth = 0;
		
		if (info.img != null && info.img.length() != 0) {
			
			infoHolder.thumbnail.setVisibility(View.VISIBLE);
			
			remainedWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal_extra)
					- res.getDimensionPixelSize(R.dimen.item_image_width)
					- res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(info.img, infoHolder.thumbnail, 
					MyApplication.getInstance().imageOptions);
		}
		else {
			infoHolder.thumbnail.setVisibility(View.GONE);
			remainedWidth = ActivitySplash.screenWidth -  res.getDimensionPixelSize(R.dimen.item_padding_horizontal) * 2;
			if(!(titleWidth > remainedWidth)) {
				params.height = res.getDimensionPixelSize(R.dimen.el_item_short_height);
			}
		}
		
		if(titleWidth > remainedWidth) {
			infoHolder.title.setMaxLines(2);
		}
		else {
			infoHolder.title.setMaxLines(1);
		}
		
		infoHolder.container.setLayoutParams(params);
		infoHolder.commentCountView.setText("评论  " + info.commentcnt); //评论
		
		return convertView;
	}

	public static SchoolListFragment newInstance() {
		
		return new SchoolListFragment();
	}
	
	/**
	 * Opens the detail screen for a tapped item. Nothing happens if the activity is gone or the
	 * position has no item. showHint acts as a one-shot gate shared with SchoolStoryFragment: the
	 * first tap clears it and later taps return early until onResume sets it again.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		if(getActivity() == null || getActivity().isFinishing())
			return;
		
		SchoolInfo info = (SchoolInfo)getItemAt(position);
		
		if(info == null)
			return;
		
		if(ActivityDetailBase.showHint == false) {
			return ;
		}
		else {
			ActivityDetailBase.showHint = false;
		}
		
		adapter.getItemViewType(position);

		detailUrl = info.link;
		parentName = info.pname;
		schoolType = info.stype;
		summary = info.summary;
		
		// fetchPage gets the source code "21", which also goes out as the sfrm extra, and the
		// item's sid; the list is then redrawn.
		UserService.getInstance().fetchPage("21", info.sid, null);
		adapter.notifyDataSetChanged();
		
		Intent intent = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
		intent.putExtra("uid", info.uid);
		intent.putExtra("url", detailUrl);
		intent.putExtra("opinion", summary);
		intent.putExtra("title", info.title);
		intent.putExtra("sfrm", "21");
		intent.putExtra("sid", info.sid);
		intent.putExtra("hremail", info.hrmaile);
		intent.putExtra("commentcnt", info.commentcnt);
		// The type extra is added only for stype codes beginning with "0" or "1", such as "01" or
		// "12"; for "21" no type extra is sent.
		if(schoolType.startsWith("0") 
				|| schoolType.startsWith("1")) {
			intent.putExtra("type", 1);
		}
		
		startActivity(intent);
	}

	/**
	 * Sets no header rows, this fragment's adapter and data source, and no load delay, then calls
	 * the inherited initData last, so it runs with these values in place.
	 */
	@Override
	public void initData() {
		
		headerCount = 0;
		adapter = new SchoolListAdapter(this);
		dataService = SchoolInfoSpec.getInstance();
		
		loadDelay = 0;
		super.initData();
	}
	
	/**
	 * Reopens the tap gate whenever the list is shown again, for example on return from the detail
	 * screen.
	 */
	@Override
	public void onResume() {
		
		super.onResume();
		
		ActivityDetailBase.showHint = true;
	}
}
