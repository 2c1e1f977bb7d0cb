package widget;

import java.util.HashMap;
import java.util.Timer;

/**
 * Short messages the widgets show in their action text, and the cover widgets' toast texts and
 * dismissed models, each cleared again by a WidgetTimerTask.
 */
public final class WidgetToastManager {
    public static final Timer timer = new Timer();
    public static final HashMap<Class<?>, String> toastTexts = new HashMap<>();
    public static final HashMap<Class<?>, String> blockedClasses = new HashMap<>();
    public static String defaultActionText;
    public static WidgetTimerTask toastTask;
    public static WidgetTimerTask dismissTask;
    public static WidgetTimerTask announceTask;

    private WidgetToastManager() {
    }

    /**
     * The open-phone text of a cover model: its toast text, unless the model was dismissed.
     */
    public static synchronized String getOpenPhoneText(Class<?> cls) {
        if (blockedClasses.containsKey(cls)) {
            return null;
        }
        return toastTexts.get(cls);
    }

    /**
     * Shows text as the widgets' action text for 2000 ms.
     */
    public static synchronized void announce(String text) {
        defaultActionText = text;
        if (announceTask != null) {
            announceTask.cancel();
        }
        announceTask = new WidgetTimerTask(null, text);
        timer.schedule(announceTask, 2000L);
    }
}
