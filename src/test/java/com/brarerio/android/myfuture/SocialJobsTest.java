package com.brarerio.android.myfuture;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarerio.android.myfuture.activity.ActivityInfoDetail;
import com.brarerio.android.myfuture.activity.ActivityMain;

import org.junit.Test;

/** J38..J46, J61, J62: the social jobs. */
public class SocialJobsTest extends AppTestBase {

    static ListView findList(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() - ((ListView) v).getHeaderViewsCount() - ((ListView) v).getFooterViewsCount() > 1) return (ListView) v;
        if (v instanceof ListView) System.out.println("PROBE list " + v + " " + (((ListView) v).getAdapter() == null ? -1 : ((ListView) v).getAdapter().getCount()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Opens the first home-feed row (sfrm 01, sid 1) the way a user taps it. */
    static ActivityInfoDetail openDetail(Activity main) throws Exception {
        final ListView[] list = new ListView[1];
        assertTrue(until(() -> (list[0] = findList(main.getWindow().getDecorView())) != null, 10000));
        int pos = 1 + list[0].getHeaderViewsCount();
        list[0].performItemClick(list[0].getAdapter().getView(pos, null, list[0]), pos, pos);
        return expectStarted(ActivityInfoDetail.class, 3000);
    }

    @Test
    public void probe() throws Exception {
        ActivityMain main = startAppAs("13800000001", "student1", ActivityMain.class);
        ActivityInfoDetail d = openDetail(main);
        runFor(1500);
        System.out.println("PROBE title=" + ((android.widget.TextView) d.findViewById(R.id.detail_title)).getText());
    }
}
