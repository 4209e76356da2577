/*
 * Static get and put helpers over one shared SharedPreferences, which must be assigned to prefs
 * before any call. The runtime type of the default or of the value chooses which typed preference
 * method is used.
 */
package com.drameto.companion.utils;

import android.content.SharedPreferences;

public final class PrefsUtils {
    public static SharedPreferences prefs;

    /**
     * Passing 5 reads with getInt and returns an Integer, which the caller casts back. A default
     * of any other type, or null, matches no branch and returns null.
     */
    public static Object getValue(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return prefs.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return prefs.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return prefs.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Types other than the five handled are stored as their toString text, so they read back only
     * as String, and a null value fails at that call. apply queues the write asynchronously.
     */
    public static void putValue(String key, Object defaulValue) {
        SharedPreferences.Editor editor = prefs.edit();
        if (defaulValue instanceof String) {
            editor.putString(key, (String) defaulValue);
        } else if (defaulValue instanceof Integer) {
            editor.putInt(key, (Integer) defaulValue);
        } else if (defaulValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defaulValue);
        } else if (defaulValue instanceof Float) {
            editor.putFloat(key, (Float) defaulValue);
        } else if (defaulValue instanceof Long) {
            editor.putLong(key, (Long) defaulValue);
        } else {
            editor.putString(key, defaulValue.toString());
        }
        editor.apply();
    }
}
