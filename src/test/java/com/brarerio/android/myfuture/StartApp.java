/*
 * Runs the app from its launcher activity for a fixed time and follows every activity the app
 * starts by building each one in turn. For each screen it prints a running number and the class
 * name, and it saves a PNG of every screen just before a newer one covers it. The run ends after
 * start.seconds (default 20), and a final shot covers the last screen; the launcher activity is
 * number 1.
 */
package com.brarerio.android.myfuture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app from its launcher intent, lets it run, prints each activity that
 * comes up and saves a screenshot of each under target/screens. The host's part and no more.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        Activity current = show(cls, intent, 1);
        // The run length comes from the start.seconds system property, converted to milliseconds.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
        int n = 2;
        while (System.currentTimeMillis() < end) {
            runFor(200);
            Intent next;
            // Each started intent becomes the new current screen, so a chain of starts within one
            // pass is followed in order; an intent with no component is skipped.
            while ((next = nextStarted()) != null) {
                if (next.getComponent() == null) continue;
                // let the screen below fill in before it is covered
                runFor(3000);
                // The screen being covered was numbered one less than the next counter value, so
                // screen 1 is saved as 1-<class>.png just before screen 2 is built.
                shot(current, n - 1);
                current = show(Class.forName(next.getComponent().getClassName()), next, n++);
            }
        }
        runFor(1000);
        shot(current, n - 1);
    }

    @SuppressWarnings("unchecked")
    static Activity show(Class<?> cls, Intent intent, int n) {
        Activity a = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        System.out.println("activity " + n + ": " + cls.getName());
        return a;
    }

    static void shot(Activity a, int n) throws Exception {
        View v = a.getWindow().getDecorView();
        // A decor view that has not been laid out has zero width, and createBitmap rejects a zero
        // size, so such a screen gets no file.
        if (v.getWidth() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screens/" + n + "-" + a.getClass().getSimpleName() + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
