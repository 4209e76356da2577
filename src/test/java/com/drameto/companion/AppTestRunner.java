/*
 * Runs each test in a Robolectric sandbox after preparing it: beforeTest uses the sandbox's own
 * copies of the classes to call awaitCalls, which drains and resets the HTTP client, then
 * BackendServer.start, and only then Robolectric's own setup, which creates the application. The
 * static helpers serve the tests: send feeds events to the app as the Dart side would, login
 * chains two of them, idleUntil pumps the main looper until a condition holds, and tap sends a
 * down and up touch pair.
 */
package com.drameto.companion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import backend.BackendServer;
import app.network.ApiFactory;
import app.network.RetrofitClient;
import backend.Store;
import com.netease.nimlib.sdk.NimServer;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;
import q3.i_2;

/**
 * Robolectric with the backend stand-in up: before each test (and before the application is created) the
 * sandbox's BackendServer starts or reseeds its store and points the app's api.base.url setting at itself.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // bootstrappedClass gives the class as loaded inside the sandbox, so the statics touched
        // are the ones the app sees; reflection is needed because this runner's own copy is
        // outside it.
        sandbox.bootstrappedClass(AppTestRunner.class).getMethod("awaitCalls").invoke(null);
        sandbox.bootstrappedClass(BackendServer.class).getMethod("start").invoke(null);
        // Called last, so the server is up before the application is created.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * Waits (at most five seconds) until the server calls an earlier test left have been quiet for 50 ms, so none
     * lands after the reseed, and empties the static interceptor list each application start adds to, so that its
     * interceptors run once.
     */
    public static void awaitCalls() throws InterruptedException {
        // The factory is read before the interceptors are cleared; a null factory, with no
        // application started yet, skips the wait.
        ApiFactory factory = RetrofitClient.Companion.getBuilder().getApiFactory();
        RetrofitClient.Companion.getBuilder().setInterceptors(null);
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        // Polls every 5 ms and resets quietSince whenever a call is running; it ends after 50 ms
        // with none running, or at the five-second limit without failing.
        while (factory != null && System.currentTimeMillis() - quietSince < 50 && System.currentTimeMillis() < end) {
            if (factory.getClient().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(5);
        }
    }

    /**
     * Logs the app in as the seeded account uid the way the Flutter login page does: the getTicket and
     * getAccountSuccess events through the FlutterBoost stand-in; returns once the IM login is through.
     */
    public static void login(String uid) {
        Store.User user = Store.user(uid);
        send("getTicket", Map.of("ticket", user.ticket));
        send("getAccountSuccess", Map.of("uid", user.uid, "erbanNo", user.erbanNo, "netEaseToken", user.netEaseToken));
        idleUntil(() -> uid.equals(NimServer.currentAccount()));
    }

    /** Sends an event from the Dart side to the app's listeners. */
    public static void send(String key, Map<Object, Object> args) {
        i_2.a_2 params = new i_2.a_2();
        params.key = key;
        // Copied into a mutable HashMap, since the callers pass Map.of maps.
        params.arguments = new HashMap<>(args);
        q3.b_2.b_3.a.c().sendEventToNative(params);
    }

    /** Runs the main looper until done holds (the server answers on its own threads), for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs before every check, so work already posted is done before the first
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the middle of view through its window as a finger would: a view of no size is missed. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a 100x40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down; both go to the root view, which routes
        // them by position, so a view drawn over this one gets the tap instead.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
