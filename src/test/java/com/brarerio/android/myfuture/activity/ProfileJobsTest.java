/*
 * Tests the Mine tab, the my-info screen with its editors, the first-fill profile forms, privacy
 * and the lock-style screen. They drive each screen by clicking its views and take each started
 * screen from the started-intent queue. The host and editor screens are connected through back(),
 * which hands an editor's result to its host by hand as the system would. Results are checked in
 * three places: the server's user JSON, the signed-in user held by UserService, and the text
 * shown. A test that edits a seed user first calls keep(uid), and the @After method copies that
 * snapshot back, so every test begins from the seed. The user in UserService is static, so tests
 * that need a guest sign out first.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.widget.TopBar;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.brarerio.android.myfuture.service.UserService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Mine tab, my info and its editors, fill-info forms, privacy, lock. */
public class ProfileJobsTest extends AppTestBase {
    /**
     * Maps each uid to a JSON text snapshot of that seed user, taken by keep. JUnit creates a new
     * test instance for each test, so the map starts empty every time.
     */
    final Map<Integer, String> saved = new HashMap<Integer, String>();

    /** The seed users these tests edit are put back, so other tests see the seed. */
    void keep(int uid) {
        // The snapshot is stored as text, so later edits to the live JSONObject do not reach it. A
        // second keep for the same uid replaces the earlier snapshot.
        saved.put(uid, server.user(uid).toString());
    }

    @After
    public void restoreUsers() throws Exception {
        for (Map.Entry<Integer, String> e : saved.entrySet()) {
            JSONObject u = server.user(e.getKey()), was = new JSONObject(e.getValue());
            // Writes every key of the snapshot back into the live user object that the server
            // holds, so the server keeps the same object.
            for (Iterator<String> k = was.keys(); k.hasNext(); ) { String key = k.next(); u.put(key, was.get(key)); }
        }
    }

    /** Back to a guest, as a fresh process is (the user is static in the app). */
    static void signOut() throws Exception {
        // A one-element array lets the anonymous callback flag completion. Success and failure
        // both count as done.
        final boolean[] out = {false};
        UserService.getInstance().logout(new ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { out[0] = true; }
            public void onServiceExecuteFailed(Object o) { out[0] = true; }
        });
        // The wait is not asserted, so signOut returns after the callback or after 10 s either
        // way.
        until(() -> out[0], 10000);
    }

    static ActivityMain openMine(ActivityMain main) throws Exception {
        // Waits for the fifth tab's button, then lets the layout settle before clicking it.
        until(() -> main.findViewById(R.id.btn_tab5) != null, 3000);
        runFor(200);
        main.findViewById(R.id.btn_tab5).performClick();
        // Waits until the account view is shown, which means the Mine page is up. The outcome is
        // not asserted.
        until(() -> main.findViewById(R.id.account) != null && main.findViewById(R.id.account).isShown(), 3000);
        return main;
    }

    static ActivityMyInfo openMyInfo(String phone, String pw) throws Exception {
        ActivityMain main = openMine(startAppAs(phone, pw, ActivityMain.class));
        // For a signed-in user, the avatar opens the my-info screen.
        main.findViewById(R.id.avatar).performClick();
        return expectStarted(ActivityMyInfo.class, 2000);
    }

    /** Taps a row of the host and brings up the editor it starts. */
    static <T extends Activity> T edit(Activity host, int rowId, Class<T> editor) throws Exception {
        host.findViewById(rowId).performClick();
        return expectStarted(editor, 2000);
    }

    /** Waits for the editor to close and hands its result to the host, as the system would. */
    static void back(Activity host, Activity editor) throws Exception {
        // Fails if the editor has not finished within 5 s. Its own start intent is then used as
        // the request, together with its result code and data.
        assertTrue(until(editor::isFinishing, 5000));
        shadowOf(host).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <V extends View> V find(View root, Class<V> cls) {
        // Searches depth-first with the root first and returns the first view of the type, or null
        // if there is none.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        return null;
    }

    /** A tap on a row of a list, as the list hands it to its item listener. */
    static void tapRow(ListView list, int position) {
        // Builds a fresh row view from the adapter and passes the position as both the position
        // and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A tap on the text of a row of ActivityListSelection, which holds the row's listener. */
    static void tapSelection(ActivityListSelection sel, String name) {
        // Builds each row and compares the text of its textView1. The click goes to that TextView
        // because the row's listener is set on it. Throws AssertionError if no row has the name.
        for (int i = 0; i < sel.adapter.getCount(); i++) {
            View row = sel.adapter.getView(i, null, sel.listView);
            TextView t = (TextView) row.findViewById(R.id.textView1);
            if (name.equals(t.getText().toString())) { t.performClick(); return; }
        }
        throw new AssertionError(name + " is not listed");
    }

    static Dialog shownDialog() throws Exception {
        // Waits up to 2 s for the latest dialog to be showing, then returns it.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view and names the screen it starts (no screen: null). */
    static String opens(Activity host, int id) {
        // Empties the queue so that the next intent read comes from this click. The read happens
        // straight after the click, so only starts made during the click count.
        while (nextStarted() != null) { }
        host.findViewById(id).performClick();
        Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void mineTabOpensEachEntryAndCopiesTheAccount() throws Exception {
        ActivityMain main = openMine(startAppAs("13800000001", "student1", ActivityMain.class));
        TextView account = (TextView) main.findViewById(R.id.account);
        assertEquals("13800000001", account.getText().toString());
        account.performClick();
        ClipboardManager cb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the account copies its text to the clipboard as the first clip item.
        assertEquals("13800000001", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制蔚来号至剪切板", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivitySousuo.class.getName(), opens(main, R.id.btn_sousuo));
        assertEquals(ActivityShoucang.class.getName(), opens(main, R.id.btn_shoucang));
        assertEquals(ActivityFeedback.class.getName(), opens(main, R.id.btn_feedback));
        assertEquals(ChatActivity.class.getName(), opens(main, R.id.btn_customer_service));
        // The user-info badge is visible for this seed student.
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_info_badge).getVisibility());
        assertEquals(ActivitySetting.class.getName(), opens(main, R.id.btn_setting));
        // This entry starts no screen.
        assertEquals(null, opens(main, R.id.btn_fs));
        main.findViewById(R.id.avatar).performClick();
        expectStarted(ActivityMyInfo.class, 2000);
    }

    @Test
    public void guestMineEntriesAskForALogin() throws Exception {
        // Signs out only when a user is left signed in from an earlier test.
        if (UserService.getInstance().getUser() != null) signOut();
        ActivityMain main = openMine(startApp(ActivityMain.class));
        // The account line is hidden for a guest.
        assertEquals(View.GONE, main.findViewById(R.id.account).getVisibility());
        assertEquals(ActivityLoginNew.class.getName(), opens(main, R.id.avatar));
        assertEquals(ActivityLoginNew.class.getName(), opens(main, R.id.btn_shoucang));
        assertEquals(ActivityLoginNew.class.getName(), opens(main, R.id.btn_guanzhu));
        // Customer service starts nothing for a guest and only shows a toast.
        assertEquals(null, opens(main, R.id.btn_customer_service));
        assertEquals("请先登录再联系客服！", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn_yqfs).performClick();
        // This entry opens a dialog instead of a screen.
        Dialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void myInfoShowsTheProfileAndSavesATypedNick() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        // These are the seed values of user 101.
        assertEquals("小明", text(info, R.id.value_nick));
        assertEquals("1995年06月", text(info, R.id.value_birthday));
        assertEquals("示例学院", text(info, R.id.value_school));
        ActivityInput input = edit(info, R.id.nick_layout, ActivityInput.class);
        input.inputEdit.setText("小明明");
        input.findViewById(R.id.tv_header_save_text).performClick();
        back(info, input);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小明明", text(info, R.id.value_nick));
        // The new nick must reach both the server record and the in-memory user.
        assertEquals("小明明", server.user(101).getString("nick"));
        assertEquals("小明明", UserService.getInstance().getUser().nick);
    }

    @Test
    public void sexBirthdayAndAreaAreSavedFromTheirPickers() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        assertEquals("男", text(info, R.id.value_sex));
        info.findViewById(R.id.sex_layout).performClick();
        Dialog dialog = shownDialog();
        // The sex dialog is read through its view tree: its list of choices and its first Button.
        ListView choices = find(dialog.getWindow().getDecorView(), ListView.class);
        tapRow(choices, 1);
        // find returns the first Button in tree order, which these dialogs use to confirm.
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        // Choosing row 1 saves sex as "2".
        assertTrue(until(() -> "2".equals(server.user(101).optString("sex")), 5000));
        assertEquals("女", text(info, R.id.value_sex));

        info.findViewById(R.id.birthday_layout).performClick();
        dialog = shownDialog();
        // DatePicker months are 0-based, so (1996, 2, 1) is March 1996, saved as "1996-03".
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(1996, 2, 1);
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(until(() -> "1996-03".equals(server.user(101).optString("birthday")), 5000));
        assertEquals("1996年03月", text(info, R.id.value_birthday));

        ActivityListSelection area = edit(info, R.id.location_layout, ActivityListSelection.class);
        // Province, city and district are tapped in turn.
        tapSelection(area, "江苏省");
        tapSelection(area, "苏州市");
        tapSelection(area, "姑苏区");
        back(info, area);
        // The district's code is saved, and the display shows only city-district.
        assertEquals("320508", server.user(101).getString("location"));
        assertEquals("苏州市-姑苏区", text(info, R.id.value_location));
        assertEquals("320508", UserService.getInstance().getUser().location);
    }

    @Test
    public void schoolStatusMajorAndJobAreSavedFromTheirEditors() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        ActivityInputAutoComplete school = edit(info, R.id.school_layout, ActivityInputAutoComplete.class);
        school.inputView.setText("北京大学");
        school.findViewById(R.id.tv_header_save_text).performClick();
        back(info, school);
        // A school from the list is saved by its code.
        assertEquals("00003", server.user(101).getString("schid"));
        assertEquals("北京大学", text(info, R.id.value_school));

        assertEquals("找工作", text(info, R.id.value_cur_status));
        ActivityInputSelWithCustom status = edit(info, R.id.cur_status_layout, ActivityInputSelWithCustom.class);
        // Row 4 is added to the current status. The saved value joins the statuses with "、".
        tapRow(status.listView, 4);
        status.findViewById(R.id.title_bar_right).performClick();
        back(info, status);
        assertEquals("找工作、考研中", server.user(101).getString("curstatus"));
        assertEquals("找工作、考研中", text(info, R.id.value_cur_status));

        ActivityInputWithSel major = edit(info, R.id.profession_layout, ActivityInputWithSel.class);
        // The category picker is started from the major editor. Its result goes back to the major
        // editor first, and only then does the major editor's result go to my info.
        ActivityListSelection kinds = edit(major, R.id.form_layout_list_profession, ActivityListSelection.class);
        tapSelection(kinds, "计算机与网络类");
        back(major, kinds);
        major.editText.setText("软件工程");
        major.findViewById(R.id.title_bar_right).performClick();
        back(info, major);
        assertEquals("01", server.user(101).getString("professions"));
        assertEquals("软件工程", server.user(101).getString("profession"));
        // The display shows the major, then CRLF, then the category in full-width brackets.
        assertEquals("软件工程\r\n（计算机与网络类）", text(info, R.id.value_profession));

        assertEquals("软件工程师、技术人员", text(info, R.id.value_exp_career));
        ActivityInputSelJob job = edit(info, R.id.exp_career_layout, ActivityInputSelJob.class);
        tapRow(job.listView, 0);
        job.findViewById(R.id.tv_header_save_text).performClick();
        back(info, job);
        // Row 0 is added to the saved codes, joined with "、".
        assertEquals("01、09", server.user(101).getString("expjob"));
        assertEquals("软件工程师、人力资源、技术人员", text(info, R.id.value_exp_career));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        String old = UserService.getInstance().getUser().nipicurl;
        info.findViewById(R.id.avatar_layout).performClick();
        // The first screen started is the system chooser for picking an image.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File png = new File(info.getCacheDir(), "picked.png");
        // Writes a 4x4 RGB PNG into the cache dir to stand as the picked image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Returns the PNG's file URI as the chooser's result.
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the helper crops what was picked; the crop screen writes where it is told
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(png), crop.getData());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output must be a content URI of the app's file provider.
        assertEquals("content://com.brarerio.android.myfuture.fileprovider", out.getScheme() + "://" + out.getAuthority());
        // out is a content URI of the app's FileProvider for a file in AppSettings.storageDir
        Files.copy(png.toPath(), new File(AppSettings.storageDir, out.getLastPathSegment()).toPath());
        // A successful crop result starts the upload.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // A toast announces the background upload before it finishes.
        assertEquals("头像后台上传中，请稍候！", ShadowToast.getTextOfLatestToast());
        assertTrue(until(() -> "头像上传成功！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        String url = server.user(101).getString("nipicurl");
        // The new url differs from the old one and lives under the server url with "wlws2/"
        // replaced by "files/".
        assertTrue(!url.equals(old) && url.startsWith(server.getServerUrl().replace("wlws2/", "files/")));
        assertEquals(url, UserService.getInstance().getUser().nipicurl);
        try (InputStream in = new URL(url).openStream()) {
            // The downloaded bytes must match the picked PNG.
            assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), readAll(in)));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1, since a 4096-byte buffer never gets a 0 from a blocking
        // stream.
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Picks an entry of the single-choice dialog and confirms it. */
    static void choose(int position) throws Exception {
        Dialog dialog = shownDialog();
        // Taps the row at the given position in the dialog's list, then confirms with the first
        // Button.
        tapRow(find(dialog.getWindow().getDecorView(), ListView.class), position);
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
    }

    static void pickDate(int year, int month) throws Exception {
        Dialog dialog = shownDialog();
        // Takes a 1-based month and converts it for DatePicker, so pickDate(1998, 9) sets
        // September.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, 1);
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
    }

    @Test
    public void newStudentCompletesTheFillInfoForm() throws Exception {
        String phone = "13700050001";
        if (UserService.getInstance().getUser() != null) signOut();
        // a guest registers from the login screen, and the app asks for the basic profile
        startApp(ActivityMain.class);
        // The first-run screen leads to login, where the tap on forget_pwd_text starts
        // registration.
        expectStarted(ActivityIsFrst.class, 3000).findViewById(R.id.ai_log_btn).performClick();
        expectStarted(ActivityLoginNew.class, 3000).findViewById(R.id.forget_pwd_text).performClick();
        ActivityRegNew reg = expectStarted(ActivityRegNew.class, 3000);
        ((TextView) reg.findViewById(R.id.id_ac_reg_new_phone)).setText(phone);
        reg.findViewById(R.id.id_ac_reg_new_agree).performClick();
        // Waits until the server has sent a code to this phone; that code is then typed in.
        assertTrue(until(() -> server.lastSmsCode(phone) != null, 10000));
        ((TextView) reg.findViewById(R.id.id_ac_reg_new_code)).setText(server.lastSmsCode(phone));
        ((TextView) reg.findViewById(R.id.id_ac_reg_new_password)).setText("newpass1");
        reg.findViewById(R.id.id_ac_reg_new_button).performClick();
        ActivityFillInfo form = expectStarted(ActivityFillInfo.class, 5000);
        // The new user signed in by registration; its uid is used for the server checks below.
        int uid = UserService.getInstance().getUser().uid;

        // The form checks its fields in order and reports the first empty one, starting with the
        // nick.
        form.findViewById(R.id.ok).performClick();
        assertEquals("昵称不能为空，请输入！", ShadowToast.getTextOfLatestToast());
        ActivityInput nick = edit(form, R.id.nick, ActivityInput.class);
        nick.inputEdit.setText("新同学");
        nick.findViewById(R.id.tv_header_save_text).performClick();
        back(form, nick);
        form.findViewById(R.id.ok).performClick();
        assertEquals("性别不能为空，请输入！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.sex).performClick();
        // Entry 0 is saved as sex "1".
        choose(0);
        form.findViewById(R.id.birthday).performClick();
        pickDate(1998, 9);
        ActivityListSelection area = edit(form, R.id.location, ActivityListSelection.class);
        tapSelection(area, "北京市");
        // Beijing is picked at both the province and city level, then the district, which saves
        // "110108".
        tapSelection(area, "北京市");
        tapSelection(area, "海淀区");
        back(form, area);
        form.findViewById(R.id.gradate).performClick();
        pickDate(2020, 1);
        // The graduation date is saved at once, as its year only.
        assertTrue(until(() -> "2020".equals(server.user(uid).optString("gradate")), 5000));
        form.findViewById(R.id.ok).performClick();
        // After the dates and area, the school is the next field asked for.
        assertEquals("请选择学校！", ShadowToast.getTextOfLatestToast());
        ActivityInputAutoComplete school = edit(form, R.id.school, ActivityInputAutoComplete.class);
        school.inputView.setText("复旦大学");
        school.findViewById(R.id.tv_header_save_text).performClick();
        back(form, school);
        ActivityListSelection major = edit(form, R.id.profession, ActivityListSelection.class);
        // Only a category is picked here; it is saved as professions "05".
        tapSelection(major, "数学与物理类");
        back(form, major);

        // With every field filled, confirming returns to the main activity.
        form.findViewById(R.id.ok).performClick();
        expectStarted(ActivityMain.class, 5000);
        assertEquals("完善资料成功！", ShadowToast.getTextOfLatestToast());
        JSONObject me = server.user(uid);
        assertEquals("01", me.getString("infocomflg"));
        assertEquals("新同学", me.getString("nick"));
        assertEquals("1", me.getString("sex"));
        assertEquals("1998-09", me.getString("birthday"));
        assertEquals("110108", me.getString("location"));
        assertEquals("00005", me.getString("schid"));
        assertEquals("05", me.getString("professions"));
        assertTrue(UserService.getInstance().isPremium());
    }

    @Test
    public void teacherFillsTheTeacherProfileAndGoesOnToMain() throws Exception {
        keep(102);
        // The seed teacher gets an avatar url before signing in.
        server.user(102).put("nipicurl", "files/seed-avatar.png");
        ActivityFillInfoTeacher form = startAppAs("13800000002", "teacher1", ActivityFillInfoTeacher.class);
        assertEquals("示例学院", text(form, R.id.icon_school));
        assertEquals("计算机系", text(form, R.id.icon_dept));
        assertEquals("01062345678", text(form, R.id.icon_contphone));
        // Closing is refused while the birthday is unset.
        form.findViewById(R.id.btn_header_close).performClick();
        assertEquals("请设置出生年月", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        form.findViewById(R.id.cell_birth).performClick();
        pickDate(1980, 12);
        assertTrue(until(() -> "1980-12".equals(server.user(102).optString("birthday")), 5000));
        // a province alone is saved by tapping its name above the city list
        ActivityListSelection area = edit(form, R.id.cell_location, ActivityListSelection.class);
        tapSelection(area, "上海市");
        // The province's own name is tapped above the city list, which saves its province code.
        area.findViewById(R.id.locationHint).performClick();
        back(form, area);
        assertEquals("310000", server.user(102).getString("location"));
        assertEquals("上海市", text(form, R.id.icon_location));

        // With birthday and location set, closing now finishes the form and starts the main
        // activity.
        form.findViewById(R.id.btn_header_close).performClick();
        assertTrue(form.isFinishing());
        expectStarted(ActivityMain.class, 3000);
    }

    @Test
    public void privacyIsSavedOnlyByTheTopBackArrowAndReadBackAtLogin() throws Exception {
        keep(101);
        ActivityMain main = openMine(startAppAs("13800000001", "student1", ActivityMain.class));
        main.findViewById(R.id.btn_setting).performClick();
        ActivitySetting setting = expectStarted(ActivitySetting.class, 2000);
        ActivityPrivace privacy = edit(setting, R.id.setting_privacy, ActivityPrivace.class);
        CheckBox name = (CheckBox) privacy.findViewById(R.id.active_priti_user_detail_checkbox2);
        // All boxes start checked, and the server flags start as "000000".
        assertTrue(name.isChecked());
        name.performClick();
        // the system back key leaves without saving
        privacy.onBackPressed();
        // Gives any save started by leaving time to run, so that the unchanged flags prove nothing
        // was sent.
        runFor(500);
        assertEquals("000000", server.user(101).getString("hiddenflg"));

        privacy = edit(setting, R.id.setting_privacy, ActivityPrivace.class);
        ((CheckBox) privacy.findViewById(R.id.active_priti_user_detail_checkbox2)).performClick();
        ((CheckBox) privacy.findViewById(R.id.active_priti_user_detail_checkbox5)).performClick();
        privacy.findViewById(R.id.useridentity_back).performClick();
        assertTrue(privacy.isFinishing());
        assertTrue(until(() -> "100001".equals(server.user(101).getString("hiddenflg")), 5000));
        // Signing in again rebuilds the in-memory user from the server's flags.
        assertEquals(null, login("13800000001", "student1"));
        assertTrue(!UserService.getInstance().getUser().isShowName());
        assertTrue(!UserService.getInstance().getUser().isShowSex());
        assertTrue(UserService.getInstance().getUser().isShowAge());
        // On reopening, the boxes are read from those flags.
        privacy = edit(setting, R.id.setting_privacy, ActivityPrivace.class);
        assertTrue(!((CheckBox) privacy.findViewById(R.id.active_priti_user_detail_checkbox2)).isChecked());
        assertTrue(((CheckBox) privacy.findViewById(R.id.active_priti_user_detail_checkbox3)).isChecked());
    }

    @Test
    public void lockStyleScreenMovesTheCheckAndCloses() throws Exception {
        keep(102);
        // With avatar, birthday and location set, the teacher signs in straight to the main
        // activity.
        server.user(102).put("nipicurl", "files/seed-avatar.png").put("birthday", "1980-12").put("location", "310000");
        ActivityMain main = startAppAs("13800000002", "teacher1", ActivityMain.class);
        until(() -> main.findViewById(R.id.top_bar) != null, 3000);
        runFor(200);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 3000);
        // Waits for the space screen's filter action to be shown before clicking it.
        assertTrue(until(() -> space.findViewById(R.id.action_filter) != null && space.findViewById(R.id.action_filter).isShown(), 5000));
        space.findViewById(R.id.action_filter).performClick();
        ActivityLock lock = expectStarted(ActivityLock.class, 2000);
        assertEquals("空间隐私策略", text(lock, R.id.textMyTitle));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.check_lock_0).getVisibility());
        // Choosing option 2 moves the check mark from option 0 and shows the lock3 preview.
        lock.findViewById(R.id.layout_lock_2).performClick();
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.check_lock_0).getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.check_lock_2).getVisibility());
        assertEquals(R.drawable.lock3, shadowOf(((ImageView) lock.findViewById(R.id.image_lock_preview)).getDrawable()).getCreatedFromResId());
        lock.findViewById(R.id.imageBtnMyLeft).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void incompleteProfileKeepsMyInfoOpenWithTheFirstMissingField() throws Exception {
        keep(105);
        // an avatar but no nick: the nick is the first thing asked for
        server.user(105).put("nipicurl", "files/seed-avatar.png");
        // Signing in with this incomplete profile lands on the my-info screen with a toast asking
        // for the basic profile.
        ActivityMyInfo info = startAppAs("13800000005", "student2", ActivityMyInfo.class);
        assertEquals("尊敬的蔚来用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料", ShadowToast.getTextOfLatestToast());
        // Back is refused with a toast naming the first missing field.
        info.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!info.isFinishing());
        // Clears the toasts so the next assertion sees a new toast from the top-left button.
        ShadowToast.reset();
        info.findViewById(R.id.imageBtnMyLeft).performClick();
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!info.isFinishing());
    }

    @Test
    public void editorsKeepTheirLimits() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        // a nick is cut at 6 characters
        ActivityInput nick = edit(info, R.id.nick_layout, ActivityInput.class);
        // The input keeps only the first 6 characters.
        nick.inputEdit.setText("一二三四五六七八");
        assertEquals("一二三四五六", nick.inputEdit.getText().toString());
        // an empty one is refused
        nick.inputEdit.setText("");
        nick.findViewById(R.id.tv_header_save_text).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        // Closing without saving leaves the server nick unchanged.
        nick.findViewById(R.id.btn_header_close).performClick();
        assertEquals("小明", server.user(101).getString("nick"));

        // at most 3 statuses, the custom text among them
        ActivityInputSelWithCustom status = edit(info, R.id.cur_status_layout, ActivityInputSelWithCustom.class);
        // Three rows are tapped and a custom text is typed, yet the saved value holds three
        // entries with the custom text last.
        tapRow(status.listView, 1);
        tapRow(status.listView, 7);
        tapRow(status.listView, 2);
        status.customEdit.setText("旅行");
        status.findViewById(R.id.title_bar_right).performClick();
        back(info, status);
        assertEquals("找工作、找实习、旅行", server.user(101).getString("curstatus"));

        // at most 3 expected jobs
        ActivityInputSelJob job = edit(info, R.id.exp_career_layout, ActivityInputSelJob.class);
        // Four rows are tapped, but only three codes are saved.
        for (int i = 0; i < 4; i++) tapRow(job.listView, i);
        job.findViewById(R.id.tv_header_save_text).performClick();
        back(info, job);
        assertEquals("01、02、09", server.user(101).getString("expjob"));

        // a school not in the list is saved as its text under the code 00000
        ActivityInputAutoComplete school = edit(info, R.id.school_layout, ActivityInputAutoComplete.class);
        school.inputView.setText("蔚来职业学院");
        school.findViewById(R.id.tv_header_save_text).performClick();
        // The typed name is not in the list.
        back(info, school);
        assertEquals("00000", server.user(101).getString("schid"));
        assertEquals("蔚来职业学院", server.user(101).getString("school"));
        assertEquals("蔚来职业学院", text(info, R.id.value_school));
    }
}
