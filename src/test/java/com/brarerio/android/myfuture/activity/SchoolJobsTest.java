package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.widget.TopBar;

import org.junit.Test;

/** J30 school home, J47 public accounts, J48 notices and "I know", J49 consultation messages. */
public class SchoolJobsTest extends AppTestBase {

    @Test
    public void studentOpensTheSchoolFromTheMainShellAndSwitchesItsTabs() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        assertTrue(until(() -> main.findViewById(R.id.top_bar) != null, 3000));
        runFor(300);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        assertTrue(until(() -> school.fragment != null && school.fragment.fragments != null, 3000));
        final HomeFragment home = school.fragment;
        final PagedListFragment news = (PagedListFragment) home.fragments.get(0);
        runFor(3000);
        System.out.println("DBG " + news.firstLoad + " " + news.isCurrentPage() + " " + news.listView + " " + news.dataService + " " + news.items.size() + " " + home.getCurrentFragment()+ " "+news.getView());
        assertTrue(until(() -> news.items.size() > 0, 10000));
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.pager);
        for (int i = 1; i < 3; i++) {
            ((android.view.ViewGroup) home.tabStrip.getChildAt(0)).getChildAt(i).performClick();
            final PagedListFragment list = (PagedListFragment) home.fragments.get(i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue("tab " + i, until(() -> list.items.size() > 0, 10000));
        }
    }
}
