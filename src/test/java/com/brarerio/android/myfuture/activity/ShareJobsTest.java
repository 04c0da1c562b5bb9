/*
 * Drives the app's share and certification screens end to end through Robolectric, against the
 * test server that AppTestBase exposes as server. Most tests start at openShareMain, which logs in
 * as the seed teacher and walks from the main shell to the share composer. setTitle, pickCover and
 * the sub-screen clicks then fill the composer, and findItem and schoolListShows check the
 * published row on the server and in the school page. The field main is set by openShareMain and
 * read again by schoolListShows and the BBS test. The create-share, certification and
 * submit-screen tests start from the main shell on their own.
 */
package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.TopBar;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish a teacher share, create a share from another app, submit screens, certification. */
public class ShareJobsTest extends AppTestBase {

    /**
     * Main shell of the current test. openShareMain and the agent test assign it and
     * schoolListShows reads its top bar, so schoolListShows only works after one of them has run
     * in the same test.
     */
    ActivityMain main;

    /** A teacher opens the share screen from the own share calendar, as the app joins it. */
    ActivityTeacherShareMain openShareMain() throws Exception {
        // Clears the navigator singleton first, so share values picked in an earlier test, such as
        // _showlev, do not carry into this composer.
        TeacherShareNavigator.getInstance().clearInstance();
        main = startApp(ActivityMain.class);
        // the seed teacher's profile is incomplete, so a saved login would stop at the fill-in form
        assertEquals(null, login("13800000002", "teacher1"));
        // Waits for the shell's tabs before touching the top bar, whose left button then opens the
        // teacher's own space.
        assertTrue(until(() -> main.tabs != null, 5000));
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 3000);
        // select appears only once the space page has loaded, so it is polled before it is
        // clicked.
        assertTrue(until(() -> space.findViewById(R.id.select) != null, 5000));
        space.findViewById(R.id.select).performClick();
        ActivityTeacherShareMain share = expectStarted(ActivityTeacherShareMain.class, 3000);
        // The helper returns only after the user's mSchoolInfo has been filled in, with up to 5000
        // ms allowed.
        assertTrue(until(() -> UserService.getInstance().getUser().mSchoolInfo != null, 5000));
        return share;
    }

    /**
     * Sets the title through its own screen: addLinkButton opens the title editor, tv_submit
     * saves, and the assert checks that the editor finished.
     */
    static void setTitle(ActivityTeacherShareMain share, String title) throws Exception {
        share.addLinkButton.performClick();
        ActivityTeacherShareTitle t = expectStarted(ActivityTeacherShareTitle.class, 2000);
        t.etTitle.setText(title);
        t.findViewById(R.id.tv_submit).performClick();
        assertTrue(t.isFinishing());
    }

    /** Answers the gallery pick and the crop screen the helper starts, with a real picture. */
    static void pickCover(Activity screen) throws Exception {
        // Writes a real 184 by 136 JPEG so the composer gets a decodable file for the crop step.
        File picked = new File(AppSettings.storageDir, "picked.jpg");
        Bitmap.createBitmap(184, 136, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        // The first pending result request is the gallery chooser. Answering it with the picked
        // file's URI makes the composer start the crop request that follows.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop request must use the camera crop action and write into the app's FileProvider
        // authority, or these checks fail.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.brarerio.android.myfuture.fileprovider", out.getScheme() + "://" + out.getAuthority());
        // out is a content URI of the app's FileProvider for a file in AppSettings.storageDir
        Bitmap.createBitmap(184, 136, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(new File(AppSettings.storageDir, out.getLastPathSegment())));
        // A null data intent with RESULT_OK is enough, because the result file already sits at the
        // output URI.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /**
     * Scans ids 1000 to 2999 in the given sfrm and returns the first item whose title matches, or
     * null when none does.
     */
    static JSONObject findItem(String sfrm, String title) {
        for (int id = 1000; id < 3000; id++) {
            JSONObject o = server.item(sfrm, id);
            if (o != null && title.equals(o.optString("title"))) return o;
        }
        return null;
    }

    /** The school page opened from the main shell lists the title on its given tab. */
    boolean schoolListShows(int tab, String title) throws Exception {
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnRight().performClick();
        // The right top-bar button opens the school page. Its fragment and fragment list arrive
        // later, hence the wait.
        ActivitySchool school = expectStarted(ActivitySchool.class, 3000);
        assertTrue(until(() -> school.fragment != null && school.fragment.fragments != null, 3000));
        // Tab 0 is already selected. Any other tab is reached by clicking the child at that index
        // inside the tab strip's first child, so tab 2 clicks the third tab view.
        if (tab > 0) ((android.view.ViewGroup) school.fragment.tabStrip.getChildAt(0)).getChildAt(tab).performClick();
        // fragments is indexed like the tabs, so tab 2 reads the third list.
        PagedListFragment list = (PagedListFragment) school.fragment.fragments.get(tab);
        // Each list item's title is read by reflection through a public title field, and the list
        // gets up to 10000 ms to page the new item in.
        return until(() -> {
            for (Object o : list.items) if (title.equals(o.getClass().getField("title").get(o))) return true;
            return false;
        }, 10000);
    }

    @Test
    public void teacherPublishesAnImportantNoticeWithACoverAndFindsItInTheSchoolNews() throws Exception {
        ActivityTeacherShareMain share = openShareMain();
        // Here previewButton opens the board chooser. normalLayout picks the board that the row
        // below stores as sfrm 21.
        share.previewButton.performClick();
        ActivityTeacherShareSfrm board = expectStarted(ActivityTeacherShareSfrm.class, 2000);
        board.normalLayout.performClick();
        ActivityTeacherShareStype stype = expectStarted(ActivityTeacherShareStype.class, 2000);
        stype.layoutNotice.performClick();
        ActivityTeacherShareNotice notice = expectStarted(ActivityTeacherShareNotice.class, 2000);
        // Choosing important closes the notice screen and returns to the composer. This notice row
        // is then stored with stype 21.
        notice.importantLayout.performClick();
        assertTrue(notice.isFinishing());
        setTitle(share, "期末就业通知");
        ((android.widget.EditText) share.findViewById(R.id.edit_share_content)).setText("周五 下午");
        // avatarView starts the gallery pick that pickCover answers. coverFile is set only after
        // the crop result comes back.
        share.avatarView.performClick();
        pickCover(share);
        assertNotNull(share.coverFile);

        share.findViewById(R.id.btn_submit).performClick();
        // Submit uploads and posts in the background, so the composer is polled until it finishes.
        assertTrue(until(share::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = findItem("21", "期末就业通知");
        assertEquals("21", row.getString("stype"));
        // The space typed in the content is posted as &nbsp without a semicolon, as this row
        // shows.
        assertEquals("周五&nbsp下午", row.getString("summary"));
        // picurl is non-empty only if the cover upload went through.
        assertTrue(row.getString("picurl").length() > 0);
        assertTrue(schoolListShows(0, "期末就业通知"));
    }

    @Test
    public void activityShareIsRefusedUntilEachCheckPassesThenListed() throws Exception {
        ActivityTeacherShareMain share = openShareMain();
        android.view.View submit = share.findViewById(R.id.btn_submit);
        // The checks run in a fixed order: content or link first, then title, then board. Each
        // step below satisfies one check and exposes the next.
        submit.performClick();
        assertEquals("没有链接和正文，请插入链接或者输入正文", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) share.findViewById(R.id.edit_share_content)).setText("欢迎参加");
        submit.performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        setTitle(share, "春季招聘宣讲会");
        submit.performClick();
        assertEquals("请选择发布版块", ShadowToast.getTextOfLatestToast());

        share.previewButton.performClick();
        expectStarted(ActivityTeacherShareSfrm.class, 2000).normalLayout.performClick();
        // The activity type opens the detail form instead of the notice screen.
        expectStarted(ActivityTeacherShareStype.class, 2000).layoutActivity.performClick();
        ActivityTeacherShareDetailActivity detail = expectStarted(ActivityTeacherShareDetailActivity.class, 2000);
        detail.startLayout.performClick();
        // txtSubmit on the detail form checks the place first, then the time.
        android.view.View ok = detail.findViewById(R.id.txtSubmit);
        ok.performClick();
        assertEquals("请填写活动地点", ShadowToast.getTextOfLatestToast());
        // dateLayout opens the place input screen, whose text ends up in the row's address.
        detail.dateLayout.performClick();
        ActivityTeacherShareDetailInputAddress place = expectStarted(ActivityTeacherShareDetailInputAddress.class, 2000);
        ((android.widget.EditText) place.findViewById(R.id.addressInput)).setText("礼堂");
        place.findViewById(R.id.txtSubmit).performClick();
        assertTrue(place.isFinishing());
        ok.performClick();
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
        // addressLayout opens the time picker dialog. The first child of its content view holds
        // the controls, and clicking the last of them confirms a time.
        detail.addressLayout.performClick();
        android.view.ViewGroup picker = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        ok.performClick();
        // With both place and time set, the detail form closes.
        assertTrue(detail.isFinishing());

        share.avatarView.performClick();
        pickCover(share);
        submit.performClick();
        assertTrue(until(share::isFinishing, 10000));
        JSONObject row = findItem("21", "春季招聘宣讲会");
        // Activity shares are stored with stype 11, whereas the notice test's row has 21.
        assertEquals("11", row.getString("stype"));
        assertEquals("礼堂", row.getString("address"));
        // startdate must come back as a 16-character string.
        assertEquals(16, row.getString("startdate").length());
        assertTrue(row.getString("picurl").length() > 0);
        assertTrue(schoolListShows(0, "春季招聘宣讲会"));
    }

    /** The system share sheet resolves a send to both create screens and starts the one named. */
    static <T extends Activity> T shareFromAnotherApp(Intent send, Class<T> cls) {
        // Collects every activity the package manager resolves for the send intent. The list goes
        // into the failure message if either create screen is missing.
        java.util.List<String> targets = new java.util.ArrayList<String>();
        for (android.content.pm.ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0))
            targets.add(r.activityInfo.name);
        assertTrue(targets.toString(), targets.contains(ActivityJBCreateShare.class.getName())
                && targets.contains(ActivityJBCreateShareTeacher.class.getName()));
        // setClassName makes the same send intent explicit, so the named screen starts with the
        // caller's type and extras. Note that it changes the caller's intent object.
        return launch(cls, send.setClassName(RuntimeEnvironment.getApplication(), cls.getName()));
    }

    @Test
    public void textSharedFromAnotherAppOpensTheCreateScreenWhichAsksBeforeDiscarding() throws Exception {
        startApp(ActivityMain.class);
        ActivityJBCreateShare create = shareFromAnotherApp(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "值得一看的文章"), ActivityJBCreateShare.class);
        // EXTRA_TEXT becomes the content.
        assertEquals("值得一看的文章", create.contentEdit.getText().toString());

        ((android.content.ClipboardManager) create.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("", "http://news.example/a"));
        // With a link on the clipboard, leftButton switches to link mode (shareType 1) and shows
        // the copied URL in statusText.
        create.leftButton.performClick();
        assertEquals(1, create.shareType);
        assertEquals("http://news.example/a", create.statusText.getText().toString());

        // Back is delivered through onKeyUp. With content present, a confirm dialog shows and the
        // screen stays open until dialog_ok is clicked.
        create.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否放弃创建分享？", ((android.widget.TextView) ask.findViewById(R.id.dialog_text)).getText().toString());
        assertTrue(!create.isFinishing());
        ask.findViewById(R.id.dialog_ok).performClick();
        assertTrue(create.isFinishing());

        // a link typed by hand, with no text and no link on the clipboard, also asks first
        ActivityJBCreateShare typed = launch(ActivityJBCreateShare.class, new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShare.class));
        ((android.content.ClipboardManager) typed.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("", "没有链接"));
        typed.leftButton.performClick();
        typed.linkEdit.setText("http://news.example/b");
        typed.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Only a typed link is present, yet back still opens the dialog instead of finishing.
        assertTrue(!typed.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imagesSharedFromAnotherAppFillTheGridUpToNine() throws Exception {
        startApp(ActivityMain.class);
        ActivityJBCreateShareTeacher one = shareFromAnotherApp(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7")), ActivityJBCreateShareTeacher.class);
        // runFor lets the shared image settle into the grid before it is read.
        runFor(100);
        // An image send sets shareType 3, and one picture gives the adapter a count of 2.
        assertEquals(3, one.shareType);
        assertEquals(2, one.imageAdapter.getCount());
        assertEquals("content://media/external/images/media/7", ((ShareImageItem2) one.imageItems.get(0)).url);
        assertTrue(one.imageGrid.isShown());
        // nothing typed: back leaves at once
        one.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(one.isFinishing());

        java.util.ArrayList<Uri> uris = new java.util.ArrayList<Uri>();
        // Ten URIs, with ids 0 to 9, are sent at once.
        for (int i = 0; i < 10; i++) uris.add(Uri.parse("content://media/external/images/media/" + i));
        ActivityJBCreateShare many = shareFromAnotherApp(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris), ActivityJBCreateShare.class);
        // The grid is capped at nine. Slot 8 holds id 8, so ids 0 to 8 are kept and id 9 is not.
        assertEquals(9, many.imageAdapter.getCount());
        runFor(100);
        assertTrue(many.imageGrid.isShown());
        assertEquals("content://media/external/images/media/8", ((ShareImageItem) many.imageSlots.get(8)).path);
    }

    /** A logged-out visitor reaches the login screen from the main shell's space button. */
    static ActivityLoginNew openLogin() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        if (UserService.getInstance().getUser() != null) {
            // an earlier test's login lives on in the service: log out as the settings screen does
            UserService.getInstance().logout(null);
            // The user only becomes null some time after logout, hence the wait.
            assertTrue(until(() -> UserService.getInstance().getUser() == null, 5000));
        }
        assertTrue(until(() -> main.tabs != null, 5000));
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        // When logged out, the same left button leads to the login screen.
        return expectStarted(ActivityLoginNew.class, 3000);
    }

    /**
     * Picks a row in a list dialog. Clicking the field opens the dialog; child 0 of its content
     * root is the list and child 1 confirms. row is a 0-based position, so row 2 fills 财经类 for the
     * category.
     */
    static void choose(android.view.View field, int row) {
        field.performClick();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        android.widget.ListView list = (android.widget.ListView) root.getChildAt(0);
        list.performItemClick(null, row, row);
        root.getChildAt(1).performClick();
    }

    @Test
    public void organisationAppliesForCertificationAndAnEmptyContactIsRefused() throws Exception {
        ActivityLoginNew login = openLogin();
        // These two clicks, in this order, open the certification form.
        login.findViewById(R.id.login_other_layout).performClick();
        login.findViewById(R.id.forgetPwdImageView).performClick();
        ActivityAuthOrg auth = expectStarted(ActivityAuthOrg.class, 2000);
        assertTrue(auth.inputName.isShown() && auth.confirmButton.isShown());
        auth.inputName.setText("示例科技有限公司");
        // Confirming the name reveals the next step.
        auth.confirmButton.performClick();
        assertEquals(android.view.View.VISIBLE, auth.nextStepView.getVisibility());
        // In both cases here, the posted code is the row plus one, zero-padded: row 2 gives type
        // 03 and row 4 gives level 05, as asserted below.
        choose(auth.categoryView, 2);
        assertEquals("财经类", auth.categoryView.getText().toString());
        choose(auth.levelView, 4);
        assertEquals("民办院校", auth.levelView.getText().toString());
        // As the posted fields asserted below show, phoneEdit carries the position, emailEdit the
        // phone and addressEdit the mail.
        auth.phoneEdit.setText("人事主管");
        auth.emailEdit.setText("01088886666");
        auth.addressEdit.setText("hr@org.example");
        auth.nextStepView.performClick();
        // Every other field is filled, yet the empty contact name alone stops the step.
        assertEquals("联系人姓名不能为空，请输入！", ShadowToast.getTextOfLatestToast());

        auth.contactEdit.setText("王经理");
        // applications grows by one on success, so its size before the click indexes the new
        // entry.
        int before = server.applications.size();
        auth.nextStepView.performClick();
        // Success returns to the login screen.
        expectStarted(ActivityLoginNew.class, 5000);
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        JSONObject app = server.applications.get(before);
        assertEquals("示例科技有限公司", app.getString("schname"));
        assertEquals("03", app.getString("type"));
        assertEquals("05", app.getString("level"));
        assertEquals("王经理", app.getString("contname"));
        assertEquals("人事主管", app.getString("schposition"));
        assertEquals("01088886666", app.getString("contphone"));
        assertEquals("hr@org.example", app.getString("contmail"));
    }

    @Test
    public void schoolPicksAFilteredSuggestionAndAKnownSchoolShowsItIsUnderReview() throws Exception {
        ActivityLoginNew login = openLogin();
        login.findViewById(R.id.rule_text).performClick();
        ActivityAuthOrg auth = expectStarted(ActivityAuthOrg.class, 2000);
        assertTrue(auth.isSchool);
        // The school field's adapter filters suggestions. The text 大学 leaves six, and clicking the
        // view at position 2 fills the field.
        ItemAdapter adapter = (ItemAdapter) auth.schoolSearch.getAdapter();
        adapter.getFilter().filter("大学");
        assertTrue(until(() -> adapter.getCount() == 6, 3000));
        adapter.getView(2, null, null).performClick();
        assertEquals("清华大学", auth.schoolSearch.getText().toString());

        auth.schoolSearch.setText("示例学院");
        // Confirming a school that is already on record shows the under-review label and hides the
        // next step.
        auth.confirmButton.performClick();
        assertTrue(until(() -> auth.hiddenLabel.getVisibility() == android.view.View.VISIBLE, 5000));
        assertEquals("学校认证审核中", auth.hiddenLabel.getText().toString());
        assertEquals(android.view.View.GONE, auth.nextStepView.getVisibility());
    }

    /** Nothing in the tree starts these two screens (the manifest declares them); they are opened directly. */
    @Test
    public void photoSubmitAndTeacherSubmissionScreensShowAndClose() throws Exception {
        ActivityMain main = startApp(ActivityMain.class);
        // Launched directly with an explicit intent from the shell.
        ActivitySubmit photo = launch(ActivitySubmit.class, new Intent(main, ActivitySubmit.class));
        assertEquals("照片", ((android.widget.TextView) photo.findViewById(R.id.txtTitle)).getText().toString());
        android.widget.GridView grid = (android.widget.GridView) photo.findViewById(R.id.gridMain);
        // The photo grid starts with two cells.
        assertEquals(2, grid.getAdapter().getCount());
        photo.findViewById(R.id.txtSubmit).performClick();
        assertTrue(photo.isFinishing());

        ActivitySubmitSetting teacher = launch(ActivitySubmitSetting.class, new Intent(main, ActivitySubmitSetting.class));
        assertEquals("教师发稿通道", ((android.widget.TextView) teacher.findViewById(R.id.txtTitle)).getText().toString());
        teacher.findViewById(R.id.btnBack).performClick();
        assertTrue(teacher.isFinishing());
    }

    @Test
    public void bbsShareGoesToTheChosenSectorAndDepartment() throws Exception {
        ActivityTeacherShareMain share = openShareMain();
        ((android.widget.EditText) share.findViewById(R.id.edit_share_content)).setText("考研经验");
        setTitle(share, "考研经验交流");
        share.previewButton.performClick();
        // bbsLayout leads to the sector list, where position 1 is posted as sid 2.
        expectStarted(ActivityTeacherShareSfrm.class, 2000).bbsLayout.performClick();
        ActivityTeacherShareCommunicate sectors = expectStarted(ActivityTeacherShareCommunicate.class, 2000);
        android.widget.ListView list = (android.widget.ListView) sectors.findViewById(R.id.listViewShareCommu);
        list.performItemClick(null, 1, 1);
        assertTrue(sectors.isFinishing());
        // After a sector is chosen, cancelButton opens the department range screen. Position 2
        // there is posted as showlev 02 with sdid 0102.
        share.cancelButton.performClick();
        ActivityTeacherShareShowlev range = expectStarted(ActivityTeacherShareShowlev.class, 2000);
        android.widget.ListView departs = (android.widget.ListView) range.findViewById(R.id.list_depart);
        departs.performItemClick(null, 2, 2);
        range.findViewById(R.id.btn_submit).performClick();
        assertTrue(range.isFinishing());

        share.findViewById(R.id.btn_submit).performClick();
        assertTrue(until(share::isFinishing, 10000));
        // BBS shares are stored under sfrm 23.
        JSONObject row = findItem("23", "考研经验交流");
        assertEquals("2", row.getString("sid"));
        assertEquals("02", row.getString("showlev"));
        assertEquals("0102", row.getString("sdid"));
        // They appear on tab 2 of the school page.
        assertTrue(schoolListShows(2, "考研经验交流"));

        // advanced users pick the range on the two-row screen instead
        ActivityTeacherShareStdFanWei two = launch(ActivityTeacherShareStdFanWei.class, new Intent(main, ActivityTeacherShareStdFanWei.class));
        // layoutRangeTwo writes 02 into the navigator's shared values under _showlev and closes
        // the screen.
        two.layoutRangeTwo.performClick();
        assertEquals("02", TeacherShareNavigator.getInstance().shareValues.get("_showlev"));
        assertTrue(two.isFinishing());
    }

    /** The agent's space (sub-type 3) builds the calendar page without arguments. */
    @Test
    public void agentOwnSpaceShowsTheShareCalendarToo() throws Exception {
        main = startApp(ActivityMain.class);
        // Logs in as the agent seed user from the same shell.
        assertEquals(null, login("13800000004", "agent1"));
        assertTrue(until(() -> main.tabs != null, 5000));
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 3000);
        // The wait requires select to be shown, not just present, as proof the calendar page was
        // built.
        assertTrue(until(() -> space.findViewById(R.id.select) != null && space.findViewById(R.id.select).isShown(), 5000));
    }
}
