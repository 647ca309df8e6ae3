/*
 * Holds one Gson instance, built at class load, which getGson returns to every caller.
 */
package com.talnobex.evcharge.util;

import com.google.gson.Gson;

public class GsonHelper {
    private static final String TAG = "GsonHelper";

    private static Gson gson;

    static {
        gson = new Gson();
    }

    public static Gson getGson() {
        return gson;
    }
}
