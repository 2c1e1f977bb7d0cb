// Stand-in for com.samsung.scsp.framework.core.SContext, outside code that no registry here serves: the cloud library's hold on the application context.
package com.samsung.scsp.framework.core;

import android.content.Context;

public class SContext {

    private Context context;
    private final Context source;

    public SContext(Context source) {
        this.source = source;
    }

    /** Keeps the application context of the source and hands it back. */
    public static Object initialize(SContext sContext) {
        synchronized (sContext) {
            if (sContext.context == null && sContext.source != null) {
                Context app = sContext.source.getApplicationContext();
                sContext.context = app != null ? app : sContext.source;
            }
            return sContext.context;
        }
    }
}
