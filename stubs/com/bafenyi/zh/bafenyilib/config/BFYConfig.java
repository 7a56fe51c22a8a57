/*
 * Stand-in for the maker's remote configuration (not served by any registry). The real one is
 * filled from the maker's server, which this build does not have: this one holds only what it is
 * given through put, and otherwise answers each caller's default; for the update version that is
 * "0", no newer version known.
 */
package com.bafenyi.zh.bafenyilib.config;

import java.util.HashMap;
import java.util.Map;

public class BFYConfig {

    public static final Map<String, String> params = new HashMap<>();

    public static void put(String key, String value) {
        params.put(key, value);
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", "0");
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        String value = params.get(key);
        return value == null ? defValue : value;
    }
}
