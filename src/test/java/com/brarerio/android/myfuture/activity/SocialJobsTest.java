/*
 * Exercises the social features reached from an item's detail page and from the mine tab, through
 * Robolectric against AppTestBase's test server. openDetail launches the detail page with the
 * extras a feed or favourite row would give it, and menuItem opens its popup. Each test checks the
 * toast and then either the server's state or the local flags in AppSettings. started drains the
 * queue of started intents to find one screen without bringing it up; expectStarted is used where
 * the test goes on to drive that screen. OnekeyShare's static last fields and shownCount record
 * the most recent share call for the share tests.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Like, favourite, share, opinion, author's space, comments, my favourites, search, BBS boards, mail, feedback. */
public class SocialJobsTest extends AppTestBase {

    /** A detail page opened with the extras the home feed's row (NewsListFragment) or a favourite row (CollectDetailClickListener) gives it. */
    static ActivityInfoDetail openDetail(String sfrm, int sid, int uid, int type, String hremail) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityInfoDetail.class);
        JSONObject item = server.item(sfrm, sid);
        i.putExtra("title", item.optString("title"));
        i.putExtra("url", "http://example.com/" + sfrm + "/" + sid);
        i.putExtra("sfrm", sfrm);
        i.putExtra("sid", sid);
        i.putExtra("uid", uid);
        i.putExtra("type", type);
        // hremail is set only when given, as for the mail test's sfrm 21 item.
        if (hremail != null) i.putExtra("hremail", hremail);
        ActivityInfoDetail d = launch(ActivityInfoDetail.class, i);
        // runFor(300) gives the page time to load before callers read it.
        runFor(300);
        return d;
    }

    /** Opens the detail menu (popup_share) and returns one of its items. */
    static TextView menuItem(ActivityInfoDetail d, int id) throws Exception {
        runFor(600); // the popup will not reopen within 500 ms of closing
        d.findViewById(R.id.menu).performClick();
        // The popup is taken as the latest one the application showed, so id must be an item
        // inside popup_share.
        return (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static boolean toastIs(String text) {
        // Compares only the latest toast, so a later toast hides an earlier one.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The intent of the next screen of the given class the app starts, without bringing it up. */
    static Intent started(Class<?> cls, long ms) throws Exception {
        // A one-element array lets the lambda hand the match out.
        final Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            // Intents for other classes are consumed and dropped while searching, so a later call
            // cannot find them.
            while ((i = nextStarted()) != null)
                if (i.getComponent().getClassName().equals(cls.getName())) { found[0] = i; return true; }
            return false;
        }, ms);
        // Fails with the screen's simple name when nothing matched within ms.
        assertNotNull(cls.getSimpleName() + " was not started", found[0]);
        return found[0];
    }

    static View mineButton(ActivityMain main, int id) throws Exception {
        assertTrue(until(() -> !main.needsRefresh, 8000)); // the other tabs come a moment after the first
        runFor(200);
        // btn_tab5 opens the mine tab, and the requested button is looked up after it has shown.
        main.findViewById(R.id.btn_tab5).performClick();
        runFor(500);
        return main.findViewById(id);
    }

    /** Whether the server lists the item among the signed-in user's content favourites. */
    static boolean favourited(String sfrm, int sid) throws Exception {
        JSONArray rows = contentFavourites();
        // sid is compared as a string, so 1 matches "1".
        for (int i = 0; i < rows.length(); i++)
            if (rows.getJSONObject(i).getString("sfrm").equals(sfrm) && rows.getJSONObject(i).getString("sid").equals("" + sid)) return true;
        return false;
    }

    static JSONArray contentFavourites() throws Exception {
        List<NameValuePair> p = new ArrayList<NameValuePair>();
        p.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
        p.add(new BasicNameValuePair("uid", "" + UserService.getInstance().getUser().uid));
        // fatype 02 selects content favourites, and pageNo 1 means only the first page is checked.
        p.add(new BasicNameValuePair("fatype", "02"));
        p.add(new BasicNameValuePair("pageNo", "1"));
        // Returns the data array inside the response's getData object.
        return new ApiClient().postForm(AppSettings.favoritesListUrl, p).getData().getJSONArray("data");
    }

    @Test
    public void likeFromTheDetailMenuMovesTheServerCount() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("01", 1, 104, 2, null);
        // likecnt before the click. Each like toggle must move it by exactly one, up and then
        // back.
        int before = server.item("01", 1).optInt("likecnt");
        menuItem(d, R.id.like).performClick();
        assertTrue(toastIs("点赞成功"));
        assertTrue(until(() -> server.item("01", 1).optInt("likecnt") == before + 1, 5000));
        // The local flag key is sfrm followed by sid, so 01 and 1 give 011.
        assertTrue(AppSettings.isPrised(d, "011"));
        menuItem(d, R.id.like).performClick();
        assertTrue(toastIs("取消点赞"));
        assertTrue(until(() -> server.item("01", 1).optInt("likecnt") == before, 5000));
        assertFalse(AppSettings.isPrised(d, "011"));
    }

    @Test
    public void favouriteFromTheDetailMenuAndTakeItBack() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("01", 1, 104, 2, null);
        int likes = server.item("01", 1).optInt("likecnt");
        menuItem(d, R.id.collect).performClick();
        assertTrue(until(() -> toastIs("收藏成功"), 5000));
        assertTrue(AppSettings.isCollected(d, "011"));
        assertTrue(favourited("01", 1));
        menuItem(d, R.id.collect).performClick();
        assertTrue(until(() -> toastIs("取消收藏"), 5000));
        assertFalse(AppSettings.isCollected(d, "011"));
        assertFalse(favourited("01", 1));
        // Favouriting and unfavouriting must leave the like count untouched.
        assertEquals(likes, server.item("01", 1).optInt("likecnt"));
    }

    @Test
    public void shareOffersCopyLinkWhichFillsTheClipboard() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("01", 1, 104, 2, null);
        d.findViewById(R.id.btn_share).performClick();
        // The title and url handed to the share come from the intent's extras, with copy link as
        // the custom entry.
        assertEquals("春季校园招聘会即将开幕", OnekeyShare.lastTitle);
        assertEquals("http://example.com/01/1", OnekeyShare.lastUrl);
        assertEquals("复制链接", OnekeyShare.lastCustomerLabel);
        // Calls the custom entry's listener directly, as a tap on copy link would.
        OnekeyShare.lastCustomerListener.onClick(null);
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip runs a bracketed prefix, the title and the url together with no spaces.
        assertEquals("【晨星远航】春季校园招聘会即将开幕http://example.com/01/1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toastIs("链接已经复制到剪贴板！"));
    }

    @Test
    public void recommendKeepsTheDraftAndSharesToMoments() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("01", 1, 104, 2, null);
        d.findViewById(R.id.opinion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.send_button).isShown());
        assertEquals("推荐", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.content)).setText("值得一看");
        dialog.findViewById(R.id.cancel_button).performClick(); // share without the title
        int shown = OnekeyShare.shownCount;
        // Send shows exactly one silent share to moments, counted through shownCount.
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals(shown + 1, OnekeyShare.shownCount);
        assertEquals(WechatMoments.NAME, OnekeyShare.lastPlatform);
        assertTrue(OnekeyShare.lastSilent);
        // Reopening shows the earlier text, so the draft outlives the dialog.
        d.findViewById(R.id.opinion).performClick();
        assertEquals("值得一看", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void authorAvatarOpensTheAuthorsSpace() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("01", 1, 104, 2, null);
        // The avatar's click listener is attached only after the author data loads, so it is
        // polled.
        assertTrue(until(() -> d.menuImage.hasOnClickListeners(), 5000));
        assertTrue(d.menuImage.isShown());
        // For author 104, titleView shows 就业中心.
        assertEquals("就业中心", d.titleView.getText().toString());
        d.menuImage.performClick();
        Intent space = started(ActivityJobSpace.class, 5000);
        // The space gets the author's uid from the extras, with is_self false.
        assertEquals(104, space.getIntExtra("uid", 0));
        assertFalse(space.getBooleanExtra("is_self", true));
    }

    @Test
    public void commentOnAnItemAndPraiseIt() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("02", 2, 101, 2, null);
        // btn_sendcomment opens the comment screen.
        d.findViewById(R.id.btn_sendcomment).performClick();
        ActivityComment c = expectStarted(ActivityComment.class, 3000);
        c.commentInput.setText("讲得很实在");
        c.sendButton.performClick();
        assertTrue(until(() -> toastIs("提交评论完成"), 5000));
        // The new comment is first in the server's list for item 02, 2.
        assertEquals("讲得很实在", server.commentsOf("02", 2).get(0).getString("comment"));
        final int[] pos = {-1};
        assertTrue(until(() -> {
            // Keeps the last CommentBean index, because items also holds header strings such as
            // 最新评论.
            for (int i = 0; i < c.items.size(); i++) if (c.items.get(i) instanceof CommentBean) pos[0] = i;
            return pos[0] >= 0;
        }, 5000));
        ListView list = c.commentListView.getRefreshableView();
        // Builds the row through the adapter and clicks its praise icon.
        View row = c.commentAdapter.getView(pos[0], null, list);
        row.findViewById(R.id.comment_parise_icon).performClick();
        assertTrue(until(() -> "1".equals(server.commentsOf("02", 2).get(0).optString("praisecnt")), 5000));
        String lid = ((CommentBean) c.items.get(pos[0])).lid;
        // The local praise key is COMMENT_101 followed by the comment's lid.
        assertTrue(until(() -> AppSettings.isPrised(c, "COMMENT_101" + lid), 3000));
        assertEquals("1", ((CommentBean) c.items.get(pos[0])).praisecnt);
        // dated on today's day of another month, the comment shows that date
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Picks a month that is never the current one. Calendar months start at 0, so on 15 March
        // MONTH is 2, month becomes 1 and the date is set to 01-15; in January MONTH is 0 and
        // month becomes 2.
        int month = today.get(java.util.Calendar.MONTH) == 0 ? 2 : 1;
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        server.commentsOf("02", 2).get(0).put("createdate", String.format("%d-%02d-%02d 09:30:00", today.get(java.util.Calendar.YEAR), month, day));
        // reopened, the latest comments list each comment once
        ActivityComment again = launch(ActivityComment.class, c.getIntent());
        // Reopens with the same intent. loading and headerShown must both be true before anything
        // is counted.
        assertTrue(until(() -> again.loading && again.headerShown, 5000));
        runFor(300);
        // Counts the rows after the 最新评论 header: with 5 items and the header at index 1, latest is
        // 3.
        int latest = again.items.size() - again.items.indexOf("最新评论") - 1;
        assertEquals(server.commentsOf("02", 2).size(), latest);
        View dated = again.commentAdapter.getView(again.items.indexOf("最新评论") + 1, null, list);
        // Shown as a leading space, then month and day, so 1 and 15 give " 1月15日".
        assertEquals(" " + month + "月" + day + "日", ((TextView) dated.findViewById(R.id.comment_pub_time)).getText().toString());
    }

    @Test
    public void commentChecksGuestNoAvatarAndEmptyText() throws Exception {
        startApp(ActivityMain.class);
        UserService.getInstance().logout(null);
        assertTrue(until(() -> UserService.getInstance().getUser() == null, 5000));
        // This screen takes SFRM and SID in upper case.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityComment.class).putExtra("SFRM", "03").putExtra("SID", 3);
        ActivityComment c = launch(ActivityComment.class, i);
        runFor(500);
        // a guest is sent to login
        c.commentInput.setText("不错");
        c.sendButton.performClick();
        assertTrue(toastIs("请先登录"));
        // started also takes the login intent off the queue.
        started(ActivityLoginNew.class, 2000);
        // a user without a small avatar is asked for one; an empty comment sends nothing
        assertEquals(null, login("hr@example.com", "company1"));
        c.sendButton.performClick();
        assertTrue(toastIs("请设置昵称头像"));
        // With the text cleared, send posts nothing, so the server still holds no comment for item
        // 03, 3.
        c.commentInput.setText("");
        c.sendButton.performClick();
        runFor(500);
        assertEquals(0, server.commentsOf("03", 3).size());
    }

    @Test
    public void myFavouritesListsAFavouritedItemAndOpensIt() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("02", 2, 101, 2, null);
        // On this detail page, btn_prize favourites the item, which sets the 022 flag.
        d.findViewById(R.id.btn_prize).performClick();
        assertTrue(until(() -> toastIs("赞成功！"), 5000));
        assertTrue(AppSettings.isCollected(d, "022"));
        mineButton(main, R.id.btn_shoucang).performClick();
        ActivityShoucang s = expectStarted(ActivityShoucang.class, 3000);
        runFor(1500);
        // The item is listed on page 1 of the favourites pager, read through fragments[1].
        s.pager.setCurrentItem(1);
        runFor(500);
        CollectListFragment f = (CollectListFragment) s.fragments[1];
        assertTrue(until(() -> f.items.size() == 1, 5000));
        ListView list = f.listView.getRefreshableView();
        // Position 1 opens the single favourite. The started intent carries the same extras that
        // openDetail sets.
        list.performItemClick(null, 1, 1);
        Intent detail = started(ActivityInfoDetail.class, 3000);
        assertEquals("02", detail.getStringExtra("sfrm"));
        assertEquals(2, detail.getIntExtra("sid", 0));
        assertEquals("学长分享：我的求职经历", detail.getStringExtra("title"));
        assertEquals(101, detail.getIntExtra("uid", -1));
    }

    @Test
    public void searchAUserByVgCodeAndOpenTheirSpace() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        mineButton(main, R.id.btn_sousuo).performClick();
        ActivitySousuo s = expectStarted(ActivitySousuo.class, 3000);
        s.searchEdit.setText("13800000002");
        // The search runs on the keyboard's search action.
        s.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> s.resultRow.getVisibility() == View.VISIBLE, 5000));
        assertEquals("李老师", s.resultName.getText().toString());
        s.resultRow.performClick();
        Intent space = started(ActivityJobSpaceTeacher.class, 3000);
        // uid 102 with type 2 opens the teacher's space.
        assertEquals(102, space.getIntExtra("uid", 0));
        assertEquals(2, space.getIntExtra("type", 0));
        // an unknown code shows the empty hint
        s.searchEdit.setText("00000000000");
        s.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> s.emptyText.getVisibility() == View.VISIBLE, 5000));
        // A miss also hides the earlier result row.
        assertEquals(View.GONE, s.resultRow.getVisibility());
    }

    @Test
    public void teacherTogglesASchoolBoard() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        assertEquals(null, login("13800000002", "teacher1"));
        assertTrue(until(() -> main.findViewById(R.id.top_bar) != null, 3000));
        runFor(300); // the main layout is set a moment after the start
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        // btn_second opens the board list.
        school.findViewById(R.id.btn_second).performClick();
        ActivitybbsAttention b = expectStarted(ActivitybbsAttention.class, 3000);
        assertTrue(until(() -> b.items.size() == 2, 5000));
        // pageItems.get(0) starts true and flips on each tap of the row's attention view.
        assertTrue(b.pageItems.get(0));
        View row = b.adapter.getView(0, null, b.listView.getRefreshableView());
        row.findViewById(R.id.item_my_attention_tv_attention).performClick();
        assertTrue(until(() -> !b.pageItems.get(0), 5000));
        // The first tap records board 1 in the user's nobbs list on the server and in
        // uid_nobbssubscription on the client.
        assertEquals("[\"1\"]", server.user(102).getJSONArray("nobbs").toString());
        assertEquals("1", UserService.getInstance().getUser().uid_nobbssubscription.get(0));
        row.findViewById(R.id.item_my_attention_tv_attention).performClick();
        assertTrue(until(() -> b.pageItems.get(0), 5000));
        // A second tap empties nobbs again.
        assertEquals(0, server.user(102).getJSONArray("nobbs").length());
    }

    @Test
    public void interestInAJobMailsTheResumeToHr() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail("21", 401, 102, 1, "hr@example.com");
        d.findViewById(R.id.opinion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.last_hr).performClick();
        dialog.findViewById(R.id.last_hr).performClick();
        dialog.findViewById(R.id.send_button).performClick();
        // Send opens the mail form with the HR address as the receiver.
        ActivitySendMail m = expectStarted(ActivitySendMail.class, 3000);
        assertEquals("hr@example.com", m.receiverText.getText().toString());
        m.jobText.performClick();
        ActivityInput_forSendMail input = expectStarted(ActivityInput_forSendMail.class, 3000);
        input.editText.setText("Java开发工程师");
        input.findViewById(R.id.title_bar_right).performClick();
        assertTrue(until(() -> input.isFinishing(), 3000));
        // Robolectric does not pass results between activities, so the input screen's result code
        // and intent are handed to the mail form's pending request by hand.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent,
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("Java开发工程师", m.jobText.getText().toString());
        m.emailText.setText("ming@example.com");
        int sent = server.mails.size();
        m.findViewById(R.id.send_mail_send).performClick();
        assertTrue(until(() -> toastIs("投递成功！"), 5000));
        assertEquals(sent + 1, server.mails.size());
        // The mail is stored with othersmail set to the receiver.
        assertEquals("hr@example.com", server.mails.get(sent).getString("othersmail"));
        assertTrue(m.isFinishing());
    }

    @Test
    public void mailChecksTheAddressesAndThePosition() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        ActivitySendMail m = launch(ActivitySendMail.class, new Intent(RuntimeEnvironment.getApplication(), ActivitySendMail.class));
        View send = m.findViewById(R.id.send_mail_send);
        // The checks run in order: receiver present, receiver format, position, then personal mail
        // format. Each refusal shows a toast.
        send.performClick();
        assertTrue(toastIs("请输入收件人！"));
        m.receiverText.setText("hr-at-example");
        send.performClick();
        assertTrue(toastIs("请输入正确有效的邮箱！"));
        m.receiverText.setText("hr@example.com");
        send.performClick();
        assertTrue(toastIs("请填写想投递的职位！"));
        m.jobText.setText("产品实习生");
        m.emailText.setText("ming");
        send.performClick();
        assertTrue(toastIs("请输入正确有效的个人邮箱！"));
        // isSending is still false after the last refusal.
        assertFalse(m.isSending);
    }

    @Test
    public void feedbackIsSentFromTheMineTab() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        mineButton(main, R.id.btn_feedback).performClick();
        ActivityFeedback f = expectStarted(ActivityFeedback.class, 3000);
        View submit = f.findViewById(R.id.submit_button);
        // The content is checked before the contact.
        submit.performClick();
        assertTrue(toastIs("请输入建议！"));
        assertEquals(f.getString(R.string.feedback_hint), ((EditText) f.findViewById(R.id.content)).getHint().toString());
        ((EditText) f.findViewById(R.id.content)).setText("希望增加夜间模式");
        submit.performClick();
        assertTrue(toastIs("请输入联系方式！"));
        ((EditText) f.findViewById(R.id.feedback)).setText("13800000001");
        // suggestions grows by one, and its size before the click indexes the new entry.
        int before = server.suggestions.size();
        submit.performClick();
        assertTrue(until(() -> toastIs("意见反馈我们已经收到，感谢您的参与！"), 5000));
        assertTrue(f.isFinishing());
        JSONObject s = server.suggestions.get(before);
        assertEquals("希望增加夜间模式", s.getString("content"));
        assertEquals("13800000001", s.getString("continfo"));
        // uid is the signed-in student's, 101.
        assertEquals("101", s.getString("uid"));
    }
}
