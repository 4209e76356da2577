/*
 * Calls pushNativeRoute and pushFlutterRoute and checks which activity each call starts on the
 * Robolectric application, including that an unknown native page starts none.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.TransparentFlutterActivity;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.flutter.page.login.QqLoginActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import q3.i_2;

/** J3: the boost delegate opens the pages the Dart side pushes. */
@RunWith(AppTestRunner.class)
public class p_2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The arguments are copied into a mutable HashMap, whatever map is passed in.
     */
    private static i_2.a_2 route(String page, Map<Object, Object> args) {
        i_2.a_2 params = new i_2.a_2();
        params.pageName = page;
        params.arguments = new HashMap<>(args);
        return params;
    }

    /**
     * Gives null when nothing was started, which lets the unknown page be checked with assertNull.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void nativePushesOpenTheirActivitiesAndFlutterPushesAFlutterPage() {
        // Each push is read back before the next one, so a started intent is never credited to a
        // later push.
        q3.b_2.b_3.a.c().pushNativeRoute(route("qq_login", Map.of()));
        assertEquals(QqLoginActivity.class.getName(), nextStarted());
        q3.b_2.b_3.a.c().pushNativeRoute(route("home_main", Map.of()));
        assertEquals(HomeMainActivity.class.getName(), nextStarted());
        q3.b_2.b_3.a.c().pushNativeRoute(route("no_such_page", Map.of()));
        assertNull(nextStarted());

        q3.b_2.b_3.a.c().pushFlutterRoute(route("mine_personal", Map.of("uid", "10002")));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentFlutterActivity.class.getName(), page.getComponent().getClassName());
        // A HashMap equals a Map.of map when their entries match.
        assertEquals(Map.of("uid", "10002"), page.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM));
    }
}
