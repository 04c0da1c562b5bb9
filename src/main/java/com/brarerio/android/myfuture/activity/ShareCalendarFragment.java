/*
 * Paged list of shares from PublicNumCache, drawn by ShareCalendarAdapter. The adapter compares
 * each share's date with currentTime, which is reset to now on setup, refresh and load-more, so
 * the today check follows the latest load. A select button in the root view is shown unless the
 * is_self argument is false. The fragment also acts as the PopupCallback for a dropdown popup.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.PublicNumCache;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.PopupCallback;

public class ShareCalendarFragment extends PagedListFragment implements PopupCallback {
	/**
	 * Only the text "false", in any letter case, hides the select button.
	 */
	String isSelf    = "";
	Time   currentTime  =new Time();
	DropdownPopup  popup;
    public static ShareCalendarFragment newInstance() {
    	ShareCalendarFragment fragment = new ShareCalendarFragment();
        return fragment;
    }
    @Override
    void initViews(View rootView) {
    	super.initViews(rootView);
		Bundle args = getArguments();
    	// Without arguments (HomeFragment's sub-type 3 gives none) or without an "is_self" key,
    	// isSelf stays empty and the select button shows.
    	if(args != null && args.containsKey("is_self")) {
    		isSelf = args.getString("is_self");
    	}
    	ImageView select = (ImageView) rootView.findViewById(R.id.select);
    	if(isSelf.equalsIgnoreCase("false")) {
    		select.setVisibility(View.GONE);
    	} else {
    		select.setVisibility(View.VISIBLE);
    	}
    	// The listener is set whether or not the button is visible.
    	select.setOnClickListener(new ShareCalendarSelectClickListener(this));
    }

	@Override
	public void  initData() {
		// One header row sits at the top of the list.
		headerCount = 1;
		adapter = new ShareCalendarAdapter(this);
		dataService = PublicNumCache.getInstance();
		// currentTime is set before super.initData so the first rows are compared against the
		// present moment.
		currentTime.setToNow();
		super.initData();
	}

	@Override
	public boolean canDismiss() {
		// Always allows the popup to be dismissed.
		return true;
	}

	@Override
	public void onDismissed () {

	}

	@Override
    protected void onRefresh() {
    	super.onRefresh();
    	currentTime.setToNow();
    }

    @Override
    protected void onLoadMore() {
    	super.onLoadMore();
    	currentTime.setToNow();
    }

	@Override
	public void onPop(View view) {
		// Does nothing while popup is null.
		if(popup != null) {
			popup.dismiss();
		}
	}
}
