/*
 * Handles a tap on one tab of the story popup: it sets the story data source's pageIndex,
 * refreshes the list, closes the popup and retitles the list.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.SchoolStorySpec;

class TabClickListener2 implements View.OnClickListener {
	
	final SchoolStoryFragment storyFragment;
	int[] tabViewIds;
	int tabIndex;	
	
	TabClickListener2(SchoolStoryFragment schoolStoryFragment, int tabViewIndex) {
		
		this.storyFragment = schoolStoryFragment;
		
		tabViewIds = new int[] {
			R.string.story_tab_0,
			R.string.story_tab_1,
			R.string.story_tab_2,
			R.string.story_tab_3,
			R.string.story_tab_4
		};
		
		// Popup positions map to page indexes 0, 3, 1, 2 and 4; for example, position 1 sets
		// pageIndex 3 and the title story_tab_3.
		if(tabViewIndex == 0) {
			tabIndex = 0;
		}
		else if(tabViewIndex == 1) {
			tabIndex = 3;
		}
		else if(tabViewIndex == 2) {
			tabIndex = 1;
		}
		else if(tabViewIndex == 3) {
			tabIndex = 2;
		}
		else {
			tabIndex = 4;
		}
	}

	@Override
	public void onClick(View v) {
		
		// The cast requires the fragment's host to be an ActivitySchool.
		ActivitySchool activitySchool = (ActivitySchool)storyFragment.getActivity();
		
		if(activitySchool == null || activitySchool.isFinishing())
			return;
		
		((SchoolStorySpec)storyFragment.dataService).pageIndex = tabIndex;
		storyFragment.onRefresh();
		
		if(activitySchool.popupMenu != null) {
			activitySchool.popupMenu.dismiss();
		}
		
		storyFragment.setTitle(tabViewIds[tabIndex]);
	}
}
