/*
 * Sends Dart-side events through AppTestRunner.send and checks how the native side handles login
 * caching and saving, auto-login restore, logout, the blacklist query and the certification query.
 * The test instance subscribes to LoginSuccessEvent on the default EventBus and counts those
 * events in logins, which is how the tests show the post-login set-up runs once per login. setUp
 * clears the local IM login and the user cache before registering, so each test starts logged out.
 * Answers sent back to Flutter are read from the last entry of q3.b_2.b_3.a.sentEvents.
 */
package com.drameto.companion.flutter.callback;

import static com.drameto.companion.AppTestRunner.idleUntil;
import static com.drameto.companion.AppTestRunner.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import app.cache.UserCache;
import app.gift2.LoginSuccessEvent;
import app.reflect.p_2;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.login.LoginFlutterActivity;
import com.drameto.companion.nim.NimManager;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.StatusCode;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import q3.i_2;

/** J2: the six events the Dart side sends, through the FlutterBoost stand-in, and the post-login set-up. */
@RunWith(AppTestRunner.class)
public class EventCallbackTest {
    /**
     * This is the preferences file the app saves ticket, accountInfo and the privacy flag in; the
     * tests both read and seed it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("night_share_data", Context.MODE_PRIVATE);
    /**
     * JUnit builds a new instance for each test, so the count starts at 0 every time.
     */
    private int logins;

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins++;
    }

    @Before
    public void setUp() {
        NimServer.logoutLocal();
        UserCache.userCache.clear();
        // Paired with unregister in tearDown; without that, the default EventBus would keep
        // delivering to instances from earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static i_2.a_2 lastSent() {
        // An empty list makes get(-1) throw IndexOutOfBoundsException, so this is called only
        // after a send that answers.
        List<i_2.a_2> sent = q3.b_2.b_3.a.sentEvents;
        return sent.get(sent.size() - 1);
    }

    @Test
    public void loginEventsCacheAndSaveTheAccountAndSetUpOnce() {
        AppTestRunner.login("10001");
        // The cache entry and the login event arrive separately after the login call, so the wait
        // needs both.
        idleUntil(() -> UserCache.userCache.containsKey("10001") && logins == 1);
        assertEquals("t-10001", UserCache.ticket);
        assertEquals("10001", UserCache.getCurrentUid());
        assertEquals("t-10001", prefs.getString("ticket", ""));
        assertTrue(prefs.getString("accountInfo", "").contains("tok-10001"));
        // The flag defaults to true here, so reading false shows that the login wrote it.
        assertFalse(prefs.getBoolean("no_agree_privacy_policy", true));
        assertEquals("夜伴小白", UserCache.userCache.get("10001").getNick());

        // the Dart side may still ask to restore the same login: the set-up does not run again
        send("autoLogin", Map.of());
        idleUntil(() -> true);
        assertEquals(1, logins);
    }

    @Test
    public void autoLoginRestoresTheSavedLoginOrOpensTheLoginPage() {
        // With no saved ticket or account, the event opens LoginFlutterActivity.
        send("autoLogin", Map.of());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginFlutterActivity.class.getName(), next.getComponent().getClassName());

        // A saved login for 10002 is seeded under the same keys the login flow writes; commit()
        // writes synchronously, so the next event sees it.
        prefs.edit().putString("ticket", "t-10002")
                .putString("accountInfo", "{\"uid\":\"10002\",\"netEaseToken\":\"tok-10002\"}").commit();
        send("autoLogin", Map.of());
        // The restore logs 10002 into IM and posts exactly one login event.
        idleUntil(() -> "10002".equals(NimServer.currentAccount()) && logins == 1);
        assertEquals("t-10002", UserCache.ticket);
    }

    @Test
    public void logoutClearsTheSessionAndTheImLoginAndTheNextLoginSetsUpAgain() {
        AppTestRunner.login("10001");
        idleUntil(() -> logins == 1);
        send("logout", Map.of());
        idleUntil(() -> UserCache.ticket == null);
        assertNull(UserCache.accountInfo);
        // The default "x" separates a missing key from a cleared one: logout leaves ticket as an
        // empty string.
        assertEquals("", prefs.getString("ticket", "x"));
        assertEquals(StatusCode.UNLOGIN, NimServer.status());
        assertFalse(NimManager.getInstance().isLoggedIn());

        AppTestRunner.login("10001");
        // A new login after logout runs the set-up again, so logins reaches 2.
        idleUntil(() -> logins == 2);
    }

    @Test
    public void blackListAnswersReachFlutter() {
        AppTestRunner.login("10001");
        // The entry is removed in finally so that the blacklist state does not carry into other
        // tests.
        NimServer.setBlackList("10001", "10003", true);
        try {
            send("getNativeUserBlack", Map.of("uid", "10003"));
        } finally {
            NimServer.setBlackList("10001", "10003", false);
        }
        assertEquals("send_flutter_user_black", lastSent().key);
        assertEquals(true, lastSent().arguments.get("inBlack"));
        // 10002 is not on the list of 10001, so the answer is false.
        send("getNativeUserBlack", Map.of("uid", "10002"));
        assertEquals(false, lastSent().arguments.get("inBlack"));
    }

    @Test
    public void certificationAnswersTheLoggedInUsersOwnState() {
        // 10002 is not certified, 10001 is; each login's set-up fetches the client init data
        AppTestRunner.login("10002");
        // Waits until p_2.e reads 0 after the login of 10002, the value the certification answer
        // below must match.
        idleUntil(() -> p_2.e == 0);
        send("Native_Certification_Type", Map.of());
        assertEquals("certificationType", lastSent().key);
        assertEquals(0, lastSent().arguments.get("certificationType"));

        AppTestRunner.login("10001");
        // Logging in as 10001 changes it to 1, and the answer follows the current user.
        idleUntil(() -> p_2.e == 1);
        send("Native_Certification_Type", Map.of());
        assertEquals(1, lastSent().arguments.get("certificationType"));
    }
}
