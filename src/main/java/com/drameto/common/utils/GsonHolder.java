/*
 * Holds one process-wide Gson with default settings, shared through the static gson field.
 */
package com.drameto.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public final class GsonHolder {

    public static Gson gson = new GsonBuilder()
                .create();
    static {
        new JsonParser();
    }
}
