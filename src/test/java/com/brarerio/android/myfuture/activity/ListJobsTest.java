/*
 * Drives the main activity's list pages and the detail screens they open, checking what they show
 * against the test server's seed items. The list fragments are reached through the main activity's
 * fragments array and their own getCurrentFragment. Rows are tapped through
 * ListView.performItemClick, and feeds are paged or refreshed with synthetic touch drags. Each
 * started screen is then taken from the queue of started intents. Some tests change static state
 * (ActivityDetailBase.showHint, the ActivitySchool filter cache, the AllFeedSpec instance), and
 * they reset or restore it so that later tests see the defaults.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.All;
import com.brarerio.android.myfuture.model.Join;
import com.brarerio.android.myfuture.model.MyEvent;
import com.brarerio.android.myfuture.model.Position;
import com.brarerio.android.myfuture.model.SchoolInfo;
import com.brarerio.android.myfuture.model.Share;
import com.brarerio.android.myfuture.service.AllFeedSpec;
import com.brarerio.android.myfuture.widget.TopBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The lists and the detail pages. */
// real text measuring: the rows fold long text by its drawn width
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListJobsTest extends AppTestBase {

    /**
     * Waits until slot 0 of the main activity holds a fragment whose current page exists, then
     * returns that slot. The cast means the slot must hold a HomeFragment, or a ClassCastException
     * ends the test.
     */
    static HomeFragment home(ActivityMain main) throws Exception {
        assertTrue(until(() -> main.fragments[0] != null && ((HomeFragment) main.fragments[0]).getCurrentFragment() != null, 5000));
        return (HomeFragment) main.fragments[0];
    }

    /** Taps row i of a paged list (0 is the list's own header row) as the ListView hands it on. */
    static void tap(PullRefreshFragment f, int i) {
        ListView list = f.listView.getRefreshableView();
        // The row index is offset by the list's header views, so i counts from the adapter's first
        // item. With h header views, tap(f, 3) clicks position h + 3, passing no view and id 0.
        list.performItemClick(null, list.getHeaderViewsCount() + i, 0);
    }

    /** Scrolls the list to its top (dy > 0) or end, then drags it on by dy pixels and lets go. */
    static void pull(PullRefreshFragment f, int dy) throws Exception {
        ListView list = f.listView.getRefreshableView();
        // A downward drag (dy > 0) must start at the top to trigger a refresh. An upward one must
        // start at the last row to ask for the next page.
        list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
        // Gives the new selection time to lay out before the touches arrive.
        runFor(200);
        View v = f.listView;
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at the centre of the refresh view.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends 40 moves 10 ms apart, each adding dy/40. For dy = -600 that is 15 px per step,
        // ending 600 px above the start.
        for (int i = 1; i <= 40; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 40f, 0));
        // The release comes 20 ms after the last move (t + 400), at the full offset dy.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Drains every queued started intent and fails if any targets cls. The queue is left empty, so
     * a later expectStarted sees only newer starts.
     */
    static void assertNoneStarted(Class<?> cls) {
        for (Intent i; (i = nextStarted()) != null; )
            assertFalse(cls.getName().equals(i.getComponent().getClassName()));
    }

    /**
     * Starts at 1 because items[0] is the header row. The index returned is therefore the one tap
     * expects, since tap's row 0 is also the header. Throws AssertionError if no row has the
     * title.
     */
    static int rowOf(PullRefreshFragment f, String title) {
        for (int i = 1; i < f.items.size(); i++)
            if (title.equals(((All) f.items.get(i)).title)) return i;
        throw new AssertionError("no row " + title);
    }

    @Test
    public void homeFeedPagesRefreshesAndOpensTheDetailOfEachSfrm() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        NewsListFragment news = (NewsListFragment) home(main).getCurrentFragment();
        // header row + the first page of 10, newest first
        assertTrue(until(() -> news.items.size() == 11, 10000));
        assertEquals("示例科技公司介绍", ((All) news.items.get(1)).title);
        // An upward drag from the end loads the next page. The count goes from 11 to 13, so the
        // second page adds 2 rows.
        pull(news, -600);
        assertTrue(until(() -> news.items.size() == 13, 10000));
        // Index 12 is the last row of the second page.
        assertEquals("毕业生档案转递须知", ((All) news.items.get(12)).title);
        // A downward drag from the top refreshes, and the list drops back to the header plus the
        // first page.
        pull(news, 600);
        assertTrue(until(() -> news.items.size() == 11, 10000));

        // Reads the item's hint count before opening it, so the check below can see that opening
        // the detail raised it by exactly one.
        int hint = server.item("01", 1).getInt("hint");
        tap(news, rowOf(news, "春季校园招聘会即将开幕"));
        ActivityInfoDetail info = expectStarted(ActivityInfoDetail.class, 3000);
        assertEquals(1, info.serviceId);
        // The server's count for item 1 of source "01" must rise by exactly one once the detail is
        // open.
        assertTrue(until(() -> server.item("01", 1).getInt("hint") == hint + 1, 5000));
        ActivityDetailBase.showHint = true; // as the list's onResume re-arms it on return
        tap(news, rowOf(news, "学长分享：我的求职经历"));
        // A share row opens the share detail with sourceFrom "02".
        assertEquals("02", expectStarted(ActivityShareDetail.class, 3000).sourceFrom);
        // Re-armed again before the next tap, for the same reason as above.
        ActivityDetailBase.showHint = true;
        tap(news, rowOf(news, "示例科技公司介绍"));
        // A company row opens the company detail with sourceFrom "03".
        assertEquals("03", expectStarted(ActivityCompanyDetail.class, 3000).sourceFrom);
    }

    @Test
    public void contentDetailShowsThePageAndTheAuthor() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        NewsListFragment news = (NewsListFragment) home(main).getCurrentFragment();
        assertTrue(until(() -> news.items.size() > 1, 10000));
        tap(news, rowOf(news, "春季校园招聘会即将开幕"));
        ActivityInfoDetail info = expectStarted(ActivityInfoDetail.class, 3000);
        // The header title arrives with the fetched detail, so the test waits for it before
        // reading the other fields.
        assertTrue(until(() -> "就业中心".equals(((TextView) info.findViewById(R.id.detail_title)).getText().toString()), 5000));
        assertEquals("春季校园招聘会即将开幕", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals("三百家企业进校招聘", ((TextView) info.findViewById(R.id.opinion_text)).getText().toString());
        WebView web = info.commentFragment.webView;
        // The comment web view must have loaded the item's url from the server seed.
        assertEquals(server.item("01", 1).getString("url"), shadowOf(web).getLastLoadedUrl());
        info.findViewById(R.id.back).performClick();
        // The back button finishes the detail screen.
        assertTrue(info.isFinishing());
    }

    /** The home slot of the main shell hosting a HomeFragment of another type (nothing in the program creates types 2, 3, 12). */
    static HomeFragment hostHome(ActivityMain main, int type) throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HomeFragment home = HomeFragment.newInstance();
        home.setArguments(args);
        // home() reads fragments[0], so it waits on this new instance rather than the one the app
        // created.
        main.fragments[0] = home;
        return home(main);
    }

    @Test
    public void careerTalkAndStudyExchangeTabsListAndOpenTheirRows() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        // The tab bar must exist before its buttons can be clicked.
        assertTrue(until(() -> main.tabs != null, 5000));
        main.findViewById(R.id.btn_tab2).performClick();
        ExploreFragment explore = (ExploreFragment) main.fragments[1];
        assertTrue(until(() -> explore.getCurrentFragment() != null, 3000));
        JoinListFragment talks = (JoinListFragment) explore.getCurrentFragment();
        // Five items means the header plus four talks.
        assertTrue(until(() -> talks.items.size() == 5, 10000));
        assertEquals("职业发展沙龙", ((Join) talks.items.get(1)).title);
        // the category 5 row folds its long text and unfolds it on its toggle
        View row = talks.adapter.getView(1, null, talks.listView.getRefreshableView());
        TextView more = (TextView) row.findViewById(R.id.more_button);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // Each click flips the toggle's label between show_all and shrink_all.
        assertEquals(main.getString(R.string.shrink_all), more.getText().toString());
        more.performClick();
        assertEquals(main.getString(R.string.show_all), more.getText().toString());
        // Row 4 is the last talk, opened as a school-activity detail carrying its title, source
        // "11" and HR email.
        tap(talks, 4);
        ActivitySchoolActiveDetail detail = expectStarted(ActivitySchoolActiveDetail.class, 3000);
        assertEquals("示例科技宣讲会", detail.title);
        assertEquals("11", detail.sourceFrom);
        assertEquals("hr@example.com", detail.hrEmail);

        main.findViewById(R.id.btn_tab3).performClick();
        SchoolFragment exchange = (SchoolFragment) main.fragments[2];
        assertTrue(until(() -> exchange.getCurrentFragment() != null, 3000));
        JoinListFragment studies = (JoinListFragment) exchange.getCurrentFragment();
        // Two items means the header plus one study exchange.
        assertTrue(until(() -> studies.items.size() == 2, 10000));
        assertEquals("考研经验交流会", ((Join) studies.items.get(1)).title);
    }

    @Test
    public void positionListOpensTheJobItsCompanyAndTheAdvancedSearch() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        // A HomeFragment of type 2 shows a position list as its current page.
        HomeFragment jobs = hostHome(main, 2);
        PositionListFragment positions = (PositionListFragment) jobs.getCurrentFragment();
        assertTrue(until(() -> positions.items.size() == 4, 10000));
        // Adapter position 0 is the list header, which holds the advanced-search button.
        View header = positions.adapter.getView(0, null, positions.listView.getRefreshableView());
        header.findViewById(R.id.pos_advanced_search).performClick();
        ActivityFragmentContainer search = expectStarted(ActivityFragmentContainer.class, 3000);
        assertEquals("高级搜索", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(search.fragment instanceof EmptyFragment);

        tap(positions, 3); // Java开发工程师, fetched by its id
        ActivityPositionDetail detail = expectStarted(ActivityPositionDetail.class, 5000);
        assertEquals("201", detail.positionDetail.jobid);
        assertEquals("示例科技", ((TextView) detail.findViewById(R.id.id_ac_activity_detail_company_name)).getText().toString());
        // The tag cloud must have at least one tag view from the fetched job.
        assertTrue(((ViewGroup) detail.findViewById(R.id.tagcloud)).getChildCount() > 0);
        detail.findViewById(R.id.id_ac_activity_detail_company_layout).performClick();
        ActivityCompanyDetail2 company = expectStarted(ActivityCompanyDetail2.class, 3000);
        assertEquals("示例科技", ((TextView) company.findViewById(R.id.CompanyTitle)).getText().toString());
        // recreated after its process was gone, the page has no entry and closes
        company.finish();
        assertTrue(launch(ActivityCompanyDetail2.class, company.getIntent()).isFinishing());
    }

    @Test
    public void otherHomeFeedsListTheirRows() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        HomeFragment jobs = hostHome(main, 2);
        // The pager of the type 2 home switches its current fragment: page 1 is an
        // EducationFragment and page 2 a FeedItemRenderer.
        ViewPager pager = (ViewPager) jobs.getView().findViewById(R.id.pager);
        pager.setCurrentItem(1);
        EducationFragment education = (EducationFragment) jobs.getCurrentFragment();
        assertTrue(until(() -> education.items.size() == 2, 10000));
        assertEquals("考研经验交流会", ((Join) education.items.get(1)).title);
        pager.setCurrentItem(2);
        FeedItemRenderer shares = (FeedItemRenderer) jobs.getCurrentFragment();
        assertTrue(until(() -> shares.items.size() == 2, 10000));
        assertEquals("简历模板分享", ((Share) shares.items.get(1)).title);
        tap(shares, 1);
        // The share detail receives the url of the seed item 701 of source "41".
        assertEquals(server.item("41", 701).getString("url"), expectStarted(ActivityShareDetail.class, 3000).url);
    }

    @Test
    public void myEventsShowSchoolAndVisitTabs() throws Exception {
        startApp(ActivityMain.class);
        ActivityMyEvent events = launch(ActivityMyEvent.class, new Intent()); // nothing in the program opens it
        // The presenter must build exactly two pages, school events first and visits second.
        assertTrue(until(() -> events.presenter.pages.size() == 2, 3000));
        EventListFragment school = (EventListFragment) events.presenter.pages.get(0);
        // Three items in the school event list.
        assertTrue(until(() -> school.items.size() == 3, 10000));
        events.findViewById(R.id.myinfo_tab_2).performClick();
        VisitListFragment visits = (VisitListFragment) events.presenter.pages.get(1);
        // The visit list has no header row: its single item sits at index 0.
        assertTrue(until(() -> visits.items.size() == 1, 10000));
        assertEquals("企业参观日", ((MyEvent) visits.items.get(0)).title);
        // The top-left button finishes the screen.
        events.findViewById(R.id.imageBtnMyLeft).performClick();
        assertTrue(events.isFinishing());
    }

    @Test
    public void webViewerLoadsTheUrlAndCloses() throws Exception {
        startApp(ActivityMain.class);
        Intent i = new Intent();
        i.putExtra("url", server.item("01", 1).getString("url"));
        ActivityWebview web = launch(ActivityWebview.class, i); // nothing in the program opens it
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals(server.item("01", 1).getString("url"), shadowOf(view).getLastLoadedUrl());
        // JavaScript must be on in this viewer's settings.
        assertTrue(view.getSettings().getJavaScriptEnabled());
        ((TopBar) web.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void newsFilterSavesTheChoiceTheSchoolNewsListSendsAndResets() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        // Sign-in must succeed, which login reports by returning null.
        assertEquals(null, login("13800000001", "student1"));
        assertTrue(until(() -> main.tabs != null, 5000));
        // Lets the tab bar settle before its top bar is used.
        runFor(300);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        assertTrue(until(() -> school.fragment != null && school.fragment.getView() != null, 3000));
        try {
            school.actionButton.performClick();
            ActivityObtainScreen filter = expectStarted(ActivityObtainScreen.class, 2000);
            int[] rows = {R.id.id_ac_obtain_screen_gongsi, R.id.id_ac_obtain_screen_gongshang, R.id.id_ac_obtain_screen_chuangye_policy,
                    R.id.id_ac_obtain_screen_zhaopin_huncheng, R.id.id_ac_obtain_screen_yuanxiao_area, R.id.id_ac_obtain_screen_yuanxiao_project};
            for (int id : rows) filter.findViewById(id).performClick(); // nothing saved yet: all start on; the first stays on
            filter.findViewById(R.id.id_ac_obtain_screen_confirm).performClick();
            // The filter screen must end with the result code 0x6f.
            assertEquals(0x6f, shadowOf(filter).getResultCode());
            // Confirming also writes the choice into ActivitySchool's static cache.
            assertEquals("01,21,20", ActivitySchool.cachedTitle);
            assertEquals("2", ActivitySchool.cachedSchool);
            // the school page reloads its list, which sends the saved choice
            PagedListFragment news = (PagedListFragment) school.fragment.getCurrentFragment();
            assertTrue(until(() -> news.loaded, 10000));
            // Clears the flag so that the next wait sees the reload started by the result, not the
            // earlier load.
            news.loaded = false;
            // Hands the filter's result to the school page as the system would, which makes it
            // reload its list.
            shadowOf(school).receiveResult(filter.getIntent(), 0x6f, null);
            assertTrue(until(() -> news.loaded, 10000));
            java.util.List<String> titles = new java.util.ArrayList<String>();
            for (Object o : news.items) {
                // Every row returned must have one of the three saved type codes.
                assertTrue(java.util.Arrays.asList("01", "21", "20").contains(((SchoolInfo) o).stype));
                titles.add(((SchoolInfo) o).title);
            }
            assertTrue(titles.contains("计算机系实习岗位推荐"));

            school.actionButton.performClick();
            ActivityObtainScreen again = expectStarted(ActivityObtainScreen.class, 2000);
            // On reopening, the checks reflect the saved choice. Reset puts them back to the
            // default and also clears the static cache.
            assertEquals(View.VISIBLE, again.findViewById(R.id.id_ac_obtain_screen_gongwu_check).getVisibility());
            assertEquals(View.INVISIBLE, again.findViewById(R.id.id_ac_obtain_screen_gongshang_check).getVisibility());
            again.findViewById(R.id.id_ac_obtain_screen_reset).performClick();
            assertEquals(View.VISIBLE, again.findViewById(R.id.id_ac_obtain_screen_gongsi_check).getVisibility());
            assertEquals(View.INVISIBLE, again.findViewById(R.id.id_ac_obtain_screen_gongwu_check).getVisibility());
            assertEquals("01", ActivitySchool.cachedTitle);
            assertEquals("", ActivitySchool.cachedSchool);
        } finally {
            // Restores the defaults even when an assertion above fails, so later tests start from
            // them.
            ActivitySchool.cachedTitle = "01";
            ActivitySchool.cachedSchool = "";
        }
    }

    @Test
    public void homeFeedShowsItsCachedFirstPageUntilTheLiveOneArrives() throws Exception {
        AllFeedSpec.clearInstance(); // a feed left from an earlier test keeps that test's storage dir
        ActivityMain main = startApp(ActivityMain.class);
        NewsListFragment news = (NewsListFragment) home(main).getCurrentFragment();
        assertTrue(until(() -> news.items.size() == 11, 10000));
        // leave with a double back (which drops the loaded feeds) and come back while the server is busy
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        ActivityMain again = startApp(ActivityMain.class);
        NewsListFragment cached;
        // While the test holds the server object's lock, the list must already show 11 rows with
        // loaded still false, so those rows come from the cached first page.
        synchronized (server) {
            cached = (NewsListFragment) home(again).getCurrentFragment();
            assertTrue(until(() -> cached.items.size() == 11, 5000));
            assertFalse(cached.loaded);
            assertEquals("示例科技公司介绍", ((All) cached.items.get(1)).title);
        }
        assertTrue(until(() -> cached.loaded, 10000));
        // The live first page replaces the cached one and keeps the same count.
        assertEquals(11, cached.items.size());
    }

    @Test
    public void quickDoubleTapOpensOneDetailAndAMissingJobOnlyShowsAnError() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        NewsListFragment news = (NewsListFragment) home(main).getCurrentFragment();
        assertTrue(until(() -> news.items.size() == 11, 10000));
        tap(news, 1);
        // A second tap straight after the first must not start another detail.
        tap(news, 1);
        expectStarted(ActivityCompanyDetail.class, 3000);
        // Gives a late second start time to appear before the queue is drained and checked.
        runFor(200);
        assertNoneStarted(ActivityCompanyDetail.class);

        // A fresh main activity is needed because this run changes slot 0 of its fragments.
        main = startApp(ActivityMain.class);
        PositionListFragment positions = (PositionListFragment) hostHome(main, 2).getCurrentFragment();
        assertTrue(until(() -> positions.items.size() == 4, 10000));
        // The first position row is a job whose fetch fails.
        assertEquals("已下线职位", ((Position) positions.items.get(1)).title);
        tap(positions, 1);
        // The failed fetch shows only an error toast and starts no detail screen.
        assertTrue(until(() -> "加载数据错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNoneStarted(ActivityPositionDetail.class);
    }
}
