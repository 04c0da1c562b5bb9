package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;

/**
 * Main-tab page with a tab header (layout_tab_host_root) that shows one child page at a time in
 * its fragment_container. Subclasses set tabResIds before setupTabs and pick the page in loadData.
 */
public abstract class TabHostFragment extends BaseFragment {
	int[] tabResIds;
	BaseFragment currentFragment;

	public abstract void loadData();

	void setupTabs(View rootView) {
		// The first tab is the one shown; its page is loaded at once.
		for (int i = 0; i < tabResIds.length; i++) {
			View tab = rootView.findViewById(tabResIds[i]);
			if (tab != null) {
				tab.setSelected(i == 0);
			}
		}
		loadData();
	}

	void showFragment(BaseFragment fragment) {
		currentFragment = fragment;
		getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	public BaseFragment getCurrentFragment() {
		return currentFragment;
	}

	// The host pager only tells this page; the child list loads on its own onShow.
	@Override
	public void onShow() {
		if (currentFragment != null) {
			currentFragment.onShow();
		}
	}

	@Override
	public void onHide() {
		if (currentFragment != null) {
			currentFragment.onHide();
		}
	}
}
