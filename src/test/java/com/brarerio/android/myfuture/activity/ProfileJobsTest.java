package com.brarerio.android.myfuture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.myfuture.AppTestBase;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** J18 Mine tab, J20-J22 my info and its editors, J23/J24 fill-info forms, J25 privacy, J26 lock. */
public class ProfileJobsTest extends AppTestBase {
    final Map<Integer, String> saved = new HashMap<Integer, String>();

    /** The seed users these tests edit are put back, so other tests see the seed. */
    void keep(int uid) {
        saved.put(uid, server.user(uid).toString());
    }

    @After
    public void restoreUsers() throws Exception {
        for (Map.Entry<Integer, String> e : saved.entrySet()) {
            JSONObject u = server.user(e.getKey()), was = new JSONObject(e.getValue());
            for (Iterator<String> k = was.keys(); k.hasNext(); ) { String key = k.next(); u.put(key, was.get(key)); }
        }
    }

    static ActivityMain openMine(ActivityMain main) throws Exception {
        until(() -> main.findViewById(R.id.btn_tab5) != null, 3000);
        runFor(200);
        main.findViewById(R.id.btn_tab5).performClick();
        until(() -> main.findViewById(R.id.account) != null && main.findViewById(R.id.account).isShown(), 3000);
        return main;
    }

    static ActivityMyInfo openMyInfo(String phone, String pw) throws Exception {
        ActivityMain main = openMine(startAppAs(phone, pw, ActivityMain.class));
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
        assertTrue(until(editor::isFinishing, 5000));
        shadowOf(host).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabOpensEachEntryAndCopiesTheAccount() throws Exception {
        ActivityMain main = openMine(startAppAs("13800000001", "student1", ActivityMain.class));
        TextView account = (TextView) main.findViewById(R.id.account);
        assertEquals("13800000001", account.getText().toString());
        account.performClick();
        ClipboardManager cb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制蔚来号至剪切板", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.avatar).performClick();
        expectStarted(ActivityMyInfo.class, 2000);
    }

    @Test
    public void myInfoShowsTheProfileAndSavesATypedNick() throws Exception {
        keep(101);
        ActivityMyInfo info = openMyInfo("13800000001", "student1");
        assertEquals("小明", text(info, R.id.value_nick));
        assertEquals("1995年06月", text(info, R.id.value_birthday));
        assertEquals("示例学院", text(info, R.id.value_school));
        ActivityInput input = edit(info, R.id.nick_layout, ActivityInput.class);
        input.inputEdit.setText("小明明");
        input.findViewById(R.id.tv_header_save_text).performClick();
        back(info, input);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小明明", text(info, R.id.value_nick));
        assertEquals("小明明", server.user(101).getString("nick"));
        assertEquals("小明明", UserService.getInstance().getUser().nick);
    }
}
