/*
 * Robolectric tests that drive the account screens end to end: each test types into and clicks
 * real activities, then checks the newest toast, the next started screen, UserService's user and
 * the saved auto-login preferences. The static helpers at the top share the navigation, from
 * signing out and passing the first-run chooser to reaching settings through the Mine tab. They
 * also create accounts through UserService, using the SMS code the test server recorded. The
 * signed-in user is static, so a test that needs a guest calls signOut first, and newAccount
 * leaves the new account signed in.
 */
package com.brarerio.android.myfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.myfuture.activity.ActivityFillInfo;
import com.brarerio.android.myfuture.activity.ActivityFillInfoTeacher;
import com.brarerio.android.myfuture.activity.ActivityIsFrst;
import com.brarerio.android.myfuture.activity.ActivityLoginNew;
import com.brarerio.android.myfuture.activity.ActivityMain;
import com.brarerio.android.myfuture.activity.ActivityMyInfo;
import com.brarerio.android.myfuture.activity.ActivityPrivace;
import com.brarerio.android.myfuture.activity.ActivityRegNew;
import com.brarerio.android.myfuture.activity.ActivitySMS;
import com.brarerio.android.myfuture.activity.ActivitySchool;
import com.brarerio.android.myfuture.activity.ActivitySchoolVerify;
import com.brarerio.android.myfuture.activity.ActivitySetting;
import com.brarerio.android.myfuture.activity.ActivityVG;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset password, SMS screen, VG page, log out, settings, student verification. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Sets the whole text at once; the id must name an EditText on a's layout, or the cast or the
     * null view throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs the click listener at once on the test thread; an id missing from the layout throws
     * NullPointerException.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Gives until a ten-second limit; equals is false while no toast has been shown, and only the
     * newest toast is compared, so a later toast hides an earlier match.
     */
    static boolean toastIs(String text) throws Exception {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /**
     * The app's default preferences, where login, registration and reset save the auto_login keys
     * checked below.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A guest opens the app and picks "log in" on the first-run chooser. */
    static ActivityLoginNew openLogin() throws Exception {
        // Signs out first so the app starts as a guest, the state in which the chooser below is
        // expected.
        signOut();
        startApp(ActivityMain.class);
        // The chooser's login button leads to the login screen; each expectStarted is given 3000
        // ms.
        click(expectStarted(ActivityIsFrst.class, 3000), R.id.ai_log_btn);
        return expectStarted(ActivityLoginNew.class, 3000);
    }

    /** Main, the Mine tab, its settings row. */
    static ActivitySetting openSettings(ActivityMain main) throws Exception {
        // the tabs are wired a moment after the layout is set
        assertTrue(until(() -> main.findViewById(R.id.btn_tab5) != null, 5000));
        // The tab button existing doesn't prove its listener is set yet, hence the extra 300 ms
        // before the click.
        runFor(300);
        click(main, R.id.btn_tab5);
        // The settings row belongs to the Mine tab's content, so it is looked for only after the
        // tab switch.
        assertTrue(until(() -> main.findViewById(R.id.btn_setting) != null, 5000));
        click(main, R.id.btn_setting);
        return expectStarted(ActivitySetting.class, 3000);
    }

    /** An account made through the app's services with the code the SMS stand-in logged. */
    static void newAccount(String phone, String password) throws Exception {
        // A one-slot array lets the anonymous callback hand back a result; null means no reply
        // yet, and the same callback serves both requests.
        final Object[] r = new Object[1];
        ServiceCallback cb = new ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { r[0] = "ok"; }
            public void onServiceExecuteFailed(Object o) { r[0] = "failed " + o; }
        };
        UserService.getInstance().sendSmsCode(phone, 1, cb);
        // The result of until isn't asserted: a timeout leaves r[0] null and fails in the
        // assertEquals below, which on a failure also shows the message passed to
        // onServiceExecuteFailed.
        until(() -> r[0] != null, 10000);
        assertEquals("ok", r[0]);
        // Cleared so that the second wait sees only the login's reply.
        r[0] = null;
        // A code login for a new phone creates the account; studentVerificationBindsTheSchool
        // later logs in with this password, so it is set here too.
        UserService.getInstance().loginWithCode(phone, password, server.lastSmsCode(phone), cb);
        until(() -> r[0] != null, 10000);
        assertEquals("ok", r[0]);
    }

    /** Back to a guest, as a fresh process is (the user is static in the app). */
    static void signOut() throws Exception {
        // Already a guest, so no logout request is sent.
        if (UserService.getInstance().getUser() == null) return;
        final boolean[] done = {false};
        // Either outcome ends the wait, but the assertNull below still requires the user to be
        // cleared.
        UserService.getInstance().logout(new ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { done[0] = true; }
            public void onServiceExecuteFailed(Object o) { done[0] = true; }
        });
        until(() -> done[0], 10000);
        assertNull(UserService.getInstance().getUser());
    }

    /**
     * Synthesizes a horizontal drag at y = 400: down at fromX, one move at the midpoint 10 ms
     * later, up at toX at 20 ms; for 400 to 100 the move lands at x = 250.
     */
    static void fling(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 400, 0));
    }

    // ---- log in ----

    @Test
    public void loginByPhoneSavesTheLoginAndOpensMain() throws Exception {
        // This phone and password are an account the test server knows as uid 101.
        ActivityLoginNew login = openLogin();
        type(login, R.id.edtLoginName, "13800000001");
        type(login, R.id.edtLoginPwd, "student1");
        click(login, R.id.btnLogin);
        expectStarted(ActivityMain.class, 10000);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(101, UserService.getInstance().getUser().uid);
        // A successful login stores the name, the password and the school name for auto-login.
        assertEquals("13800000001", prefs().getString("auto_login_name", null));
        assertEquals("student1", prefs().getString("auto_login_pw", null));
        assertEquals("示例学院", prefs().getString("auto_login_school_name", null));
    }

    @Test
    public void loginRefusesBadInputAndShowsTheServersMessage() throws Exception {
        // Each click stops at the first failing check, in order: empty phone, malformed phone
        // ("12345" is too short), empty password, then the server's rejection, whose message is
        // shown as the toast.
        ActivityLoginNew login = openLogin();
        click(login, R.id.btnLogin);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtLoginName, "12345");
        click(login, R.id.btnLogin);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtLoginName, "13800000001");
        click(login, R.id.btnLogin);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtLoginPwd, "wrong1");
        click(login, R.id.btnLogin);
        assertTrue(toastIs("用户名或者密码错误"));
        // A rejected login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void swipeSwitchesToUsernameModeWhereAnAccountNameLogsIn() throws Exception {
        ActivityLoginNew login = openLogin();
        EditText account = (EditText) login.findViewById(R.id.edtLoginName);
        EditText password = (EditText) login.findViewById(R.id.edtLoginPwd);
        // the eye shows the password and hides it again
        int hidden = password.getInputType();
        click(login, R.id.imageBtnEyes);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT, password.getInputType());
        click(login, R.id.imageBtnEyes);
        assertEquals(hidden, password.getInputType());

        account.setText("138");
        // The clear button empties the account field.
        click(login, R.id.clearTextButton);
        assertEquals("", account.getText().toString());
        account.setText("138");
        // A right-to-left fling across the login layout switches to account-name mode: the title
        // changes, the field is emptied and its keyboard becomes email-style.
        fling(login.findViewById(R.id.layout_login), 400, 100);
        assertEquals(login.getString(R.string.login_title_2), ((TextView) login.findViewById(R.id.login_title)).getText().toString());
        assertEquals("", account.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, account.getInputType());
        // An empty account in this mode gets a different prompt from phone mode's.
        click(login, R.id.btnLogin);
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());

        // This account name is not a phone number, so it can log in (as uid 103) only in username
        // mode.
        account.setText("hr@example.com");
        password.setText("company1");
        click(login, R.id.btnLogin);
        expectStarted(ActivityMain.class, 10000);
        assertEquals(103, UserService.getInstance().getUser().uid);
    }

    @Test
    public void loginAskedForTheSchoolOpensTheSchool() throws Exception {
        // the splash's to-school switch, left on: a guest is sent to log in on the way
        signOut();
        // Committed before the screen starts; with is_to_school true, a successful login goes to
        // ActivitySchool instead of Main.
        prefs().edit().putBoolean("is_to_school", true).commit();
        ActivityLoginNew login = startApp(ActivityLoginNew.class);
        type(login, R.id.edtLoginName, "13800000001");
        type(login, R.id.edtLoginPwd, "student1");
        click(login, R.id.btnLogin);
        expectStarted(ActivitySchool.class, 10000);
    }

    // ---- register, reset ----

    @Test
    public void registerWithTheSmsCodeMakesAnAccountThatLogsIn() throws Exception {
        // Each test that creates an account uses its own 137000400xx number, so it never reads a
        // code or an account left by another test.
        String phone = "13700040001";
        ActivityLoginNew login = openLogin();
        // The ids are used as they stand: forget_pwd_text opens registration, while login_text
        // opens the same screen in retrieval mode.
        click(login, R.id.forget_pwd_text);
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 3000);
        type(reg, R.id.id_ac_reg_new_phone, phone);
        // The send-code button; the test reads the code from the server, not from the UI.
        click(reg, R.id.id_ac_reg_new_agree);
        assertTrue(until(() -> server.lastSmsCode(phone) != null, 10000));
        String code = server.lastSmsCode(phone);
        // while the countdown runs, another tap sends nothing
        TextView send = (TextView) reg.findViewById(R.id.id_ac_reg_new_agree);
        // Once the label shows 59 the countdown is running, and the second tap must not send a new
        // code.
        assertTrue(until(() -> send.getText().toString().contains("59"), 3000));
        click(reg, R.id.id_ac_reg_new_agree);
        runFor(500);
        assertEquals(code, server.lastSmsCode(phone));
        type(reg, R.id.id_ac_reg_new_code, code);
        type(reg, R.id.id_ac_reg_new_password, "newpass1");
        click(reg, R.id.id_ac_reg_new_button);
        assertTrue(toastIs("注册成功！"));
        // Registration finishes its screen and saves the phone for auto-login, then continues to
        // ActivityFillInfo because the new profile is bare.
        assertTrue(reg.isFinishing());
        assertEquals(phone, prefs().getString("auto_login_name", null));
        // signed in with a bare profile: on to the form that completes it
        expectStarted(ActivityFillInfo.class, 3000);
        // login yields null on success and the server's message on failure, as the reset test
        // shows.
        assertNull(login(phone, "newpass1"));
    }

    @Test
    public void registerRefusesBadInputWrongCodesAndKnownPhones() throws Exception {
        ActivityLoginNew login = openLogin();
        click(login, R.id.forget_pwd_text);
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 3000);
        // Seven digits fail the local check before any request; 13800000001 is already registered,
        // so the server refuses to send a code.
        type(reg, R.id.id_ac_reg_new_phone, "1380000");
        click(reg, R.id.id_ac_reg_new_agree);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.id_ac_reg_new_phone, "13800000001");
        click(reg, R.id.id_ac_reg_new_agree);
        assertTrue(toastIs("该手机号已注册"));

        type(reg, R.id.id_ac_reg_new_phone, "13700040002");
        // Submit checks run in order: code present, password length 6 to 16 ("abc" has 3), then
        // the server's code check.
        click(reg, R.id.id_ac_reg_new_button);
        assertEquals("请输入您收到的短信验证码！", ShadowToast.getTextOfLatestToast());
        // no code was sent to this phone, so none is right
        type(reg, R.id.id_ac_reg_new_code, "000000");
        type(reg, R.id.id_ac_reg_new_password, "abc");
        click(reg, R.id.id_ac_reg_new_button);
        assertEquals("密码须为6-16位！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.id_ac_reg_new_password, "newpass1");
        click(reg, R.id.id_ac_reg_new_button);
        assertTrue(toastIs("验证码错误"));
        // A wrong code keeps the registration screen open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
        String phone = "13700040003";
        // The account exists with oldpass1 before the reset; newAccount leaves it signed in, and
        // openLogin signs it out again.
        newAccount(phone, "oldpass1");
        ActivityLoginNew login = openLogin();
        // Opens ActivityRegNew in retrieval mode, which its title confirms.
        click(login, R.id.login_text);
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 3000);
        assertEquals(reg.getString(R.string.retrieve_password), ((TextView) reg.findViewById(R.id.useridentity_title)).getText().toString());
        type(reg, R.id.id_ac_reg_new_phone, phone);
        click(reg, R.id.id_ac_reg_new_agree);
        assertTrue(until(() -> server.lastSmsCode(phone) != null, 10000));
        type(reg, R.id.id_ac_reg_new_code, server.lastSmsCode(phone));
        type(reg, R.id.id_ac_reg_new_password, "newpass2");
        click(reg, R.id.id_ac_reg_new_button);
        assertTrue(toastIs("修改成功！"));
        // The reset also replaces the saved auto-login password.
        assertEquals("newpass2", prefs().getString("auto_login_pw", null));
        // The old password is now rejected with the same message as a wrong one.
        assertEquals("用户名或者密码错误", login(phone, "oldpass1"));
        assertNull(login(phone, "newpass2"));
    }

    // ---- SMS screen, VG page ----

    @Test
    public void smsScreenCountsDownAndChecksTheCode() throws Exception {
        String phone = "13700040004";
        startApp(ActivityMain.class);
        // nothing opens this screen: its caller sets the phone and sends the code, as its resend does
        ActivitySMS.phoneNumber = phone;
        ActivityRegNew.sendCode(phone, null);
        // the captcha host's stand-in sits beside the backend replacement
        AppSettings.captchaVerifyUrl = server.getServerUrl().replace("wlws2/", "app/index.php/captcha/verify");
        assertTrue(until(() -> server.lastSmsCode(phone) != null, 10000));
        // Started with a plain Intent: the phone comes from the static phoneNumber set above, not
        // from extras.
        ActivitySMS sms = launch(ActivitySMS.class, new android.content.Intent(RuntimeEnvironment.getApplication(), ActivitySMS.class));
        assertTrue(((TextView) sms.findViewById(R.id.id_ac_sms_vcode_how_long)).getText().toString().endsWith(phone));
        TextView resend = (TextView) sms.findViewById(R.id.id_ac_sms_vcode_resend);
        // The resend label starts at 180, and reaching 179 within 3000 ms shows that the countdown
        // ticks.
        assertTrue(resend.getText().toString().startsWith("180"));
        assertTrue(until(() -> resend.getText().toString().startsWith("179"), 3000));

        click(sms, R.id.id_ac_sms_vcode_submit);
        assertEquals("请输入您收到的短信验证码！", ShadowToast.getTextOfLatestToast());
        // Picks a code that can't be the real one: 999999, unless that is the real code, then
        // 888888.
        type(sms, R.id.id_ac_sms_vcode_input, "999999".equals(server.lastSmsCode(phone)) ? "888888" : "999999");
        click(sms, R.id.id_ac_sms_vcode_submit);
        assertTrue(toastIs("短信验证码错误，请重新输入后重试！"));
        // A wrong code leaves submit enabled for another try.
        assertTrue(sms.findViewById(R.id.id_ac_sms_vcode_submit).isEnabled());
        type(sms, R.id.id_ac_sms_vcode_input, server.lastSmsCode(phone));
        click(sms, R.id.id_ac_sms_vcode_submit);
        // A right code brings up a showing ProgressDialog; the test checks nothing after that.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
    }

    @Test
    public void vgPageTogglesItsInformation() throws Exception {
        ActivityLoginNew login = openLogin();
        click(login, R.id.vg_help_text);
        ActivityVG vg = expectStarted(ActivityVG.class, 3000);
        TextView hint = (TextView) vg.findViewById(R.id.tv_hint);
        View info = vg.findViewById(R.id.layout_info);
        // The info panel starts GONE; btn_first toggles it and switches the hint between
        // tip_tap_down (open) and tip_tap_up (closed).
        assertEquals(View.GONE, info.getVisibility());
        click(vg, R.id.btn_first);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(vg.getString(R.string.tip_tap_down), hint.getText().toString());
        click(vg, R.id.btn_first);
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(vg.getString(R.string.tip_tap_up), hint.getText().toString());
        // Back finishes the page.
        click(vg, R.id.btn_back);
        assertTrue(vg.isFinishing());
    }

    // ---- log out, settings ----

    @Test
    public void logoutFromSettingsLeavesAGuestSessionOnMain() throws Exception {
        // Settings is reached from a Main started for a signed-in student.
        ActivitySetting setting = openSettings(startAppAs("13800000001", "student1", ActivityMain.class));
        click(setting, R.id.setting_logout);
        // Logout asks first; dialog_ok on the latest dialog confirms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        expectStarted(ActivityMain.class, 10000);
        assertEquals("退出登录成功！", ShadowToast.getTextOfLatestToast());
        assertNull(UserService.getInstance().getUser());
        // After logout the client's auth id starts with "g", auto_login is false and the saved
        // name is removed.
        assertTrue(ApiClient.getAuthId().startsWith("g"));
        assertFalse(prefs().getBoolean("auto_login", true));
        assertNull(prefs().getString("auto_login_name", null));
    }

    @Test
    public void settingsRowsFollowTheUser() throws Exception {
        // a student: own info, privacy, school verification, log out
        ActivitySetting setting = openSettings(startAppAs("13800000001", "student1", ActivityMain.class));
        // The log-out row is shown to a signed-in user.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_logout).getVisibility());
        click(setting, R.id.setting_my_info);
        expectStarted(ActivityMyInfo.class, 3000);
        click(setting, R.id.setting_privacy);
        // A student reaches the privacy screen with isfromteacher absent or false.
        assertFalse(expectStarted(ActivityPrivace.class, 3000).getIntent().getBooleanExtra("isfromteacher", false));
        click(setting, R.id.setting_school_verify);
        expectStarted(ActivitySchoolVerify.class, 3000);
        // Back finishes settings.
        click(setting, R.id.back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void settingsSendAGuestToLogInAndServeTheTeacherWhoDoes() throws Exception {
        signOut();
        ActivitySetting setting = openSettings(startApp(ActivityMain.class));
        // A guest sees no log-out row, and my-info sends them to login and finishes settings.
        assertEquals(View.GONE, setting.findViewById(R.id.setting_logout).getVisibility());
        click(setting, R.id.setting_my_info);
        ActivityLoginNew login = expectStarted(ActivityLoginNew.class, 3000);
        assertTrue(setting.isFinishing());

        // A teacher's account; login starts Main anew, so settings is reopened from it.
        type(login, R.id.edtLoginName, "13800000002");
        type(login, R.id.edtLoginPwd, "teacher1");
        click(login, R.id.btnLogin);
        setting = openSettings(expectStarted(ActivityMain.class, 10000));
        click(setting, R.id.setting_my_info);
        // A teacher's my-info opens the teacher form, and privacy receives isfromteacher true.
        expectStarted(ActivityFillInfoTeacher.class, 3000);
        click(setting, R.id.setting_privacy);
        assertTrue(expectStarted(ActivityPrivace.class, 3000).getIntent().getBooleanExtra("isfromteacher", false));
        // a verified teacher has nothing to verify
        click(setting, R.id.setting_school_verify);
        assertEquals("您已经通过验证!", ShadowToast.getTextOfLatestToast());
    }

    // ---- student verification ----

    @Test
    public void studentVerificationBindsTheSchool() throws Exception {
        String phone = "13700040005";
        startApp(ActivityMain.class);
        newAccount(phone, "stdpass1");
        // the profile filled in, as the fill-in form would leave it
        JSONObject me = server.user(UserService.getInstance().getUser().uid);
        JSONObject done = server.user(101);
        for (String k : new String[]{"nipicurl", "nick", "sex", "birthday", "location", "gradate", "grade", "curstatus", "expjob", "description"})
            me.put(k, done.opt(k));
        // Set to 01 here; the verification submit below must turn it into 02.
        me.put("infocomflg", "01");

        // Signing in again makes the app read the edited record.
        ActivitySetting setting = openSettings(startAppAs(phone, "stdpass1", ActivityMain.class));
        click(setting, R.id.setting_school_verify);
        ActivitySchoolVerify verify = expectStarted(ActivitySchoolVerify.class, 3000);
        // Submit checks in order: graduation year, real name, student number, each missing one
        // stopping with its own toast.
        click(verify, R.id.submit_button);
        assertEquals("请选择毕业时间！", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.gradate, "2017");
        click(verify, R.id.submit_button);
        assertEquals("请输入真实姓名！", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.name, "王小明");
        click(verify, R.id.submit_button);
        assertEquals("请输入学号！", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.stdno, "20170042");
        click(verify, R.id.submit_button);
        // A complete form opens ActivitySchool and writes stdno onto the server record, leaving
        // UserService fully verified and a school name saved.
        expectStarted(ActivitySchool.class, 10000);
        assertEquals("完善资料成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("02", me.getString("infocomflg"));
        assertEquals("20170042", me.getString("stdno"));
        assertTrue(UserService.getInstance().isFullyVerified());
        assertNotNull(prefs().getString("auto_login_school_name", null));
    }
}
