/*
 * Lists school stories in a paged list, with a popup of five tabs that switches which page index
 * the story data source uses. onPop wires each tab to a TabClickListener2 and turns the title
 * arrow up; onDismissed turns it down again. Tapping a story opens the detail screen with its
 * fields as extras. The tap is guarded by the shared ActivityDetailBase.showHint flag, which
 * onResume sets again.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.model.SchoolStory;
import com.brarerio.android.myfuture.service.SchoolStorySpec;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.PopupCallback;

public class SchoolStoryFragment extends PagedListFragment implements PopupCallback {

	String detailUrl;
	String parentName;
	String summary;		
	/**
	 * Title view whose text and arrow the tab popup updates; while it is null, setTitle and
	 * setArrowState do nothing.
	 */
	TextView titleView;
	
	public static SchoolStoryFragment newInstance() {
		return new SchoolStoryFragment();
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		if(getActivity() == null || getActivity().isFinishing())
			return;
		
		ItemBase base = getItemAt(position);
		SchoolStory sstory = (SchoolStory)base;
		
		if(base == null)
			return;
		
		if(ActivityDetailBase.showHint == false) {
			return ;
		}
		else {
			ActivityDetailBase.showHint = false;
		}
		
		adapter.getItemViewType(position - 1);
		
		detailUrl = base.link;
		parentName = sstory.pname;
		summary = sstory.summary;
		
		// fetchPage gets the source code "23" and the story's tid, which also goes out as the sid
		// extra. hint is raised on the local item and the list is redrawn to show it.
		UserService.getInstance().fetchPage("23", sstory.tid, null);
		sstory.hint++;
		adapter.notifyDataSetChanged();
		
		Intent intent = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
		intent.putExtra("uid", sstory.uid);
		intent.putExtra("url", detailUrl);
		intent.putExtra("opinion", summary);
		intent.putExtra("title", sstory.title);
		intent.putExtra("sfrm", "23");
		intent.putExtra("sid", sstory.tid);
		intent.putExtra("commentcnt", sstory.commentcnt);
		startActivity(intent);
	}	
	
	void setTitle(int resId) {
		
		if(titleView != null) {
			titleView.setText(resId);
		}
	}

	void setArrowState(boolean up) {

		if(titleView != null) {
			
			Drawable drawable = getResources().getDrawable(up ? R.drawable.arrow_up : R.drawable.arrow_down);
		
			// setCompoundDrawables needs bounds already set, so the drawable is sized to its
			// minimum width and height first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			titleView.setCompoundDrawables(null, null, drawable, null);
		}
	}

	@Override
	public void initData() {
		headerCount = 0;
		adapter = new SchoolStoryAdapter(this);
		dataService = SchoolStorySpec.getInstance();
		
		loadDelay = 0;
		super.initData();
	}	

	@Override
	public boolean canDismiss() {
		return true;
	}

	@Override
	public void onDismissed() {
		
		setArrowState(false);
	}

	@Override
	public void onPop(View parent) {
		
		setArrowState(true);
		
		// Each tab found in the popup gets a listener that carries its position 0 to 4; the
		// listener maps that position to a page index.
		int[] tabIds = new int[] {
				R.id.tab_0,
				R.id.tab_1,
				R.id.tab_2,
				R.id.tab_3,
				R.id.tab_4
		};
		
		TextView[] tabViews = new TextView[5];
		
		for(int i = 0; i < tabIds.length; ++i) {
			tabViews[i] = (TextView)parent.findViewById(tabIds[i]);
			tabViews[i].setOnClickListener(new TabClickListener2(this, i));
		}			
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		ActivityDetailBase.showHint = true;
	}
}
