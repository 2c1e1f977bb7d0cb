/*
 * One-shot watchdog thread: after start() it sleeps 7000 ms, then runs the given task unless
 * cancelled was set in the meantime. Interrupting it during the sleep ends it without running the
 * task.
 */
package app.core.service;

import android.util.Log;

import app.setupwizard.MessageTask;
import app.bluetooth.manager.AppUtils;
import strings.StringUtil;

public final class TimeoutThread extends Thread {

    public boolean cancelled;
    public final long timeoutMillis;
    public final Runnable onTimeout;
    public final String tag;

    public TimeoutThread(MessageTask onTimeout) {
        this.timeoutMillis = 7000L;
        this.onTimeout = onTimeout;
        // Hex of this thread's hash code, prefixed to each log line to tell instances apart.
        String hexString = Integer.toHexString(hashCode());
        this.tag = hexString;
    }

    public final String formatMessage(String message) {
        return StringUtil.appendAndBuild(AppUtils.appendAll(new StringBuilder("["), this.tag, "] "), message);
    }

    @Override
    public final void run() {
        com.bumptech.glide.e_2.s("Zenith_TimeoutThread", formatMessage("run()"));
        try {
            Thread.sleep(this.timeoutMillis);
            // cancelled is only checked after the full sleep, so setting it alone does not end the
            // thread early; an interrupt does.
            if (!cancelled) {
                Log.e("Zenith_TimeoutThread", formatMessage("timeout()"));
                onTimeout.run();
            } else {
                Log.w("Zenith_TimeoutThread", formatMessage("run() : cancelled"));
            }
        } catch (InterruptedException e) {
            Log.w("Zenith_TimeoutThread", formatMessage("run() : Interrupted"));
        }
        com.bumptech.glide.e_2.s("Zenith_TimeoutThread", formatMessage("run()_end"));
    }
}
