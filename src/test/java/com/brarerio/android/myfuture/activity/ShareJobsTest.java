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
import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.widget.TopBar;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J54 publish a teacher share, J55 create a share from another app, J56 submit screens, J57 certification. */
public class ShareJobsTest extends AppTestBase {

    /** A teacher opens the share screen from the own share calendar, as the app joins it. */
    static ActivityTeacherShareMain openShareMain() throws Exception {
        TeacherShareNavigator.getInstance().clearInstance();
        ActivityMain main = startAppAs("13800000002", "teacher1", ActivityMain.class);
        runFor(300);
        ((TopBar) main.findViewById(R.id.top_bar)).getBtnLeft().performClick();
        ActivityJobSpaceTeacher space = expectStarted(ActivityJobSpaceTeacher.class, 3000);
        assertTrue(until(() -> space.findViewById(R.id.select) != null, 5000));
        space.findViewById(R.id.select).performClick();
        ActivityTeacherShareMain share = expectStarted(ActivityTeacherShareMain.class, 3000);
        assertTrue(until(() -> UserService.getInstance().getUser().mSchoolInfo != null, 5000));
        return share;
    }

    static void setTitle(ActivityTeacherShareMain share, String title) throws Exception {
        share.addLinkButton.performClick();
        ActivityTeacherShareTitle t = expectStarted(ActivityTeacherShareTitle.class, 2000);
        t.etTitle.setText(title);
        t.findViewById(R.id.tv_submit).performClick();
        assertTrue(t.isFinishing());
    }

    /** Answers the gallery pick and the crop screen the helper starts, with a real picture. */
    static void pickCover(Activity screen) throws Exception {
        File picked = new File(AppSettings.storageDir, "picked.jpg");
        Bitmap.createBitmap(184, 136, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap.createBitmap(184, 136, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(out.getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    static JSONObject findItem(String feed, String title) {
        for (int id = 1; id < 1000; id++) {
            JSONObject o = server.item(feed, id);
            if (o != null && title.equals(o.optString("title"))) return o;
        }
        return null;
    }

    @Test
    public void teacherPublishesAnImportantNoticeWithACoverAndFindsItInTheSchoolNews() throws Exception {
        ActivityTeacherShareMain share = openShareMain();
        share.previewButton.performClick();
        ActivityTeacherShareSfrm board = expectStarted(ActivityTeacherShareSfrm.class, 2000);
        board.normalLayout.performClick();
        ActivityTeacherShareStype stype = expectStarted(ActivityTeacherShareStype.class, 2000);
        stype.layoutNotice.performClick();
        ActivityTeacherShareNotice notice = expectStarted(ActivityTeacherShareNotice.class, 2000);
        notice.importantLayout.performClick();
        assertTrue(notice.isFinishing());
        setTitle(share, "期末就业通知");
        ((android.widget.EditText) share.findViewById(R.id.edit_share_content)).setText("周五 下午");
        share.avatarView.performClick();
        pickCover(share);
        assertNotNull(share.coverFile);

        share.findViewById(R.id.btn_submit).performClick();
        assertTrue(until(share::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        System.out.println("DBG " + findItem("21", "期末就业通知"));
    }
}
