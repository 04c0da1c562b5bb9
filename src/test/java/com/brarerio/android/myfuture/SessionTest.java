/*
 * Checks two server statuses through a real service call, each after a saved-login start so that
 * ApiClient already holds a session. In the first test, the backend expires its sessions, and the
 * next request must still succeed under a new auth id that maps to the same uid. In the second, a
 * raised minimum version must make the app schedule an alarm for the help screen, and launching
 * that screen must start the splash.
 */
package com.brarerio.android.myfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brarerio.android.myfuture.activity.ActivityHelp;
import com.brarerio.android.myfuture.activity.ActivityMain;
import com.brarerio.android.myfuture.activity.ActivitySplash;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The session refresh on status 2, the forced restart on status 4. */
public class SessionTest extends AppTestBase {
    /**
     * Calls UserService.fetchFavorites for the uid and pumps the main looper for up to 10 s. Slot
     * 0 receives the success value and slot 1 the failure value; both stay null on timeout, so a
     * caller that casts slot 0 then fails.
     */
    static Object[] fetchTeacher(String uid) throws Exception {
        final Object[] result = new Object[2];
        UserService.getInstance().fetchFavorites(uid, new ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { result[0] = o; }
            public void onServiceExecuteFailed(Object o) { result[1] = o; }
        });
        until(() -> result[0] != null || result[1] != null, 10000);
        return result;
    }

    @Test
    public void expiredSessionIsRefreshedAndTheRequestResent() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        String old = ApiClient.getAuthId();
        // After this the stored authId is stale on the server, so the next request meets the
        // expired-session status.
        server.expireSessions();
        // Success here shows the request was resent after the refresh, because the first attempt
        // went out with the stale id.
        Object[] result = fetchTeacher("102");
        assertEquals("李老师", ((User) result[0]).nick);
        assertNotEquals(old, ApiClient.getAuthId());
        // the refreshed id still belongs to the same user
        assertEquals(Integer.valueOf(101), server.sessionUser(ApiClient.getAuthId()));
    }

    @Test
    public void needUpdateSchedulesTheHelpScreenThatRestartsTheSplash() throws Exception {
        startAppAs("13800000001", "student1", ActivityMain.class);
        // With a minimum version of 9.0 the reply demands an update; the finally block resets it
        // to null so later tests in this JVM get normal replies.
        server.minVersion = "9.0";
        SecurityManager previous = System.getSecurityManager();
        // exitApp ends the process after scheduling the alarm; the test JVM must survive it
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        // The reply itself is not checked; the test only needs the alarm the app schedules before
        // it tries to exit.
        try {
            fetchTeacher("102");
        } finally {
            // Restores the previous security manager even when the call throws, so exits elsewhere
            // behave normally again.
            System.setSecurityManager(previous);
            server.minVersion = null;
        }
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The scheduled alarm's PendingIntent keeps the intent it will fire, and that intent names
        // the screen to open.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        PendingIntent operation = alarm.operation;
        Intent help = shadowOf(operation).getSavedIntent();
        assertEquals(ActivityHelp.class.getName(), help.getComponent().getClassName());
        // Launching the help screen by hand takes the place of the alarm firing; it must then
        // start the splash, which restarts the app.
        launch(ActivityHelp.class, help);
        assertTrue(nextStarted().getComponent().getClassName().equals(ActivitySplash.class.getName()));
    }
}
