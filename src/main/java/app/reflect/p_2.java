/*
 * Acts as the FlutterBoost delegate. A native page request is matched by name to an activity class
 * and started from FlutterRouter's held context, while a Flutter page request goes to
 * AppHelper.router with its name and arguments. Static helpers sit alongside: navigation bar
 * height, a placeholder time formatter, and files under the app cache directory.
 */
package app.reflect;

import android.content.Context;
import android.content.Intent;

import com.drameto.companion.NightApplication;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.flutter.page.login.QqLoginActivity;
import com.drameto.companion.utils.DialogExtKt;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import app.net2.AppHelper;
import router.FlutterRouter;

/**
 * Opens the pages the Flutter side asks for, and small helpers the app shares. The code names it
 * kotlin.reflect.p_2; it lives here because Robolectric loads every kotlin.* class outside its
 * sandbox, where the app's Android classes don't exist.
 */
public final class p_2 implements FlutterBoostDelegate {

    /** Certification type passed on to Flutter. */
    public static int e;

    /** Native pages that Flutter opens: the QQ login and the home tabs. */
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        Class<?> page;
        // String.valueOf turns a null page name into the text null, which matches no case. A null
        // name therefore returns quietly instead of throwing.
        switch (String.valueOf(options.pageName())) {
            case "qq_login":
                page = QqLoginActivity.class;
                break;
            case "home_main":
                page = HomeMainActivity.class;
                break;
            // Any other name opens nothing and reports nothing back.
            default:
                return;
        }
        Context context = FlutterRouter.Holder.instance.getContext();
        context.startActivity(new Intent(context, page));
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        AppHelper.router.navigate(null, options.pageName(), options.arguments());
    }

    /** Height of the navigation bar in pixels. */
    public static int s(Context context) {
        return DialogExtKt.getNavigationBarHeight(context);
    }

    /** Formats a time in milliseconds, replacing year, mon, day, hour, min and sec in the format. */
    public static String q(long time, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Each placeholder is replaced everywhere it occurs, in this order. The inserted text is
        // only digits, so later replacements never match it. MONTH counts from 0, hence the +1,
        // and the device's default time zone applies. For example, "hour:min" at 9 h 7 min gives
        // "09:07".
        return format.replace("year", String.valueOf(calendar.get(Calendar.YEAR)))
                .replace("mon", two(calendar.get(Calendar.MONTH) + 1))
                .replace("day", two(calendar.get(Calendar.DAY_OF_MONTH)))
                .replace("hour", two(calendar.get(Calendar.HOUR_OF_DAY)))
                .replace("min", two(calendar.get(Calendar.MINUTE)))
                .replace("sec", two(calendar.get(Calendar.SECOND)));
    }

    private static String two(int value) {
        // Locale.US keeps the digits ASCII under any device locale: 7 becomes "07", and 12 stays
        // "12".
        return String.format(Locale.US, "%02d", value);
    }

    /** Whether the cache file for key exists. */
    public static boolean u(String key, String cacheKey) {
        return j(key).exists();
    }

    /** The cache file for key. */
    public static File j(String key) {
        // The key is used as a relative path, so a key containing / points into a subdirectory of
        // the cache dir.
        return new File(NightApplication.accessor.getInstance().getCacheDir(), key);
    }
}
