/*
 * Robolectric tests drive the school screens end to end against the test server that AppTestBase
 * exposes as server. Each test logs in, reaches a screen, and then polls with until or lets time
 * pass with runFor before it asserts anything, because loads and screen starts finish
 * asynchronously. The helpers openSchoolFromMain, logout and pushSchoolNotice are shared across
 * tests. pushSchoolNotice leaves its notice parked in MyApplication.shareIntent, so the school
 * screen opened afterwards decides whether to show it. AppSettings.leaveMsgListUrl is static, so
 * the test that changes it puts it back in a finally block.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.service.SchoolStorySpec;
import com.brarerio.android.myfuture.widget.TopBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** School home, public accounts, notices and "I know", consultation messages. */
public class SchoolJobsTest extends AppTestBase {

    /** Starts the app, logs in (the seed teacher's profile is incomplete, so not at the splash), opens the school. */
    static ActivitySchool openSchoolFromMain(String phone, String pw) throws Exception {
        // startApp brings up the main screen. Each caller requires that login returns null before
        // it goes further.
        ActivityMain main = startApp(ActivityMain.class);
        assertEquals(null, login(phone, pw));
        // The button is clicked only once the top bar exists. The extra 300 ms lets the main
        // screen settle after login.
        assertTrue(until(() -> main.findViewById(R.id.top_bar) != null, 3000));
        runFor(300);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        // Callers read school.fragment and its view straight away, so the helper waits up to 3 s
        // until both exist.
        assertTrue(until(() -> school.fragment != null && school.fragment.getView() != null, 3000));
        return school;
    }

    @Test
    public void studentOpensTheSchoolAndUsesItsTabsFilterAndExchangeSubTabs() throws Exception {
        ActivitySchool school = openSchoolFromMain("13800000001", "student1");
        final HomeFragment home = school.fragment;
        final PagedListFragment news = (PagedListFragment) home.fragments.get(0);
        // The first tab's list has to hold items before the test trusts the action button's
        // behaviour on that page.
        assertTrue(until(() -> news.items.size() > 0, 10000));
        // On the first tab the action button is expected to start ActivityObtainScreen.
        school.actionButton.performClick();
        expectStarted(ActivityObtainScreen.class, 2000);

        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.pager);
        // Only indices 1 and 2 are clicked, because index 0 is already showing. The tab views sit
        // inside the strip's first child, and the pager's current item must follow each click.
        for (int i = 1; i < 3; i++) {
            ((ViewGroup) home.tabStrip.getChildAt(0)).getChildAt(i).performClick();
            final PagedListFragment list = (PagedListFragment) home.fragments.get(i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue("tab " + i, until(() -> list.items.size() > 0, 10000));
        }
        // a BBS post opens with its author and comment count, as a home-feed row does
        ActivityDetailBase.showHint = true;
        // This taps row 0 of the second tab, the BBS list, and expects a detail screen to start.
        ListJobsTest.tap((PagedListFragment) home.fragments.get(1), 0);
        Intent post = SocialJobsTest.started(ActivitySchoolActiveDetail.class, 3000);
        // The detail intent must carry the row author's uid 589 and the comment count "0" from the
        // seed data.
        assertEquals(589, post.getIntExtra("uid", -1));
        assertEquals("0", post.getStringExtra("commentcnt"));
        // on the exchange page the action button opens the five sub-tabs
        SchoolStoryFragment story = (SchoolStoryFragment) home.fragments.get(2);
        school.actionButton.performClick();
        // The menu is read from the application shadow's latest popup, so the most recently shown
        // popup is taken to be the exchange menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The list is emptied first, so the wait below can only pass once the chosen sub-tab has
        // loaded new items.
        story.items.clear();
        menu.getContentView().findViewById(R.id.tab_1).performClick();
        // Choosing tab_1 must set the service's pageIndex to 3 and close the menu.
        assertEquals(3, ((SchoolStorySpec) story.dataService).pageIndex);
        assertTrue(!menu.isShowing());
        assertTrue(until(() -> story.items.size() > 0, 10000));
    }

    @Test
    public void teacherFollowsAndUnfollowsAPublicAccount() throws Exception {
        ActivitySchool school = openSchoolFromMain("13800000002", "teacher1");
        school.findViewById(R.id.btn_third).performClick();
        ActivitySchoolPublicNum p = expectStarted(ActivitySchoolPublicNum.class, 3000);
        // The seed data has two public accounts, and the teacher starts with the first one
        // unfollowed.
        assertTrue(until(() -> p.items.size() == 2, 5000));
        assertEquals(false, p.checkedStates.get(0));
        // A null convertView makes the adapter build a new row bound to the current state. The row
        // is rebuilt again after the first toggle, so the second click acts on the followed state.
        View row = p.adapter.getView(0, null, p.listView.getRefreshableView());
        row.findViewById(R.id.school_public_num_cell_status).performClick();
        assertTrue(until(() -> p.checkedStates.get(0), 5000));
        // The follow must show in two places: the local user's selfcommunity and the server's
        // record of user 102.
        assertTrue(UserService.getInstance().getUser().selfcommunity.contains("589"));
        assertEquals("[\"589\"]", server.user(102).getJSONArray("follows").toString());
        row = p.adapter.getView(0, null, p.listView.getRefreshableView());
        row.findViewById(R.id.school_public_num_cell_status).performClick();
        assertTrue(until(() -> !p.checkedStates.get(0), 5000));
        assertEquals(0, server.user(102).getJSONArray("follows").length());
        p.findViewById(R.id.btn_back).performClick();
        // Leaving with the back button must set result code 112.
        assertEquals(112, shadowOf(p).getResultCode());
    }

    @Test
    public void unverifiedStudentSeesEveryPublicAccountFollowedAndCannotToggle() throws Exception {
        ActivitySchool school = openSchoolFromMain("13800000001", "student1");
        school.findViewById(R.id.btn_third).performClick();
        ActivitySchoolPublicNum p = expectStarted(ActivitySchoolPublicNum.class, 3000);
        assertTrue(until(() -> p.items.size() == 2, 5000));
        // For this student both accounts show as followed, and the toggle on each row is disabled.
        assertEquals("[true, true]", p.checkedStates.toString());
        View row = p.adapter.getView(1, null, p.listView.getRefreshableView());
        assertTrue(!row.findViewById(R.id.school_public_num_cell_status).isEnabled());
    }

    static void logout() throws Exception {
        // A one-element array lets the anonymous callback set a flag the lambda can read. Success
        // and failure both end the wait, so the helper only waits for logout to finish.
        final boolean[] out = new boolean[1];
        UserService.getInstance().logout(new com.brarerio.android.myfuture.service.ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { out[0] = true; }
            public void onServiceExecuteFailed(Object o) { out[0] = true; }
        });
        assertTrue(until(() -> out[0], 5000));
    }

    static void pushSchoolNotice() throws Exception {
        Intent push = new Intent("com.igexin.sdk.action.PUSH");
        // The payload is sent as UTF-8 bytes of a JSON object with infotype "01" and uid "102".
        push.putExtra("payload", "{\"infotype\":\"01\",\"uid\":\"102\",\"text\":\"新通知\"}".getBytes("UTF-8"));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The helper returns only once the receiver has parked the notice in shareIntent.
        assertTrue(until(() -> MyApplication.getInstance().shareIntent != null, 3000));
    }

    @Test
    public void teacherOpensAPushedNoticeSaysIKnowAndLeavesAMessage() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        assertEquals(null, login("13800000002", "teacher1"));
        pushSchoolNotice();
        // the school page replays the parked notice 1 s after it resumes
        assertTrue(until(() -> main.findViewById(R.id.top_bar) != null, 3000));
        runFor(300);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        expectStarted(ActivitySchool.class, 3000);
        // A 4 s wait allows for the school screen replaying the parked notice 1 s after it
        // resumes.
        ActivitySchoolNotice n = expectStarted(ActivitySchoolNotice.class, 4000);
        assertTrue(until(() -> n.notices.size() >= 2, 5000));
        int p801 = 0;
        while (!n.notices.get(p801).lid.equals("801")) p801++;
        final int pos = p801;
        assertEquals("00", n.notices.get(pos).iknow);
        View row = n.adapter.getView(pos, null, n.listView.getRefreshableView());
        row.findViewById(R.id.school_notice_status).performClick();
        assertTrue(until(() -> "01".equals(n.notices.get(pos).iknow), 5000));
        assertTrue(n.getSharedPreferences("known_preference", 0).getBoolean("102801", false));
        // A forced reload must bring back hint "1" for the acknowledged notice.
        n.feedList(true);
        assertTrue(until(() -> "1".equals(n.notices.get(pos).hint), 5000));
        // consult: the reply count opens the message screen for this notice
        row.findViewById(R.id.school_notice_reply).performClick();
        ActivityLeaveWorld w = expectStarted(ActivityLeaveWorld.class, 3000);
        // The 500 ms pause lets the message screen finish setting up before typing.
        runFor(500);
        w.inputEdit.requestFocus();
        w.inputEdit.setText("协议交到哪里？");
        w.sendButton.performClick();
        assertTrue(until(() -> w.items.size() == 1, 5000));
        assertEquals("提交留言完成", ShadowToast.getTextOfLatestToast());
        // A message just sent is shown with the "刚刚" label rather than a server date.
        assertEquals("刚刚", ((com.brarerio.android.myfuture.model.LeaveMsg) w.items.get(0)).createdate);
        // reopened, the message comes from the server
        ActivityLeaveWorld again = launch(ActivityLeaveWorld.class, new Intent().putExtra("sid", "801").putExtra("nick", "李老师"));
        assertTrue(until(() -> again.items.size() == 1, 5000));
        assertEquals("协议交到哪里？", ((com.brarerio.android.myfuture.model.LeaveMsg) again.items.get(0)).leavemsg);
    }

    @Test
    public void aPushedNoticeIsDroppedForAStudentAndHidesTheReadCountForHr() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        assertEquals(null, login("13800000001", "student1"));
        pushSchoolNotice();
        ActivitySchool school = launch(ActivitySchool.class, new Intent());
        // 1500 ms covers the 1 s replay delay. For a student the parked intent is cleared and the
        // notice screen must never start.
        runFor(1500);
        assertEquals(null, MyApplication.getInstance().shareIntent);
        Intent i;
        // Every start recorded so far is drained, to check none of them targets the notice screen.
        while ((i = nextStarted()) != null)
            assertTrue(!ActivitySchoolNotice.class.getName().equals(i.getComponent().getClassName()));
        school.finish();
        // an enterprise user gets the notice, without the read count
        assertEquals(null, login("hr@example.com", "company1"));
        pushSchoolNotice();
        launch(ActivitySchool.class, new Intent());
        ActivitySchoolNotice n = expectStarted(ActivitySchoolNotice.class, 4000);
        assertTrue(until(() -> n.notices.size() >= 2, 5000));
        View row = n.adapter.getView(0, null, n.listView.getRefreshableView());
        // For this account the row's read-count view must be GONE.
        assertEquals(View.GONE, row.findViewById(R.id.school_notice_read).getVisibility());
    }

    @Test
    public void aMessageNeedsTextALoginAndAnExistingNotice() throws Exception {
        startApp(ActivityMain.class);
        assertEquals(null, login("13800000001", "student1"));
        // Notice 999 does not exist on the test server.
        ActivityLeaveWorld w = launch(ActivityLeaveWorld.class, new Intent().putExtra("sid", "999").putExtra("nick", "李老师"));
        runFor(500);
        // Toasts are reset so that an empty send can be shown to produce no toast at all.
        ShadowToast.reset();
        w.inputEdit.requestFocus();
        w.sendButton.performClick();
        runFor(1000);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // the server refuses a message on a notice it doesn't have
        w.inputEdit.setText("在吗");
        w.sendButton.performClick();
        assertTrue(until(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        // The failure toast joins the client's prefix with the server's reason, and no item is
        // added.
        assertEquals("提交留言失败通知不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, w.items.size());
        // logged out: the login screen instead
        logout();
        // Once logged out, sending shows the please-log-in toast and opens ActivityLoginNew
        // instead.
        w.sendButton.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        expectStarted(ActivityLoginNew.class, 2000);
        // a list that fails to load closes the wait dialog and says so
        String listUrl = AppSettings.leaveMsgListUrl;
        // The list URL points at a path the server does not serve. It is restored in finally,
        // since other tests share the static field.
        AppSettings.leaveMsgListUrl = server.getServerUrl() + "findLeavemsgGone";
        try {
            launch(ActivityLeaveWorld.class, new Intent().putExtra("sid", "801").putExtra("nick", "李老师"));
            assertTrue(until(() -> "加载数据错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // Even when loading fails, the wait dialog must be closed.
            assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppSettings.leaveMsgListUrl = listUrl;
        }
    }

    @Test
    public void theSplashToSchoolModeOpensTheSchoolDirectlyOrAfterLogin() throws Exception {
        // The is_to_school preference makes the app go straight to the school screen.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("is_to_school", true).commit();
        // With a saved login, the app goes directly to ActivitySchool.
        startAppAs("13800000001", "student1", ActivitySchool.class);
        // without a saved login the login screen comes first, then the school
        AppSettings.saveAutoLogin(RuntimeEnvironment.getApplication(), false, "", "");
        logout();
        ActivityLoginNew login = startApp(ActivityLoginNew.class);
        login.accountInput.setText("13800000001");
        login.passwordInput.setText("student1");
        login.findViewById(R.id.btnLogin).performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 10000);
        // A school screen reached from login cannot return, so canReturn is false.
        assertEquals(false, school.canReturn);
    }
}
