/*
 * Tests the QQ login page, which signs in through the Tencent SDK as it starts and then finishes.
 * open() builds the activity and drains the main looper so the sign-in callback has run before the
 * checks. A preset login result makes the page send qqLoginSuccess with the openid to Flutter.
 * With no result, the page finishes with RESULT_OK and the cached uid and ticket.
 */
package com.drameto.companion.flutter.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.drameto.companion.AppTestRunner;
import com.tencent.tauth.Tencent;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import q3.i_2;

/** J5: the QQ login page signs in with the QQ SDK and hands the answer back to Flutter. */
@RunWith(AppTestRunner.class)
public class QqLoginActivityTest {
    private static QqLoginActivity open() {
        QqLoginActivity page = Robolectric.buildActivity(QqLoginActivity.class).setup().get();
        // Draining the main looper runs any work posted during start-up before the test checks the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void signInSendsTheQqAnswerToFlutterAndCloses() throws Exception {
        // The result is a static setting on the SDK, so it is reset in finally; the other test
        // needs it null.
        Tencent.setLoginResultForTest(new JSONObject("{\"openid\":\"qq-openid-1\",\"access_token\":\"qq-token\"}"));
        try {
            QqLoginActivity page = open();
            List<i_2.a_2> sent = q3.b_2.b_3.a.sentEvents;
            i_2.a_2 last = sent.get(sent.size() - 1);
            assertEquals("qqLoginSuccess", last.key);
            assertEquals("qq-openid-1", last.arguments.get("openid"));
            assertTrue(page.isFinishing());
        } finally {
            Tencent.setLoginResultForTest(null);
        }
    }

    @Test
    public void cancelledSignInClosesWithTheCachedLogin() {
        AppTestRunner.login("10001");
        QqLoginActivity page = open();
        assertTrue(page.isFinishing());
        // With no preset result the sign-in does not succeed, and the page still returns the
        // logged-in user's uid and ticket from the cache.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("10001", shadowOf(page).getResultIntent().getStringExtra("uid"));
        assertEquals("t-10001", shadowOf(page).getResultIntent().getStringExtra("ticket"));
    }
}
