/*
 * Starts the app with different saved-login states and checks where the splash sends each one. A
 * guest or a complete student reaches the main screen, an incomplete profile reaches the form, and
 * an agent reaches main, or the school page once is_to_school is set. A wrong saved password
 * brings up a dialog and clears the saved name. The class also checks that AppSettings takes its
 * URLs from the servurl config, and that the main shell's tabs and double back work.
 */
package com.brarerio.android.myfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.brarerio.android.myfuture.activity.ActivityLoginNew;
import com.brarerio.android.myfuture.activity.ActivityMain;
import com.brarerio.android.myfuture.activity.ActivityMyInfo;
import com.brarerio.android.myfuture.activity.ActivitySchool;
import com.brarerio.android.myfuture.activity.ActivitySplash;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.service.UserService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App init, splash routing, the main shell. */
public class StartupTest extends AppTestBase {
    @Test
    public void appInitTakesTheServerFromOnlineConfigAndAGuestReachesMain() throws Exception {
        startApp(ActivityMain.class);
        // AppTestBase set the property to the backend's URL, so a match shows that init read it,
        // and loginUrl must be that URL with login appended.
        assertEquals(server.getServerUrl(), AppSettings.serverUrl);
        assertEquals(server.getServerUrl() + "login", AppSettings.loginUrl);
        assertNotNull(AppSettings.storageDir);
        // With no saved login the app still holds an auth id; this test expects a guest's id to
        // begin with g.
        assertTrue(ApiClient.getAuthId().startsWith("g"));
    }

    @Test
    public void savedCompleteStudentGoesToMain() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        assertEquals(101, UserService.getInstance().getUser().uid);
    }

    @Test
    public void savedIncompleteUserGoesToTheProfileForm() throws Exception {
        startAppAs("13800000005", "student2", ActivityMyInfo.class);
    }

    @Test
    public void savedAgentGoesToMainOrWithToSchoolOnToTheSchool() throws Exception {
        startAppAs("13800000004", "agent1", ActivityMain.class);
        assertEquals(3, UserService.getInstance().getUser().mUserType);
        // commit writes synchronously, so the flag is in place before the second start routes.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("is_to_school", true).commit();
        // The same process starts again with the agent still signed in, and this time the flag
        // must send the splash to the school page.
        startApp(ActivitySchool.class);
    }

    @Test
    public void wrongSavedPasswordShowsTheLoginDialogAndClearsIt() throws Exception {
        AppSettings.saveAutoLogin(RuntimeEnvironment.getApplication(), true, "13800000001", "wrong");
        launch(ActivitySplash.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The dialog follows the failed login reply, so the looper runs until it shows; until
        // returns false after 10 s, and the assert then fails.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // By the time the dialog shows, the saved name is already gone, so a later start will not
        // retry the bad password.
        assertEquals(null, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("auto_login_name", null));
        // Confirming the dialog must bring up the login screen within 2 s.
        dialog.findViewById(R.id.dialog_ok).performClick();
        expectStarted(ActivityLoginNew.class, 2000);
    }

    @Test
    public void mainShellSwitchesTabsAndExitsOnDoubleBack() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        runFor(500);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        main.findViewById(R.id.btn_tab5).performClick();
        runFor(300);
        // btn_tab5 lands on page index 4 and btn_tab1 on index 0, so the tab buttons drive the
        // pager by position.
        assertEquals(4, pager.getCurrentItem());
        main.findViewById(R.id.btn_tab1).performClick();
        runFor(300);
        assertEquals(0, pager.getCurrentItem());
        // The looper does not run between the two backs: the first must leave the activity open,
        // and the second must finish it.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(!main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
