/*
 * Exercises the app's system jobs against the backend. It covers the push client id reaching the
 * server and preferences, push payloads handled by the app's receiver, and the update button on
 * the mine tab. It also covers the first-start role chooser, the empty guide, and customer-service
 * chat for a signed-in student, a guest and a new registrant. Pushes go out as broadcasts shaped
 * like the push SDK's, and their effects are read from MyApplication's parked intents, AppSettings
 * counters and the started-activity queue. Tests share one JVM, so a test that changes
 * process-wide state (system properties, sign-in) restores it or clears it first.
 */
package com.brarerio.android.myfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.activity.ActivityAbout;
import com.brarerio.android.myfuture.activity.ActivityGuide;
import com.brarerio.android.myfuture.activity.ActivityHelp;
import com.brarerio.android.myfuture.activity.ActivityInfoDetail;
import com.brarerio.android.myfuture.activity.ActivityIsFrst;
import com.brarerio.android.myfuture.activity.ActivityLoginNew;
import com.brarerio.android.myfuture.activity.ActivityMain;
import com.brarerio.android.myfuture.activity.ActivityRegNew;
import com.brarerio.android.myfuture.activity.ActivitySchoolNotice;
import com.brarerio.android.myfuture.activity.ActivitySplash;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.ui.ConversationListFragment;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Push client id, push messages, update/About, role chooser, guide, chat. */
public class SystemJobsTest extends AppTestBase {

    /** Sends a push as the Getui service hands it to the app's receiver. */
    private static void sendPush(String payload) throws Exception {
        Intent intent = new Intent("com.igexin.sdk.action.PUSH");
        intent.putExtra("action", 10001);
        // The payload goes as UTF-8 bytes; the 100 ms run at the end lets the receiver handle the
        // broadcast before the caller checks the result.
        intent.putExtra("payload", payload.getBytes("UTF-8"));
        intent.putExtra("taskid", "task-1");
        intent.putExtra("messageid", "msg-1");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        runFor(100);
    }

    /**
     * Waits 500 ms for the shell to lay out before the tap and 300 ms afterwards for the tab
     * switch; it returns the same activity so calls can chain.
     */
    private static ActivityMain showTab(ActivityMain main, int tabId) throws Exception {
        runFor(500);
        main.findViewById(tabId).performClick();
        runFor(300);
        return main;
    }

    @Test
    public void pushClientIdIsSavedAndUploadedAsTheDeviceToken() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        final String cid = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        assertNotNull(cid);
        // The upload happens in the background, so the check polls the server's stored token for
        // uid 101 for up to 5 s; the same id must also be saved in preferences.
        assertTrue(until(() -> cid.equals(server.pushToken(101)), 5000));
        assertEquals(cid, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("saved_umeng_token", null));
    }

    @Test
    public void pushForADetailOpensItAfterTheSplash() throws Exception {
        // The detail push, with a numeric sid and an sfrm, goes through the help screen, then the
        // splash, then main; only after that does main open the detail.
        sendPush("{\"infotype\":\"02\",\"sid\":301,\"sfrm\":\"11\",\"title\":\"示例科技宣讲会\",\"uid\":103}");
        expectStarted(ActivityHelp.class, 2000);
        expectStarted(ActivitySplash.class, 2000);
        expectStarted(ActivityMain.class, 15000);
        ActivityInfoDetail detail = expectStarted(ActivityInfoDetail.class, 3000);
        // The detail's intent carries the pushed sid and a type of 1 for this payload.
        // launchIntent is then null, so a later start will not open the detail again.
        assertEquals(301, detail.getIntent().getIntExtra("sid", 0));
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        assertNull(MyApplication.getInstance().launchIntent);
    }

    @Test
    public void pushPayloadRules() throws Exception {
        // a non-numeric sid or a missing sfrm parks nothing and opens nothing
        sendPush("{\"infotype\":\"02\",\"sid\":\"x1\",\"sfrm\":\"11\"}");
        sendPush("{\"infotype\":\"02\",\"sid\":301}");
        assertNull(MyApplication.getInstance().launchIntent);
        assertNull(nextStarted());
        // an environment push counts one more unread notice
        int env = AppSettings.envIndex;
        sendPush("{\"infotype\":\"10\"}");
        // envIndex is a static counter, so the check is relative to its value before the push: 3
        // must become 4, for example.
        assertEquals(env + 1, AppSettings.envIndex);
        // a school notice is parked, and a student's main screen drops it unopened
        sendPush("{\"infotype\":\"01\",\"text\":\"双选会报名\"}");
        // The notice is parked in shareIntent instead of being started, so nothing opens until a
        // main screen handles it.
        assertEquals(ActivitySchoolNotice.class.getName(),
                MyApplication.getInstance().shareIntent.getComponent().getClassName());
        startAppAs("13800000001", "student1", ActivityMain.class);
        // Polls until main clears shareIntent, then drains every started intent to prove that the
        // notice screen never started.
        assertTrue(until(() -> MyApplication.getInstance().shareIntent == null, 3000));
        Intent i;
        while ((i = nextStarted()) != null)
            assertFalse(ActivitySchoolNotice.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void mineUpdateCheckOpensAboutOrTheUpdateDialog() throws Exception {
        ActivityMain main = showTab(startApp(ActivityMain.class), R.id.btn_tab5);
        try {
            // With the property unset the check reports no update, and the button opens About.
            System.clearProperty("umeng.update");
            main.findViewById(R.id.btn_update).performClick();
            ActivityAbout about = expectStarted(ActivityAbout.class, 2000);
            assertEquals(about.getString(R.string.about_app),
                    ((TextView) about.findViewById(R.id.textViewPageTitle)).getText().toString());
            about.findViewById(R.id.buttonTitleBack).performClick();
            assertTrue(about.isFinishing());

            // With the property set to yes an update is reported: a new dialog must show, and
            // About must not start.
            System.setProperty("umeng.update", "yes");
            // Keeps the dialog from the previous step so that the poll waits for a different one.
            final Dialog before = ShadowDialog.getLatestDialog();
            main.findViewById(R.id.btn_update).performClick();
            assertTrue(until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 2000));
            Intent i;
            while ((i = nextStarted()) != null)
                assertFalse(ActivityAbout.class.getName().equals(i.getComponent().getClassName()));
        } finally {
            // Cleared in finally so that a failing assert does not leave the property set for
            // later tests.
            System.clearProperty("umeng.update");
        }
    }

    @Test
    public void firstStartShowsTheRoleChooserOnce() throws Exception {
        startApp(ActivityMain.class);
        // In a fresh sandbox the first start brings up the chooser after main.
        ActivityIsFrst chooser = expectStarted(ActivityIsFrst.class, 2000);
        chooser.findViewById(R.id.ai_fnd_job_btn).performClick();
        // This button must open registration for a person, which the page title shows.
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 1000);
        assertEquals(reg.getString(R.string.offical_regist_person),
                ((TextView) reg.findViewById(R.id.useridentity_title)).getText().toString());
        chooser.findViewById(R.id.ai_men_int_btn).performClick();
        // The chooser's later starts are read straight from the queue without being built, so
        // their extras and class are checked directly.
        assertFalse(nextStarted().getBooleanExtra("is_person", true));
        chooser.findViewById(R.id.ai_log_btn).performClick();
        assertEquals(ActivityLoginNew.class.getName(), nextStarted().getComponent().getClassName());
        chooser.findViewById(R.id.ai_clo_btn).performClick();
        // The close button must finish the chooser.
        assertTrue(chooser.isFinishing());

        // A second start in the same test must not bring up the chooser again.
        startApp(ActivityMain.class);
        runFor(500);
        Intent i;
        while ((i = nextStarted()) != null)
            assertFalse(ActivityIsFrst.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void guideHasNoPagesToShow() throws Exception {
        // only a login with unready settings opens the guide, and its page list is empty
        ActivityGuide guide = launch(ActivityGuide.class, new Intent(RuntimeEnvironment.getApplication(), ActivityGuide.class));
        // The guide is built directly from an explicit intent, and its pager adapter holds zero
        // pages.
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.vp_guide)).getAdapter().getCount());
    }

    @Test
    public void studentChatsWithCustomerServiceAndSeesTheUnreadReply() throws Exception {
        ActivityMain main = showTab(startAppAs("13800000001", "student1", ActivityMain.class), R.id.btn_tab5);
        final String me = DialogUtil.toChatUserId("13800000001");
        // Polls until the chat library's current user is the chat id for this phone, which shows
        // that the app login also signed in to chat.
        assertTrue(until(() -> me.equals(EMChatManager.getInstance().getCurrentUser()), 3000));

        main.findViewById(R.id.btn_customer_service).performClick();
        ChatActivity chat = expectStarted(ChatActivity.class, 1000);
        // findFirst searches depth-first from the decor view, so the layout's order decides which
        // EditText, Button and ListView are used.
        EditText input = findFirst(chat.getWindow().getDecorView(), EditText.class);
        input.setText("请问简历怎么投递？");
        findFirst(chat.getWindow().getDecorView(), android.widget.Button.class).performClick();
        ListView list = findFirst(chat.getWindow().getDecorView(), ListView.class);
        // The string form of the list's last item must end with the text just sent.
        assertTrue(String.valueOf(list.getAdapter().getItem(list.getAdapter().getCount() - 1)).endsWith("请问简历怎么投递？"));
        chat.finish();

        // customer service answers while the student is back on the main screen
        EMChatManager.getInstance().sendMessage(new EMMessage("kefu", me, "在线投递即可"));
        // Pausing and resuming main makes it recount unread messages, so the badge shows 1 for the
        // single reply.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        runFor(300);
        assertEquals("1", ((TextView) main.findViewById(R.id.txt_right_badge)).getText().toString());
        showTab(main, R.id.btn_tab4_cont);
        // On the contacts tab, a conversation row's string form is the sender, the unread count in
        // parentheses, and the last message on the next line.
        ConversationListFragment conversations = (ConversationListFragment) main.getCurrentFragment();
        ListView rows = (ListView) conversations.getView();
        boolean found = false;
        for (int k = 0; k < rows.getAdapter().getCount(); k++)
            found |= String.valueOf(rows.getAdapter().getItem(k)).equals("kefu (1)\n在线投递即可");
        assertTrue(found);
    }

    @Test
    public void guestGetsNoCustomerServiceChat() throws Exception {
        // a user left signed in by an earlier test in this JVM signs out first, as a fresh start would have none
        if (UserService.getInstance().getUser() != null) {
            // Logout runs with no callback, so the next line polls until the user is cleared.
            UserService.getInstance().logout(null);
            assertTrue(until(() -> UserService.getInstance().getUser() == null, 5000));
        }
        ActivityMain main = showTab(startApp(ActivityMain.class), R.id.btn_tab5);
        main.findViewById(R.id.btn_customer_service).performClick();
        // A guest tapping customer service gets only a toast: no chat screen starts, and the
        // contacts tab does not show the conversation list.
        assertEquals("请先登录再联系客服！", ShadowToast.getTextOfLatestToast());
        Intent i;
        while ((i = nextStarted()) != null)
            assertFalse(ChatActivity.class.getName().equals(i.getComponent().getClassName()));
        showTab(main, R.id.btn_tab4_cont);
        assertFalse(main.getCurrentFragment() instanceof ConversationListFragment);
    }

    @Test
    public void registrationLogsTheNewUserIntoChat() throws Exception {
        startApp(ActivityMain.class);
        expectStarted(ActivityIsFrst.class, 2000).findViewById(R.id.ai_fnd_job_btn).performClick();
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 1000);
        String phone = "13900000077";
        ((EditText) reg.findViewById(R.id.id_ac_reg_new_phone)).setText(phone);
        reg.findViewById(R.id.id_ac_reg_new_agree).performClick();
        // After agree is tapped, the backend records an SMS code for the phone; the test reads the
        // code from the server and types it in.
        assertTrue(until(() -> server.lastSmsCode(phone) != null, 5000));
        ((EditText) reg.findViewById(R.id.id_ac_reg_new_code)).setText(server.lastSmsCode(phone));
        ((EditText) reg.findViewById(R.id.id_ac_reg_new_password)).setText("newpass1");
        reg.findViewById(R.id.id_ac_reg_new_button).performClick();
        // Success shows only through chat: the new user's chat id must become the current chat
        // user within 8 s.
        assertTrue(until(() -> DialogUtil.toChatUserId(phone).equals(EMChatManager.getInstance().getCurrentUser()), 8000));
    }

    @SuppressWarnings("unchecked")
    private static <V extends android.view.View> V findFirst(android.view.View root, Class<V> type) {
        // Pre-order search: root first, then each child subtree in index order, stopping at the
        // first match; the result is null when nothing matches.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int k = 0; k < g.getChildCount(); k++) {
                V v = findFirst(g.getChildAt(k), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
