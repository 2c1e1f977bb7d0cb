/*
 * Gives every line the same prefix; i and e add the method name, info leaves it out, and trace
 * logs only the method, at verbose level.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.log;

import android.util.Log;

/**
 * Self-diagnostics logging: every line names the method it comes from.
 */
public final class SDLog {
    private static final String PREFIX = "[SelfDiagnostics]";

    private SDLog() {
    }

    private static String line(String method, String msg) {
        // For example, method sendTest with msg x gives "[SelfDiagnostics] sendTest() : x".
        return PREFIX + " " + method + "() : " + msg;
    }

    public static void i(String tag, String method, String msg) {
        Log.i(tag, line(method, msg));
    }

    public static void e(String tag, String method, String msg) {
        Log.e(tag, line(method, msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, PREFIX + " " + msg);
    }

    public static void trace(String tag, String method) {
        Log.v(tag, PREFIX + " " + method + "()");
    }
}
