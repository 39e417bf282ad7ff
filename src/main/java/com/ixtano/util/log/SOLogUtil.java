/*
 * Sends debug-level messages to Android's log only while a process-wide flag is on; error messages
 * are always sent.
 */
package com.ixtano.util.log;

import android.util.Log;

public class SOLogUtil {

    /**
     * Off until setDebug(true) is called, so d() drops every message by default.
     */
    private static boolean isDebug = false;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Logs only in debug mode.
     */
    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
