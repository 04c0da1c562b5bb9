/*
 * Pages the teacher space's tabs from the activity's fragments array, creating each fragment
 * lazily on first request and caching it back into that array.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class TeacherPagerAdapter extends FragmentStatePagerAdapter {
	final ActivityJobSpaceTeacher activity;

	public TeacherPagerAdapter(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		super(activityJobSpaceTeacher.getSupportFragmentManager());
		activity = activityJobSpaceTeacher;
	}

	/**
	 * A null slot is filled by createFragment(position), so a position is built once and later
	 * calls return the cached fragment.
	 */
	public BaseFragment getTabFragment(int position) {
		if (activity.fragments[position] == null) {
			activity.fragments[position] = activity.createFragment(position);
		}

		return activity.fragments[position];
	}

	/**
	 * The page count is the array length, including slots not yet created.
	 */
	public int getCount() {
		return activity.fragments.length;
	}

	public Fragment getItem(int position) {
		return this.getTabFragment(position);
	}
}
