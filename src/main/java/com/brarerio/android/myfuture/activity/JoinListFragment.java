/*
 * Shows a paged list of Join posts whose source depends on the type argument, and supplies the
 * static row binders that JoinListAdapter uses. initState reads the type, and initData picks the
 * matching cache and load delay and installs the adapter before handing over to the base class. A
 * row tap opens ActivitySchoolActiveDetail with the post's fields. It is gated by the static
 * ActivityDetailBase.showHint flag, which a tap clears and onResume sets again. Each binder
 * inflates its layout once, stores the looked-up views in a holder kept as the view's tag, and
 * refills them for each position.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.FilteredJoinCache;
import com.brarerio.android.myfuture.service.JoinListCache;
import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.model.Join;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.Vector;

public class JoinListFragment extends PagedListFragment {
	/**
	 * A value of 1 reads from JoinListCache and 2 from FilteredJoinCache; any other value leaves
	 * dataService as it was.
	 */
	private int listType;
	/**
	 * link, sourceTag, content and corpName keep the fields of the most recently tapped item.
	 */
	String link;
	String sourceTag;
	String content;
	String corpName;

	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) { 
    	if(getActivity() == null || getActivity().isFinishing()) return;
		// showHint works as a one-shot latch: the first tap clears it, and later taps are dropped
		// until onResume sets it again, so only one detail screen starts per return to the list.
		if(!ActivityDetailBase.showHint) return;
		ActivityDetailBase.showHint = false;
		// Positions for which getItemAt gives null are ignored; the casts below require the item
		// to be a Join.
		ItemBase item = getItemAt(position);
		if(item != null) {
			adapter.getItemViewType(position);
			link = item.link;
			corpName = ((Join)item).corpname;
			content = ((Join)item).content;
			adapter.notifyDataSetChanged();
			// The source tag is the digit 1 followed by the category; for example, category 5
			// gives "15".
			sourceTag = "1" + ((Join)item).category;
			Intent intent = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
			intent.putExtra("url", link);
			intent.putExtra("uid", ((Join)item).uid);
			intent.putExtra("title", ((Join)item).title);
			intent.putExtra("opinion", content);
			// Type 1 is sent for every item from this list, whatever listType is.
			intent.putExtra("type", 1);
			intent.putExtra("sfrm", sourceTag);
			intent.putExtra("sid", ((Join)item).id);
			intent.putExtra("hremail", ((Join)item).hremail);
			intent.putExtra("commentcnt", ((Join)item).commentcnt);
			startActivity(intent);
		}
    }

    public static JoinListFragment newInstance() {
    	JoinListFragment fragment = new JoinListFragment();
        return fragment;
    }

	@Override
	public void  initData() {
		// One header row sits at position 0, and JoinListAdapter draws it as the share header.
		headerCount = 1;
		// The adapter and dataService are set before super.initData is called, so they are in
		// place when it runs.
		adapter = new JoinListAdapter(this);
		switch (listType) {
			case 1:
				this.dataService = JoinListCache.getInstance();
				loadDelay = 2000;
				break;
			case 2:
				this.dataService = FilteredJoinCache.getInstance();
				loadDelay = 3000;
				break;
			default:
				break;
		}
		super.initData();
	}

	@Override
	void initState() {
		Bundle args = getArguments();
		// Without a type argument, listType keeps its default of 0 and initData sets no data
		// service.
		if(args != null && args.containsKey("type")) {
			listType = args.getInt("type", 1);
		}
	}

	/**
	 * Binds the Join at position into a compact company row. It shows tags from the jobtype flags,
	 * limits the title to one or two lines by its measured width, and picks a row height from the
	 * image and title. fragment supplies the inflater and resources, and items must hold a Join at
	 * position.
	 */
	public static View bindCompactItem(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items) {
		CompactItemHolder holder;
		// A null tag means this binder did not build the view (the list header has a null tag), so
		// a fresh row is inflated.
		if(null == convertView || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_company_half_item, null);
			holder = new CompactItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.corpName = (TextView) convertView.findViewById(R.id.subtitle);
			holder.tags[0] = (TextView) convertView.findViewById(R.id.tag1);
			holder.tags[1] = (TextView) convertView.findViewById(R.id.tag2);
			holder.tags[2] = (TextView) convertView.findViewById(R.id.tag3);
			holder.tags[3] = (TextView)convertView.findViewById(R.id.tag4);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);
			holder.badge = (TextView) convertView.findViewById(R.id.badge);
			holder.address = (TextView) convertView.findViewById(R.id.location);
			convertView.setTag(holder);
		} else {
			holder = (CompactItemHolder) convertView.getTag();
		}
		Resources res = fragment.getResources();
		Join item = (Join) items.get(position);
		item.handlePicUrl();
		String[] tagKeywords = {"社招", "校招", "实习", "兼职"};
		// All four tags are hidden first so a recycled row keeps none from its previous item.
		for(int i = 0; i < holder.tags.length; i++) {
			holder.tags[i].setVisibility(View.GONE);
		}
		int len = 0;
		// jobtype must have at least four characters. A 1 at index i shows keyword i in the next
		// free tag slot, so the shown tags stay packed to the left. Example: "0101" puts the
		// second keyword in tags[0] and the fourth in tags[1].
		for(int i = 0; i < holder.tags.length; i++) {
			String flag = item.jobtype.substring(i, i + 1);
			if(flag.equalsIgnoreCase("1")) {
				holder.tags[len].setText(tagKeywords[i]);
				holder.tags[len].setVisibility(View.VISIBLE);
				len++;
			}
		}
		holder.badge.setVisibility(View.GONE);
		holder.title.setText(item.title);
		// Measured after setText, so this is the width of the new title on one line.
		float titleWidth = DialogUtil.measureTextWidth(holder.title);
		holder.corpName.setText(item.corpname + " | " + item.industry);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
		// Default height; only the case with no image and a one-line title switches to the other
		// height dimension below.
		params.height = res.getDimensionPixelSize(R.dimen.height_company_half_list_item_new);
		int maxWidth = 0;
		if(item.img != null && item.img.length() != 0) {
			holder.image.setVisibility(View.VISIBLE);
			// Space left for the title beside the logo: screen width minus the banner dimension
			// twice, the logo width and two card margins. Example: 1080 - 30 - 150 - 30 - 2 * 20 =
			// 830.
			maxWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.height_user_banner) - res.getDimensionPixelSize(R.dimen.height_company_half_list_item_logo) - res.getDimensionPixelSize(R.dimen.height_user_banner) - res.getDimensionPixelSize(R.dimen.divider_card_to_view) * 2;
			ImageLoader.getInstance().displayImage(item.img, holder.image, MyApplication.getInstance().imageOptions);
		} else {
			holder.image.setVisibility(View.GONE);
			// Without an image, the title may use the screen width minus the two card margins.
			maxWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.divider_card_to_view) * 2;
			if(titleWidth > maxWidth) {
			} else {
				params.height = res.getDimensionPixelSize(R.dimen.height_company_half_list_item);
			}
		}
		// A title wider than the available width gets two lines, otherwise one; for example, a
		// measured 900 against a maxWidth of 830 gives two lines.
		if(titleWidth > maxWidth) {
			holder.title.setMaxLines(2);
		} else {
			holder.title.setMaxLines(1);
		}
		// The changed params are set back on the container so the new height takes effect.
		holder.container.setLayoutParams(params);
		holder.address.setText(item.address);
		return convertView;
	}
	
	/**
	 * Binds a Join into an activity row. It shows the title, the address, the start time, and a
	 * category label for categories 1 and 2. It uses the same image-dependent width and height
	 * rules as bindCompactItem.
	 */
	public static View bindActiveItem(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items) {
		ActiveItemHolder holder;
		if(null == convertView || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_activity_full_item, null);
			holder = new ActiveItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.categoryLabel = (TextView) convertView.findViewById(R.id.tag1);
			holder.commentCount = (TextView)convertView.findViewById(R.id.tag3);
			convertView.setTag(holder);
		} else {
			holder = (ActiveItemHolder) convertView.getTag();
		}
		Resources res = fragment.getResources();
		Join item = (Join) items.get(position);
		holder.title.setText(item.title);
		float titleWidth = DialogUtil.measureTextWidth(holder.title);
		holder.address.setText("地点：" + item.address);
		String time  = "", hour = "";
		// startdate is cut by position: characters 5 to 9 give the month-day part with its first
		// dash replaced by the month marker, and characters 11 to 12 give the hour. Requiring more
		// than 12 characters keeps both cuts in range. A shorter or null date leaves both parts
		// empty, so only the fixed text is shown.
		if(item.startdate != null && item.startdate.length() > 12) {
			time = item.startdate.substring(5, 10).replaceFirst("-", "月");
			hour = item.startdate.substring(11, 13);
		}
		holder.time.setText("时间：" + time + "日" + hour + "点");
		// Hidden by default so a recycled row drops the label of its previous item.
		holder.categoryLabel.setVisibility(View.GONE);
		if(item.category == 1) {
			// Categories 1 and 2 share the tag width and differ only in label text and background.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.categoryLabel.getLayoutParams();
			params.width = fragment.getResources().getDimensionPixelOffset(R.dimen.width_tag_1);
			holder.categoryLabel.setLayoutParams(params);
			holder.categoryLabel.setText("招聘宣讲");
			holder.categoryLabel.setBackgroundResource(R.drawable.tag_card_bg_red);
			holder.categoryLabel.setVisibility(View.VISIBLE);
		} else if(item.category == 2) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.categoryLabel.getLayoutParams();
			params.width = fragment.getResources().getDimensionPixelOffset(R.dimen.width_tag_1);
			holder.categoryLabel.setLayoutParams(params);
			holder.categoryLabel.setText("学习交流");
			holder.categoryLabel.setBackgroundResource(R.drawable.tag_card_bg_green);
			holder.categoryLabel.setVisibility(View.VISIBLE);
		} else if(item.category == 3){
		} else if( item.category == 4) {
		} else if(item.category == 5) {
		} else {
		}
		// Categories other than 1 and 2 leave the label hidden.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
		// The height and title line rules below work exactly as in bindCompactItem.
		params.height = res.getDimensionPixelSize(R.dimen.height_company_half_list_item_new);
		int maxWidth = 0;
		if(item.img  != null && item.img.length() != 0) {
			holder.image.setVisibility(View.VISIBLE);
			maxWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.height_user_banner) - res.getDimensionPixelSize(R.dimen.height_company_half_list_item_logo) - res.getDimensionPixelSize(R.dimen.height_user_banner) - res.getDimensionPixelSize(R.dimen.divider_card_to_view) * 2;
			ImageLoader.getInstance().displayImage(item.img, holder.image, MyApplication.getInstance().imageOptions);
		} else {
			holder.image.setVisibility(View.GONE);
			maxWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.divider_card_to_view) * 2;
			if(titleWidth > maxWidth) {
			} else {
				params.height = res.getDimensionPixelSize(R.dimen.height_company_half_list_item);
			}
		}
		if(titleWidth > maxWidth) {
			holder.title.setMaxLines(2);
		} else {
			holder.title.setMaxLines(1);
		}
		holder.container.setLayoutParams(params);
		return convertView;
	}

	/**
	 * Binds a Join into a job-post row. It fills the text fields, optional content with an expand
	 * toggle, an optional link box, the logo image, up to three square thumbnails and the job-type
	 * tags.
	 */
	public static View bindJobItem(int position, View convertView, ViewGroup parent, Fragment fragment, Vector items) {
		JobItemHolder holder;
		if(null == convertView || convertView.getTag() == null) {
			convertView = fragment.getLayoutInflater(null).inflate(R.layout.layout_job_header, null);
			holder = new JobItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.container = (LinearLayout) convertView.findViewById(R.id.item_container);
			holder.title = (TextView) convertView.findViewById(R.id.job_title);
			holder.corpName = (TextView) convertView.findViewById(R.id.corp_name);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.imageRow = (LinearLayout) convertView.findViewById(R.id.image_row);
			holder.thumbnails[0] = (ImageView) convertView.findViewById(R.id.thumbnail1);
			holder.thumbnails[1] = (ImageView) convertView.findViewById(R.id.thumbnail2);
			holder.thumbnails[2] = (ImageView) convertView.findViewById(R.id.thumbnail3);
			holder.moreButton = (TextView) convertView.findViewById(R.id.more_button);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.linkContainer = (RelativeLayout) convertView.findViewById(R.id.link_container);
			holder.linkIcon = (ImageView) convertView.findViewById(R.id.link_icon);
			holder.linkTitle = (TextView) convertView.findViewById(R.id.link_title);
			holder.tags[0] = (TextView) convertView.findViewById(R.id.tag1);
			holder.tags[1] = (TextView) convertView.findViewById(R.id.tag2);
			holder.tags[2] = (TextView) convertView.findViewById(R.id.tag3);
			holder.tags[3] = (TextView)convertView.findViewById(R.id.tag4);
			convertView.setTag(holder);
		} else {
			holder = (JobItemHolder) convertView.getTag();
		}
		Resources res = fragment.getResources();
		Join item = (Join) items.get(position);
		item.handlePicUrl();
		holder.title.setText(item.title);
		holder.corpName.setText(item.corpname + " | " + item.industry);
        // Empty content is hidden and its text cleared, so a recycled row shows none of its
        // previous item's content.
        if(item.content != null && item.content.length() != 0) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(item.content);
		} else {
			holder.content.setVisibility(View.GONE);
			holder.content.setText("");
		}
		holder.address.setText(item.address);

		// Width available for text in this row: screen width minus the corp-info margin, the
		// banner dimension and two card margins.
		int maxWidth = ActivitySplash.screenWidth - res.getDimensionPixelSize(R.dimen.divider_corpinfo_to_screen) - res.getDimensionPixelSize(R.dimen.height_user_banner) - res.getDimensionPixelSize(R.dimen.divider_card_to_view) * 2;

		// One-line width of the content, compared against three full lines of maxWidth; for
		// example, with a maxWidth of 800, content wider than 2400 gets the toggle.
		float contentWidth = DialogUtil.measureTextWidth(holder.content);
		// show the expand toggle only when the content needs more than three lines
		if(contentWidth > maxWidth * 3) {
			holder.moreButton.setVisibility(View.VISIBLE);
			holder.moreButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			// Each bind sets a fresh listener tied to this row's holder and the fragment's
			// resources.
			holder.moreButton.setOnClickListener(new ExpandToggleListener(fragment, holder, res));
		} else {
			holder.moreButton.setVisibility(View.GONE);
		}
		if(item.linkurltitle != null && item.linkurltitle.length() != 0) {
			holder.linkContainer.setVisibility(View.VISIBLE);
			if(item.linkurl != null && item.linkurl.length() > 0) {
				// Only the second comma-separated part is loaded as the icon; with a single part
				// the icon is cleared.
				String[] urls = item.linkurl.split(",");
				if(urls.length > 1) {
					ImageLoader.getInstance().displayImage(urls[1], holder.linkIcon, MyApplication.getInstance().bannerOptions);
				} else {
					ImageLoader.getInstance().cancelDisplayTask(holder.linkIcon);
					holder.linkIcon.setImageBitmap(null);
				}
			}
			holder.linkTitle.setText(item.linkurltitle);
		} else {
			holder.linkContainer.setVisibility(View.GONE);
		}
		// With no img, the pending load is cancelled and the image cleared so a recycled row does
		// not keep the previous logo.
		if(item.img != null && item.img.length() != 0) {
			ImageLoader.getInstance().displayImage(item.img, holder.image, MyApplication.getInstance().imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.image.setImageBitmap(null);
		}
		// Setting any click listener makes the image clickable, so a tap on it is taken by the
		// image and does not select the row.
		holder.image.setOnClickListener(new EmptyClickListener2());
		// The three equal thumbnails share maxWidth less the two side margins; for example, a
		// maxWidth of 800 and a margin of 25 give (800 - 50) / 3 = 250 each.
		int imageWidth = (maxWidth - (res.getDimensionPixelSize(R.dimen.divider_corpinfo_to_side) * 2)) / 3;
		if(item.picurlSmalls != null && item.picurlSmalls.size() != 0) {
			holder.imageRow.setVisibility(View.VISIBLE);
			// All three slots are sized square. Slots past the list size are cleared, and URLs
			// after the third are not shown.
			for(int i = 0; i < 3; i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.thumbnails[i].getLayoutParams();
				params.width = imageWidth;
				params.height = imageWidth;
				holder.thumbnails[i].setLayoutParams(params);
				if(i < item.picurlSmalls.size()) {
					ImageLoader.getInstance().displayImage((String) item.picurlSmalls.get(i), holder.thumbnails[i], MyApplication.getInstance().thumbOptions);
				} else {
					holder.thumbnails[i].setImageBitmap(null);
				}
			}
		} else {
			holder.imageRow.setVisibility(View.GONE);
		}
		// Same flag-to-tag packing as in bindCompactItem; jobtype again needs at least four
		// characters.
		String[] tagKeywords = {"社招", "校招", "实习", "兼职"};
		for(int i = 0; i < holder.tags.length; i++) {
			holder.tags[i].setVisibility(View.GONE);
		}
		int len = 0;
		for(int i = 0; i < holder.tags.length; i++) {
			String flag = item.jobtype.substring(i, i + 1);
			if(flag.equalsIgnoreCase("1")) {
				holder.tags[len].setText(tagKeywords[i]);
				holder.tags[len].setVisibility(View.VISIBLE);
				len++;
			}
		}
		return convertView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the click latch again so a row tap works after returning from the detail screen.
		ActivityDetailBase.showHint = true;
	}
}
