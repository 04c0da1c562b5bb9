/*
 * Walks through the job-space screens against the backend. It covers the student's own space from
 * the main shell, fields hidden by privacy flags, and the mail item's refusal. It then covers
 * one-key self-recommend and withdrawal, another user's space reached from a detail page with
 * favourite and chat, and a guest's refusals. Finally it covers a teacher's space from the
 * teacher's own side and from a student's. Helpers open the title-bar menu popup, read texts and
 * toasts, wait for the main shell's delayed top bar, and query the server's favourites list
 * through ApiClient. Tests that edit seed user 101 on the shared backend put the field back in a
 * finally block.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.TopBar;
import com.easemob.chatuidemo.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My job space, self-recommend, another user's space, the teacher / HR space. */
public class JobSpaceJobsTest extends AppTestBase {

    /** Taps the title bar's right button (the space's menu) and returns the popup's view. */
    static View menu(View titleBar) throws Exception {
        runFor(600); // the popup will not reopen within 500 ms of closing
        titleBar.findViewById(R.id.btn_right).performClick();
        // Returns the content view of the latest popup window the app showed, so menu items are
        // found on that popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean toastIs(String text) {
        // Calling equals on the expected text means a missing toast (null) simply compares false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main shell's top bar, once the delayed layout is in. */
    static TopBar topBar(ActivityMain main) throws Exception {
        // Waits for main.tabs to be set, then runs 200 ms more so the top bar is laid out before
        // its buttons are used.
        assertTrue(until(() -> main.tabs != null, 5000));
        runFor(200);
        return (TopBar) main.findViewById(R.id.top_bar);
    }

    /** A detail page opened as a feed row opens it; its header avatar then opens the author's space. */
    static void openAuthorFromDetail(String sfrm, int sid, int uid) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityInfoDetail.class);
        // The intent carries what a feed row passes: the title comes from the server's item for
        // sfrm and sid, and the url is built from the same two values.
        i.putExtra("title", server.item(sfrm, sid).optString("title"));
        i.putExtra("url", "http://example.com/" + sfrm + "/" + sid);
        i.putExtra("sfrm", sfrm);
        i.putExtra("sid", sid);
        i.putExtra("uid", uid);
        ActivityInfoDetail d = launch(ActivityInfoDetail.class, i);
        // The menu image gets its click listener only after the detail has loaded, so the click
        // waits for it.
        assertTrue(until(() -> d.menuImage.hasOnClickListeners(), 5000));
        d.menuImage.performClick();
    }

    /** The people the signed-in user has favourited, as the server lists them. */
    static JSONArray favouritePeople() throws Exception {
        // Posts the favourites-list form straight to the server with the current authId and uid,
        // fatype 01 and page 1, and returns the data array of the reply.
        List<NameValuePair> p = new ArrayList<NameValuePair>();
        p.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
        p.add(new BasicNameValuePair("uid", "" + UserService.getInstance().getUser().uid));
        p.add(new BasicNameValuePair("fatype", "01"));
        p.add(new BasicNameValuePair("pageNo", "1"));
        return new ApiClient().postForm(AppSettings.favoritesListUrl, p).getData().getJSONArray("data");
    }

    @Test
    public void ownSpaceFromTheMainShellShowsTheCardAndItsMenu() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        topBar(main).getBtnLeft().performClick();
        // The top bar's left button opens the signed-in user's own space, so isSelf must be true
        // and the card shows user 101's seed values.
        ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 3000);
        assertTrue(space.isSelf());
        assertEquals("小明", text(space, R.id.js_nick));
        assertEquals("王明", text(space, R.id.job_space_field));
        assertEquals("热爱编程", text(space, R.id.job_space_sex2));
        // Tapping the number copies it and must show the copy toast.
        space.findViewById(R.id.job_space_number).performClick();
        assertTrue(toastIs("VG码已经复制到剪贴板！"));
        // menu is called again for each item, and each call waits out the reopen delay before
        // tapping.
        menu(space.titleBar).findViewById(R.id.job_space_my_info).performClick();
        expectStarted(ActivityMyInfo.class, 2000);
        menu(space.titleBar).findViewById(R.id.job_space_my_mail).performClick();
        expectStarted(ActivityPrivace.class, 2000);
    }

    @Test
    public void cardHidesWhatThePrivacyFlagsHideAndMailNeedsARealNameAndPhoto() throws Exception {
        JSONObject me = server.user(101);
        me.put("hiddenflg", "110000"); // name and age hidden
        try {
            ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
            topBar(main).getBtnLeft().performClick();
            ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 3000);
            // With these flags the targeted row is gone and the age text is empty.
            assertEquals(View.GONE, space.findViewById(R.id.job_space_mytargeted).getVisibility());
            assertEquals("", text(space, R.id.js_age));
            // the seed student has a real name but no real photo
            menu(space.titleBar).findViewById(R.id.job_space_my_chat).performClick();
            assertTrue(toastIs("请填写您的真实姓名和真实头像"));
        } finally {
            me.put("hiddenflg", "000000");
        }
    }

    @Test
    public void oneKeySelfRecommendThenWithdraw() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        topBar(main).getBtnLeft().performClick();
        ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 3000);
        TextView recommend = (TextView) menu(space.titleBar).findViewById(R.id.job_space_my_recomm);
        assertEquals("一键自荐", recommend.getText().toString());
        recommend.performClick();
        assertTrue(until(() -> toastIs("操作成功！"), 5000));
        // The first tap sets zjflg to 01 on the server, and the menu label switches to the
        // withdraw text.
        assertEquals("01", server.user(101).getString("zjflg"));
        recommend = (TextView) menu(space.titleBar).findViewById(R.id.job_space_my_recomm);
        assertEquals("撤销自荐", recommend.getText().toString());
        // Without the reset, the second wait could pass on the toast left from the first success.
        ShadowToast.reset();
        recommend.performClick();
        assertTrue(until(() -> toastIs("操作成功！"), 5000));
        assertEquals("00", server.user(101).getString("zjflg"));
        assertFalse(UserService.getInstance().getUser().isZj());
    }

    @Test
    public void selfRecommendWithoutAnIntroIsRefused() throws Exception {
        JSONObject me = server.user(101);
        me.put("description", "");
        try {
            // the splash sends a saved login without an intro to the profile form, so sign in on the way
            ActivityMain main = startApp(ActivityMain.class);
            assertEquals(null, login("13800000001", "student1"));
            topBar(main).getBtnLeft().performClick();
            ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 3000);
            // With an empty description, the intro field shows its hint text.
            assertEquals("（一句话介绍自己/自荐宣言）", text(space, R.id.job_space_sex2));
            menu(space.titleBar).findViewById(R.id.job_space_my_recomm).performClick();
            assertTrue(toastIs("请至少设置昵称头像和一句话介绍自己!"));
            runFor(500);
            // The refusal never reaches the server: after 500 ms zjflg is still 00.
            assertEquals("00", server.user(101).getString("zjflg"));
            // the refusal frees the item for the next tap
            menu(space.titleBar).findViewById(R.id.job_space_my_recomm).performClick();
            assertTrue(toastIs("请至少设置昵称头像和一句话介绍自己!"));
        } finally {
            me.put("description", "热爱编程");
        }
    }

    @Test
    public void anotherUsersSpaceFromADetailFavouritesThePersonAndOpensChat() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        openAuthorFromDetail("03", 3, 103);
        ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 5000);
        assertFalse(space.isSelf());
        assertTrue(until(() -> space.user != null, 5000));
        assertEquals("示例科技HR", text(space, R.id.js_nick));
        // For another user, the status item toggles the favourite on that person.
        menu(space.titleBar).findViewById(R.id.job_space_my_status).performClick();
        assertTrue(until(() -> toastIs("收藏成功"), 5000));
        // The server's list now has 103 first, and AppSettings also records it as collected.
        assertEquals("103", favouritePeople().getJSONObject(0).getString("fuid"));
        assertTrue(AppSettings.isCollected(space, "103"));
        // the person's row in my favourites opens his space; a failed lookup says why
        CollectListFragment people = (CollectListFragment) launch(ActivityShoucang.class, new Intent()).fragments[0];
        assertTrue(until(() -> people.items.size() == 1, 5000));
        // Position 1 is clicked as that single item's row and must open space 103.
        people.listView.getRefreshableView().performItemClick(null, 1, 1);
        assertEquals(103, expectStarted(ActivityJobSpace.class, 5000).getIntent().getIntExtra("uid", 0));
        String homeUrl = AppSettings.userHomeByUidUrl;
        // With the lookup URL pointing at a path the backend does not know, the lookup fails and
        // the toast must carry the server's error text; the URL is restored in finally.
        AppSettings.userHomeByUidUrl = server.getServerUrl() + "findUserGone";
        try {
            people.listView.getRefreshableView().performItemClick(null, 1, 1);
            assertTrue(until(() -> toastIs("unknown request findUserGone"), 5000));
        } finally {
            AppSettings.userHomeByUidUrl = homeUrl;
        }
        // A second tap on the status item removes the favourite, and the server's list becomes
        // empty.
        menu(space.titleBar).findViewById(R.id.job_space_my_status).performClick();
        assertTrue(until(() -> toastIs("取消收藏"), 5000));
        assertEquals(0, favouritePeople().length());
        menu(space.titleBar).findViewById(R.id.job_space_my_info).performClick();
        // For another user, the info item starts chat with the person's nick as toNick.
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("示例科技HR", chat.getStringExtra("toNick"));
    }

    @Test
    public void aGuestCanNeitherFavouriteNorChat() throws Exception {
        // Signs out any user left by an earlier test, then waits for the user to clear, so this
        // test runs as a guest.
        if (UserService.getInstance().getUser() != null) UserService.getInstance().logout(null);
        assertTrue(until(() -> UserService.getInstance().getUser() == null, 5000));
        startApp(ActivityMain.class);
        openAuthorFromDetail("03", 3, 103);
        ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 5000);
        assertTrue(until(() -> space.user != null, 5000));
        menu(space.titleBar).findViewById(R.id.job_space_my_status).performClick();
        // The guest gets two different toasts from the two items, and the chat item also starts
        // the login screen.
        assertTrue(toastIs("请先登录！"));
        menu(space.titleBar).findViewById(R.id.job_space_my_info).performClick();
        assertTrue(toastIs("请先登录"));
        expectStarted(ActivityLoginNew.class, 2000);
    }

    @Test
    public void teacherOpensOwnSpaceFromTheSchoolPage() throws Exception {
        // signed in from the login screen: the splash sends a saved teacher login without an avatar to the form
        ActivityMain main = startApp(ActivityMain.class);
        assertEquals(null, login("13800000002", "teacher1"));
        // The teacher's top bar right button opens the school page, whose own right button opens
        // the teacher's space, of type 2.
        topBar(main).getBtnRight().performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        ((TopBar) school.findViewById(R.id.top_bar)).getBtnRight().performClick();
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 3000);
        assertEquals(2, space.type);
        assertEquals("李老师", text(space, R.id.nick_text));
        assertEquals("就业指导老师", text(space, R.id.teacher_hint_text));
        // Waits for the first fragment's view before the menu is used.
        assertTrue(until(() -> space.fragments[0] != null && space.fragments[0].getView() != null, 3000));
        View m = menu(space.titleBar);
        // On the teacher's own space the withdraw item is hidden, while fill_in_info opens the
        // teacher form.
        assertEquals(View.GONE, m.findViewById(R.id.withdraw_reference).getVisibility());
        m.findViewById(R.id.fill_in_info).performClick();
        expectStarted(ActivityFillInfoTeacher.class, 2000);
        menu(space.titleBar).findViewById(R.id.privacy_settings).performClick();
        ActivityPrivace privacy = expectStarted(ActivityPrivace.class, 2000);
        // The privacy screen learns it was opened for a teacher through the isfromteacher extra.
        assertTrue(privacy.getIntent().getBooleanExtra("isfromteacher", false));
    }

    @Test
    public void aStudentOpensATeachersSpaceFromADetailAndChats() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        openAuthorFromDetail("21", 401, 102);
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 5000);
        assertFalse(space.isSelf());
        assertTrue(until(() -> space.user != null, 5000));
        assertEquals("李老师", text(space, R.id.nick_text));
        // the tab's action icon expands the pager over the card; back collapses it before leaving
        HomeFragment tab = (HomeFragment) space.fragments[0];
        assertTrue(until(() -> tab.getView() != null, 3000));
        tab.actionIcon.performClick();
        // The tap must set animating; back must then return true, animating must clear, and the
        // space must stay open.
        assertTrue(until(() -> space.animating, 3000));
        assertTrue(space.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(until(() -> !space.animating, 3000));
        assertFalse(space.isFinishing());
        // For a student viewing a teacher, fill_in_info starts chat with the teacher's nick.
        menu(space.titleBar).findViewById(R.id.fill_in_info).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("李老师", chat.getStringExtra("toNick"));
    }
}
