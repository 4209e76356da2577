// Stand-in for the QQ open SDK's Tencent: login reports a cancel (onCancel) on the main thread unless a test set a login result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static Object loginResultForTest;

    private boolean sessionValid;

    private Tencent() {
    }

    /** For tests only: the response later logins complete with; null restores a cancelled login. */
    public static void setLoginResultForTest(Object response) {
        loginResultForTest = response;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        final Object response = loginResultForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response == null) {
                listener.onCancel();
            } else {
                sessionValid = true;
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always false here, and the listener is never called. The QQ SDK passes the login result
        // carried in data to the listener.
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
