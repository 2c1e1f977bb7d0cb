package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import callback.CalibrationCallback;
import fota.FotaStatus;
import http.HttpProtocol;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;
import quickpanel.QuickPanelManager;
import status.ResponseStatus;
import version.PackageVersionUtils;

/**
 * Static helpers of many callers: the analytics client's log lines, toasts, the routine config
 * result, the touch option report, feature sets, debug flag files, update state checks, and a few
 * runtime helpers (work schedule times, status lines, property reflection).
 */
public final class c_2 {
    private static final String TAG = "SamsungAnalytics605081";

    private static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;
    private static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;
    private static final int BACKOFF_LINEAR = 2;

    private c_2() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void c(String tag, String message) {
        Log.d(TAG, "[" + tag + "] " + message);
    }

    public static void d(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message) {
        Log.v(TAG, message);
    }

    public static void g(String message) {
        Log.i(TAG, message);
    }

    public static void I(String message) {
        Log.w(TAG, message);
    }

    /** The update agent is done with the device information: its connection is released. */
    public static void K() {
        QuickPanelManager.INSTANCE.delegate.disconnectMyConnection2();
    }

    /** Tells the neck posture tracking that the user turned neck stretch on or off. */
    public static void L(String address, boolean enabled) {
        com.samsung.accessory.hearablemgr.core.service.NeckPostureManager.notifyNeckSettingUpdated(address, enabled);
    }

    /** Reads the status line of an HTTP/1 response, e.g. "HTTP/1.1 200 OK". */
    public static ResponseStatus N(String statusLine) throws ProtocolException {
        HttpProtocol protocol;
        int codeStart;
        if (statusLine.startsWith("HTTP/1.")) {
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            char version = statusLine.charAt(7);
            if (version == '0') {
                protocol = HttpProtocol.HTTP_1_0;
            } else if (version == '1') {
                protocol = HttpProtocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            codeStart = 9;
        } else if (statusLine.startsWith("ICY ")) {
            protocol = HttpProtocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        String message = "";
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }
        return new ResponseStatus(protocol, code, message);
    }

    /** Forgets the device information and the update state of the previous device. */
    public static void R() {
        CalibrationCallback.handle(null);
        FotaStatus.reset();
    }

    /** Ends a routine action's config screen with the chosen value and the label to show for it. */
    public static void S(Activity activity, String label, String data) {
        Intent result = new Intent();
        result.putExtra("label_params", label);
        result.putExtra("intent_params", data);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    public static void Z(int duration, Context context, CharSequence text) {
        Toast.makeText(context, text, duration).show();
    }

    /** The touch and hold options in the form a routine sets them. */
    public static JSONObject c0(String leftPackage, String rightPackage, int leftOption, int rightOption) {
        JSONObject option = new JSONObject();
        try {
            option.put("touch_option_left", leftOption);
            option.put("touch_option_right", rightOption);
            option.put("package_name_left", leftPackage);
            option.put("package_name_right", rightPackage);
        } catch (JSONException e) {
            Log.e(TAG, "touch option : " + e.getMessage());
        }
        return option;
    }

    /** Line limits of a text: both above zero, the minimum not above the maximum. */
    public static void e0(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("minLines " + minLines + " and maxLines " + maxLines + " must both be above zero");
        }
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must not be above maxLines " + maxLines);
        }
    }

    public static void l(Set set, Feature feature, boolean supported) {
        if (supported) {
            set.add(feature);
        } else {
            set.remove(feature);
        }
    }

    /**
     * When queued work runs next. A backed-off run waits the backoff delay (linear or doubling,
     * at most five hours); periodic work waits its interval, the first period its initial delay
     * plus the part of the interval before the flex window.
     */
    public static long o(boolean backedOff, int runAttemptCount, int backoffPolicy, long backoffDelay, long lastEnqueueTime, int periodCount, boolean periodic, long initialDelay, long flexDuration, long intervalDuration, long nextScheduleOverride) {
        if (nextScheduleOverride != Long.MAX_VALUE && periodic) {
            if (periodCount == 0) {
                return nextScheduleOverride;
            }
            return Math.max(nextScheduleOverride, lastEnqueueTime + MIN_PERIODIC_INTERVAL_MILLIS);
        }
        if (backedOff) {
            long delay;
            if (backoffPolicy == BACKOFF_LINEAR) {
                delay = backoffDelay * runAttemptCount;
            } else {
                delay = (long) Math.scalb((float) backoffDelay, runAttemptCount - 1);
            }
            return lastEnqueueTime + Math.min(delay, MAX_BACKOFF_MILLIS);
        }
        if (periodic) {
            long next = periodCount == 0 ? lastEnqueueTime + initialDelay : lastEnqueueTime + intervalDuration;
            if (flexDuration != intervalDuration && periodCount == 0) {
                next += intervalDuration - flexDuration;
            }
            return next;
        }
        if (lastEnqueueTime == -1L) {
            return Long.MAX_VALUE;
        }
        return lastEnqueueTime + initialDelay;
    }

    /**
     * A debug switch from a text file in the app's external files folder: a line with the key
     * alone, or "key=1" / "key=true", turns it on.
     */
    public static boolean r(Context context, String fileName, String key) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return false;
        }
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.equals(key)) {
                    return true;
                }
                int separator = line.indexOf('=');
                if (separator > 0 && line.substring(0, separator).trim().equals(key)) {
                    String value = line.substring(separator + 1).trim();
                    return value.equals("1") || value.equalsIgnoreCase("true");
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "can't read " + fileName + " : " + e.getMessage());
        }
        return false;
    }

    /** The auto update choice the update agent keeps (0 off, 1 on, 2 Wi-Fi only); off when unset. */
    public static int u() {
        SharedPreferences preferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        int value = preferences.getInt("FOTAPROVIDER_AUTO_UPDATE", 0);
        return value >= 0 && value <= 2 ? value : 0;
    }

    public static void u0(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean v() {
        return FotaStatus.isUpdating();
    }

    public static boolean x() {
        return FotaStatus.isEmergency();
    }

    /** The field behind a property, or null when it has none. */
    public static Field x(KProperty<?> property) {
        Class<?> owner = ownerClass(property);
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(property.getName());
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** Home is showing again. */
    public static void y() {
        PackageVersionUtils.setHomeVisible(true);
    }

    /** The Java method behind a function, a property getter or a setter, or null when it has none. */
    public static Method y(KFunction<?> function) {
        String name;
        int parameterCount;
        Class<?> owner;
        if (function instanceof KProperty.Accessor) {
            KProperty<?> property = ((KProperty.Accessor<?>) function).getProperty();
            owner = ownerClass(property);
            if (function instanceof KMutableProperty.Setter) {
                String propertyName = property.getName();
                name = "set" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
                parameterCount = 1;
            } else if (property instanceof CallableReference) {
                String signature = ((CallableReference) property).getSignature();
                name = signature.substring(0, signature.indexOf('('));
                parameterCount = 0;
            } else {
                return null;
            }
        } else {
            owner = ownerClass(function);
            name = function.getName();
            parameterCount = -1;
        }
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && (parameterCount < 0 || method.getParameterCount() == parameterCount)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static Class<?> ownerClass(Object callable) {
        if (callable instanceof CallableReference) {
            KDeclarationContainer owner = ((CallableReference) callable).getOwner();
            if (owner instanceof ClassBasedDeclarationContainer) {
                return ((ClassBasedDeclarationContainer) owner).getJClass();
            }
        }
        return null;
    }
}
