package com.brarerio.android.myfuture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import com.brarerio.android.myfuture.activity.ActivityMain;
import com.brarerio.android.myfuture.activity.ActivitySplash;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement, which is started once and
 * handed to the app the way the app reads it: through the online-config parameter servurl.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
        }
        System.setProperty("onlineconfig.servurl", server.getServerUrl());
    }

    /**
     * FileProvider keeps each authority's roots in a static map; the sandbox outlives a test while
     * every test gets new data directories, so the roots are read afresh for each.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) { ((java.util.Map<?, ?>) cache.get(null)).clear(); }
    }

    /**
     * The app's worker pool outlives a test: its replies are let in before the next test starts, so
     * none lands on the next test's fresh main looper.
     */
    @After
    public void letWorkersFinish() throws Exception {
        java.util.concurrent.ThreadPoolExecutor pool =
                (java.util.concurrent.ThreadPoolExecutor) com.brarerio.android.myfuture.service.TaskExecutor.getExecutor();
        until(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), 10000);
        runFor(100);
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    protected static boolean until(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            // the app's own clock moves with real time, so its timers fire as they would
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) return true;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Lets the app's timers and workers run for a while. */
    protected static void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and brings it up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T expectStarted(Class<T> cls, long millis) throws Exception {
        final Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while ((i = nextStarted()) != null)
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            return false;
        }, millis);
        if (found[0] == null) throw new AssertionError(cls.getSimpleName() + " was not started");
        return launch(cls, found[0]);
    }

    /** Starts the app from its launcher intent and returns the screen the splash routes to. */
    protected static <T extends Activity> T startApp(Class<T> expected) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(ActivitySplash.class, intent);
        return expectStarted(expected, 15000);
    }

    /** Starts the app with a saved login, as a returning user would. */
    protected static <T extends Activity> T startAppAs(String name, String password, Class<T> expected) throws Exception {
        AppSettings.saveAutoLogin(RuntimeEnvironment.getApplication(), true, name, password);
        T screen = startApp(expected);
        until(() -> UserService.getInstance().getUser() != null, 5000);
        return screen;
    }

    /** Logs in through the app's own service, as the login screen does, and waits for the reply. */
    protected static Object login(String name, String password) throws Exception {
        final Object[] result = new Object[2];
        UserService.getInstance().login(name, password, new ServiceCallback() {
            public void onServiceExecuteSuccess(Object o) { result[0] = "ok"; }
            public void onServiceExecuteFailed(Object o) { result[1] = o; }
        });
        until(() -> result[0] != null || result[1] != null, 10000);
        return result[0] != null ? null : result[1];
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }
}
