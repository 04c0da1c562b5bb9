/*
 * One listener per tab, each remembering its own index. A click clears every tab's selected state,
 * then marks its own tab and asks the owner to show the matching page.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.TextView;

public class TabClickListener implements View.OnClickListener {
	
	final PagerTabsBase owner;
	int index;
	TextView[] tabs;
	
	TabClickListener(PagerTabsBase act, int index, TextView[] views) {
		this.owner = act;
		this.index = index;
		this.tabs = views;
	}
	
	// unselect all cases
	public void deselectAll() {
		// unselect all cases
		for(int i = 0; i < tabs.length; i++) {
			if(tabs[i] != null) tabs[i].setSelected(false);
		}
	}
	
	// select case tab
	public void selectTab(int select_index) {
		// Out-of-range indexes are ignored and leave both tabs and page unchanged;
		// owner.selectPage applies its own bounds check against the page list.
		if(select_index >= 0 && select_index < tabs.length) {
			if(tabs[select_index] != null) tabs[select_index].setSelected(true);
			owner.selectPage(select_index);
		}		
	}
	
	@Override
	public void onClick(View view) {
		deselectAll();
		selectTab(index);
	}
	
}
