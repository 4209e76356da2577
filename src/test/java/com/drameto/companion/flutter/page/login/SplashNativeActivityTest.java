/*
 * Checks where the splash screen sends the user: the Flutter login page when no login is saved,
 * and home when both accountInfo and ticket are in night_share_data. It uses the plain
 * RobolectricTestRunner rather than AppTestRunner, and the only saved login is the one a test
 * writes itself.
 */
package com.drameto.companion.flutter.page.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest {
    private Intent startSplash() {
        Robolectric.buildActivity(SplashNativeActivity.class).setup();
        // The next screen starts from posted work, so the looper is drained first, and the intent
        // is read from the application's queue.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutSavedLoginOpensTheFlutterLoginPage() {
        Intent next = startSplash();
        assertEquals(LoginFlutterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSavedAccountAndTicketOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Both keys are needed to reach home; commit() writes them before the splash is built.
        app.getSharedPreferences("night_share_data", Context.MODE_PRIVATE).edit()
                .putString("accountInfo", "{\"uid\":\"10001\",\"netEaseToken\":\"tok-10001\"}")
                .putString("ticket", "t-10001").commit();
        Intent next = startSplash();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
