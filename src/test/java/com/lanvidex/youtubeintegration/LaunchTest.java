/*
 * Checks the app's launch path: the manifest's launcher is SplashActivity, which waits, starts
 * main_menu and finishes itself.
 */
package com.lanvidex.youtubeintegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenMenu() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // App.getInstance must return the Application object that Robolectric created.
        assertSame(app, App.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Taken before the splash is built, so the elapsed time covers its whole delay.
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The timer thread starts main_menu and then finishes the splash.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must wait at least 2.5 seconds before moving on.
        assertTrue(System.currentTimeMillis() - started >= 2500);
        assertEquals(main_menu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
