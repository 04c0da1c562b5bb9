package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J50 my job space, J51 self-recommend, J52 another user's space, J53 the teacher / HR space. */
public class JobSpaceJobsTest extends AppTestBase {

    private static View popupView() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    @Test
    public void ownSpaceFromMainShowsTheCardAndItsMenu() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        main.topBar.getBtnLeft().performClick();
        ActivityJobSpace space = expectStarted(ActivityJobSpace.class, 3000);
        assertEquals("小明", ((TextView) space.findViewById(2131099846)).getText().toString());
        assertEquals("王明", ((TextView) space.findViewById(R.id.job_space_field)).getText().toString());
        space.titleBar.findViewById(R.id.btn_right).performClick();
        View menu = popupView();
        menu.findViewById(R.id.job_space_my_info).performClick();
        expectStarted(ActivityMyInfo.class, 2000);
    }
}
