/*
 * Returns a device identifier that stays fixed per installation. It tries the value cached in a
 * static field first, then the one stored in the "device_id.xml" preferences. Failing both, it
 * uses the system ANDROID_ID or a random UUID, and saves that value so later calls return the same
 * id.
 */
package com.drameto.companion.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.drameto.common.utils.LogUtil2;

import java.util.UUID;

public final class DeviceIdProvider {
    public static String deviceId;

    /**
     * Static synchronized, so concurrent first callers cannot each create and store a different
     * id. A null context returns "" without caching anything.
     */
    public synchronized static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (!TextUtils.isEmpty(id)) {
            deviceId = id;
        } else {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LogUtil2.logInfo("DeviceUuidFactory", ": androidId=" + deviceId);
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("0000000000000000")) {
                if (!TextUtils.isEmpty(null)) {
                    deviceId = null;
                } else {
                    // Reached when ANDROID_ID is empty or equals the fixed all-zero value checked
                    // above.
                    UUID uuid = UUID.randomUUID();
                    deviceId = uuid.toString();
                }
            }
            // commit writes synchronously, so the id is on disk before it is returned.
            prefs.edit().putString("device_id", deviceId).commit();
        }
        return TextUtils.isEmpty(deviceId) ? "" : deviceId;
    }
}
