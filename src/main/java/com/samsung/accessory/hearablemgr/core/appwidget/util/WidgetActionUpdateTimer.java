package com.samsung.accessory.hearablemgr.core.appwidget.util;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Debounces widget refreshes: each overload cancels its own pending task and restarts a 2-second
 * delay on one shared Timer thread.
 */
public class WidgetActionUpdateTimer {
    private static final String TAG = "Zenith_WidgetActionUpdateTimer";

    private static final int UPDATE_MILLIS = 2 * 1000;
    private static final Timer timer = new Timer();
    private static TimerTask timerTask;
    private static TimerTask classTimerTask;
    private static String action;
    private static final HashMap<Class<?>, String> actionMap = new HashMap<>();

    public static synchronized void action(String action) {
        WidgetActionUpdateTimer.action = action;

        // Restart the delayed widget refresh; only the latest pending action is kept
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (WidgetActionUpdateTimer.class) {
                    Log.d(TAG, "run() " + WidgetActionUpdateTimer.action);
                    // The action is cleared before the refresh, so getAction() already returns null
                    // while providers redraw.
                    WidgetActionUpdateTimer.action = null;
                }
                WidgetUtil.updateWidgetProvider(Application.getContext());
            }
        };
        timer.schedule(timerTask, UPDATE_MILLIS);
    }

    public static synchronized void action(final Class<?> cls, final String action) {
        actionMap.put(cls, action);

        // Uses its own task, so a refresh pending from action(String) is not cancelled
        // by this overload.
        if (classTimerTask != null) {
            classTimerTask.cancel();
        }
        classTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "run() " + action);
                // Only this class's entry is cleared, and only that provider is refreshed.
                synchronized (WidgetActionUpdateTimer.class) {
                    actionMap.put(cls, null);
                }
                WidgetUtil.updateWidgetProvider(Application.getContext(), cls);
            }
        };
        timer.schedule(classTimerTask, UPDATE_MILLIS);
    }

    public static synchronized String getAction() {
        return action;
    }

    public static synchronized String getAction(Class<?> cls) {
        try {
            return actionMap.get(cls);
        } catch (NullPointerException ignored) {
        }
        return null;
    }
}
