package com.drameto.companion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.drameto.companion.flutter.page.login.SplashNativeActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import backend.Store;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): the backend stand-in, the real NightApplication, then the launcher or the activity
 * named by -Dactivity with -Dextras=name=value,name:int=value; -Dlogin=ticket,account-json saves a login first.
 * Follows the activities each one starts, then applies -Dsteps (click:id, click:id#n, type:id=text, back,
 * ime:id (the editor action), say:account=text, voice:account, sit:account=seat, admin:account, kick:account,
 * pk:account=red,blue, lock:owner=seat, allow, camera, dart:event, separated by ';') to the top window, printing its views and the events
 * sent to Flutter after each. A shown WebView's backend page reports its title to the app, as a WebView would. Writes
 * target/screen.png. The device has a camera and plays any media file as a clip of two seconds. Screens go through
 * their lifecycle as on a device: the one beneath a new screen is paused and stopped, and restarted and resumed when
 * the top one finishes; a finished screen is destroyed wherever it is; a new screen has its first traversal before
 * the answers it asked for reach it.
 * Not part of the test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities in the stack that are stopped (the others beneath the top one are only paused). */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private String lastToast;
    private int printedEvents;
    /** The url each shown WebView last reported to its clients. */
    private final java.util.Map<android.webkit.WebView, String> reported = new java.util.WeakHashMap<>();

    @Test
    public void start() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Frames come as the clock runs while it settles, rather than each one moving the clock on (a scrolling
        // marquee would otherwise run it ahead by itself).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            String[] parts = login.split(",", 2);
            app.getSharedPreferences("night_share_data", Context.MODE_PRIVATE).edit()
                    .putString("ticket", parts[0]).putString("accountInfo", parts[1]).commit();
            // Another activity than the launcher: the Dart side restores the saved login as the app starts.
            if (System.getProperty("activity") != null) AppTestRunner.send("autoLogin", new java.util.HashMap<>());
        }
        Intent intent = new Intent(app, Class.forName(System.getProperty("activity", SplashNativeActivity.class.getName())));
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String[] kv = extra.split("=", 2);
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        launch(intent);
        settle();
        printTop("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            apply(step.trim());
            settle();
            printTop(step.trim());
        }
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private void apply(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
        switch (verb) {
            case "click": {
                View view = find(arg);
                // a view of no size can't be tapped
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    System.out.println("  (" + arg + " has no size: the tap does nothing)");
                    break;
                }
                // as a tap does, a view that takes no clicks passes it to the nearest parent that does
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) {
                    view = (View) view.getParent();
                }
                // a disabled view takes the tap and does nothing with it
                if (!view.isEnabled()) {
                    System.out.println("  (" + arg + " is disabled: the tap does nothing)");
                    break;
                }
                // A row of a list (such as an AlertDialog's items) is clicked through its list.
                if (view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            }
            case "type": {
                String[] kv = arg.split("=", 2);
                ((TextView) find(kv[0])).setText(kv[1]);
                break;
            }
            case "ime": {
                TextView view = (TextView) find(arg);
                view.onEditorAction(view.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "back": {
                View root = topWindow();
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            }
            case "say": {
                String[] kv = arg.split("=", 2);
                Store.User user = Store.user(kv[0]);
                if (user == null) throw new IllegalArgumentException("no seeded account " + kv[0]);
                NimServer.login(user.uid, user.netEaseToken);
                String roomId = RoomManager.INSTANCE.getRoomInfo() == null ? null : RoomManager.INSTANCE.getRoomInfo().getRoomId();
                if (roomId != null && !roomId.isEmpty()) {
                    NimServer.enterRoom(user.uid, roomId, user.nick, user.avatar, extension(user));
                    NimServer.sendMessage(user.uid, ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, kv[1]));
                } else {
                    NimServer.sendMessage(user.uid, MessageBuilder.createTextMessage(NimServer.currentAccount(), SessionTypeEnum.P2P, kv[1]));
                }
                break;
            }
            case "voice": {
                // another seeded account sends the logged-in user a short recording
                Store.User user = Store.user(arg);
                if (user == null) throw new IllegalArgumentException("no seeded account " + arg);
                NimServer.login(user.uid, user.netEaseToken);
                java.io.File clip = new java.io.File(app.getCacheDir(), "voice_" + user.uid + "_" + SystemClock.uptimeMillis() + ".aac");
                try (FileOutputStream out = new FileOutputStream(clip)) {
                    out.write(new byte[64]);
                }
                NimServer.sendMessage(user.uid, MessageBuilder.createAudioMessage(NimServer.currentAccount(), SessionTypeEnum.P2P, clip, 2000));
                break;
            }
            case "allow": {
                // the user allows what the front activity asked for last
                Activity front = stack.get(stack.size() - 1).get();
                ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                break;
            }
            case "camera": {
                // the camera app the front activity opened takes a photo into the file it was handed
                Activity front = stack.get(stack.size() - 1).get();
                ShadowActivity.IntentForResult capture = shadowOf(front).getNextStartedActivityForResult();
                android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = front.getContentResolver().openOutputStream(output)) {
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                shadowOf(front).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
                break;
            }
            case "sit": {
                // another seeded account comes into the open room and takes seat n (from 0), as its app would
                String[] kv = arg.split("=", 2);
                Store.User user = Store.user(kv[0]);
                if (user == null) throw new IllegalArgumentException("no seeded account " + kv[0]);
                String roomId = RoomManager.INSTANCE.getRoomInfo().getRoomId();
                NimServer.login(user.uid, user.netEaseToken);
                NimServer.enterRoom(user.uid, roomId, user.nick, user.avatar, extension(user));
                NimServer.updateQueue(user.uid, roomId, kv[1], "{\"uid\":\"" + user.uid + "\",\"nick\":\"" + user.nick
                        + "\",\"avatar\":\"" + user.avatar + "\",\"gender\":1}", true);
                break;
            }
            case "lock": {
                // the owner of a seeded account's room locks seat n (from 0) through the backend, as its card does
                String[] kv = arg.split("=", 2);
                BackendCalls.post(kv[0], "/room/admin/pos/lock", "roomUid=" + kv[0] + "&position=" + kv[1] + "&state=1");
                break;
            }
            case "dart": {
                // an event the Dart side sends to the app (no arguments); what the app sends back is printed
                AppTestRunner.send(arg, new java.util.HashMap<>());
                break;
            }
            case "admin":
            case "kick": {
                // the open room's owner makes a seeded account an admin, or kicks it out (out of the chat room, and
                // the server keeps it out for 30 minutes), as the owner's card does
                Store.User user = Store.user(arg);
                if (user == null) throw new IllegalArgumentException("no seeded account " + arg);
                String owner = RoomManager.INSTANCE.getRoomInfo().getUid();
                if (verb.equals("kick")) {
                    NimServer.kickMember(null, RoomManager.INSTANCE.getRoomInfo().getRoomId(), user.uid, new java.util.HashMap<>());
                }
                BackendCalls.post(owner, verb.equals("admin") ? "/room/admin/set" : "/room/admin/kick",
                        "roomUid=" + owner + "&targetUid=" + user.uid + "&micUid=" + user.uid + "&duration=1800");
                break;
            }
            case "pk": {
                // another seeded account, the open room's owner or admin, begins a five-minute PK in it (teams red,blue)
                String[] kv = arg.split("=", 2);
                String[] teams = kv[1].split(",");
                BackendCalls.post(kv[0], "/room/pk/v3/beginInRoom", "duration=5&pkTopic=PK&pkType=1&uid=" + kv[0]
                        + "&roomUid=" + RoomManager.INSTANCE.getRoomInfo().getUid() + "&teamParamList=" + java.net.URLEncoder.encode(
                        "[{\"teamId\":\"0\",\"memberUids\":[\"" + teams[0] + "\"]},{\"teamId\":\"1\",\"memberUids\":[\""
                                + teams[1] + "\"]}]", java.nio.charset.StandardCharsets.UTF_8));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The member extension another account's app enters a room with (as VoiceRoomActivity.enterRoom): its avatar and gender under its account. */
    private static java.util.Map<String, Object> extension(Store.User user) {
        return java.util.Map.of(user.uid, java.util.Map.of("defAvatar", user.avatar, "gender", user.gender));
    }

    /** The view with id name in the top window; name#n is the n-th (from 0) of several. */
    private View find(String spec) {
        String[] parts = spec.split("#", 2);
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(parts[0], "id", "android");
        List<View> found = new ArrayList<>();
        collect(topWindow(), id, found);
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        if (id == 0 || found.size() <= n) throw new IllegalArgumentException("no view " + spec + " on the top window");
        return found.get(n);
    }

    private static void collect(View view, int id, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, into);
        }
    }

    /** The front activity's window, or the last dialog or popup that activity shows (even one added before its window). */
    private View topWindow() {
        Activity front = stack.get(stack.size() - 1).get();
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            boolean isBase = root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type
                    == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (!isBase && activityOf(root.getContext()) == front && root.isAttachedToWindow()
                    && root.getVisibility() == View.VISIBLE && root.getWidth() > 0) return root;
        }
        return front.getWindow().getDecorView();
    }

    /** The activity a window's context belongs to, or null. */
    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void launch(Intent intent) throws Exception {
        // An activity-alias starts the activity it targets; a singleTop activity on top gets the Intent anew.
        android.content.pm.ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
        if (!stack.isEmpty() && stack.get(stack.size() - 1).get().getClass() == cls
                && (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            stack.get(stack.size() - 1).newIntent(intent);
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // As the system does, the screen beneath is paused, the new one comes up and has its first traversal
        // (measure, layout, draw) before the answers it asked for are handed to it, then the one beneath is stopped (unless the new one
        // lets it show through).
        ActivityController<? extends Activity> beneath = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (beneath != null) beneath.pause();
        ActivityController<Activity> next = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
        // its window is added and laid out before the looper runs again (visible() runs it, and with it the answers)
        Activity activity = next.get();
        activity.getWindow().getAttributes().type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
        Object windows = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        List<Object> roots = ReflectionHelpers.getField(windows, "mRoots");
        int window = views.indexOf(activity.getWindow().getDecorView());
        if (window >= 0) ReflectionHelpers.callInstanceMethod(roots.get(window), "doTraversal");
        next.visible().topActivityResumed(true);
        stack.add(next);
        if (beneath != null && !translucent(next.get())) {
            beneath.stop();
            stopped.add(beneath.get());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an activity's window lets the one beneath show (a translucent or floating theme). */
    private static boolean translucent(Activity activity) {
        android.content.res.TypedArray a = activity.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean result = a.getBoolean(0, false) || a.getBoolean(1, false);
        a.recycle();
        return result;
    }

    /** Runs the main looper while the servers answer, starting the activities asked for and closing finished ones. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 15; quiet++) {
            // the clock runs too: layouts and delayed posts (a list's flush, a dialog's animation) happen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null) next = started;
            }
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                quiet = 0;
            }
            if (loadPages(topWindow())) quiet = 0;
            // a finished screen beneath the top one is destroyed
            for (int i = stack.size() - 2; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing()) continue;
                if (!stopped.remove(c.get())) c.stop();
                c.destroy();
                stack.remove(i);
                quiet = 0;
            }
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (top.get().isFinishing() && stack.size() > 1) {
                top.pause();
                stack.remove(stack.size() - 1);
                // the screen beneath comes back: restarted if it was stopped, handed the result of an activity it
                // started for one, resumed; then the finished one is stopped and destroyed
                ActivityController<? extends Activity> beneath = stack.get(stack.size() - 1);
                Activity caller = beneath.get();
                if (stopped.remove(caller)) beneath.restart();
                ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
                if (request != null && request.intent.filterEquals(top.get().getIntent())) {
                    shadowOf(caller).receiveResult(request.intent, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                }
                beneath.resume();
                top.stop().destroy();
                quiet = 0;
            }
        }
    }

    /**
     * Robolectric's WebView loads nothing: as a WebView would, a shown one that was given a new url of the backend
     * fetches it and reports the loading, the page's title and the finished page to the app's clients.
     */
    private boolean loadPages(View view) throws Exception {
        boolean loaded = false;
        if (view instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.startsWith(NightApplication.getApiBaseUrl()) && !url.equals(reported.get(web))) {
                reported.put(web, url);
                String html;
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
                java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
                android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                if (chrome != null) {
                    chrome.onProgressChanged(web, 100);
                    if (title.find()) chrome.onReceivedTitle(web, title.group(1));
                }
                if (client != null) client.onPageFinished(web, url);
                loaded = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) loaded |= loadPages(group.getChildAt(i));
        }
        return loaded;
    }

    private void printTop(String after) {
        System.out.println("== after " + after + ": " + stack.get(stack.size() - 1).get().getClass().getName());
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
        List<q3.i_2.a_2> sent = q3.b_2.b_3.a.sentEvents;
        for (; printedEvents < sent.size(); printedEvents++) {
            System.out.println("  to Flutter: " + sent.get(printedEvents).key + " " + sent.get(printedEvents).arguments);
        }
        print(topWindow(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if ((view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource entry
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
