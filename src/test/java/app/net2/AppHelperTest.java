/*
 * Each call to AppHelper.openFlutterPageDefault passes null as its first argument.
 * getNextStartedActivity then pops the intent from the application's shadow, so every check reads
 * the intent of the call just above it. The last argument is the mask.
 */
package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.TransparentFlutterActivity;
import com.drameto.companion.flutter.page.login.LoginFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J3: Flutter pages opened from native code, by route name and parameters, with the defaults mask. */
@RunWith(AppTestRunner.class)
public class AppHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginPageOpensOpaqueOthersTransparentWithRouteAndParams() {
        // Mask 1 keeps both the route name and the params.
        AppHelper.openFlutterPageDefault(null, "login_page", Map.of("channel", "official"), 1);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginFlutterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login_page", login.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // Map equality compares entries, so this holds whatever Map type the extra comes back as.
        assertEquals(Map.of("channel", "official"), login.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM));
        assertEquals("opaque", login.getStringExtra(FlutterBoostActivity.EXTRA_BACKGROUND_MODE));

        // Unlike login_page, mine_personal goes to the transparent container.
        AppHelper.openFlutterPageDefault(null, "mine_personal", Map.of("uid", "10002"), 1);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentFlutterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("mine_personal", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals("transparent", page.getStringExtra(FlutterBoostActivity.EXTRA_BACKGROUND_MODE));
    }

    @Test
    public void maskBitsDropTheirArguments() {
        // bit 4: the params become an empty map
        AppHelper.openFlutterPageDefault(null, "random_play", Map.of("roomUid", "10002"), 5);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertTrue(((Map<?, ?>) page.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).isEmpty());
        // bit 2: no page name, and no route either, so nothing opens
        AppHelper.openFlutterPageDefault(null, "random_play", null, 3);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
