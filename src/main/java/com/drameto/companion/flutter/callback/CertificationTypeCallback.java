/*
 * Sends the current value of p_2.e to Flutter on the certificationType channel under the key
 * certificationType; the incoming args are not read.
 */
package com.drameto.companion.flutter.callback;

import com.drameto.common.utils.LogUtil2;
import bridge.FlutterCallback;
import bridge.FlutterMessenger;

import java.util.HashMap;
import java.util.Map;

import app.reflect.p_2;

/**
 * 把认证类型回传给Flutter
 */
public final class CertificationTypeCallback implements FlutterCallback {

    public static final CertificationTypeCallback INSTANCE = new CertificationTypeCallback();

    @Override
    public final void onCall(Map args) {
        LogUtil2.logDebugTagged("TAG", ": certificationType=" + p_2.e);
        final HashMap<String, Object> params = new HashMap<>();
        // The value is read each time onCall runs, so Flutter gets whatever p_2.e holds at that
        // moment.
        params.put("certificationType", p_2.e);
        FlutterMessenger.Holder.INSTANCE.send("certificationType", params);
    }
}
