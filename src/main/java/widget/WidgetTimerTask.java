package widget;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

import java.util.TimerTask;

/**
 * Clears what WidgetToastManager shows when its time is up: a cover model's toast text (class and
 * text), a model's dismissed mark (class only) or the announced action text (text only), then
 * has the widget redrawn.
 */
public final class WidgetTimerTask extends TimerTask {
    private final Class<?> target;
    private final String text;

    public WidgetTimerTask(Class<?> target, String text) {
        this.target = target;
        this.text = text;
    }

    public WidgetTimerTask(Class<?> target) {
        this(target, null);
    }

    @Override
    public void run() {
        synchronized (WidgetToastManager.class) {
            if (target == null) {
                if (text != null && text.equals(WidgetToastManager.defaultActionText)) {
                    WidgetToastManager.defaultActionText = null;
                }
            } else if (text != null) {
                if (text.equals(WidgetToastManager.toastTexts.get(target))) {
                    WidgetToastManager.toastTexts.remove(target);
                }
            } else {
                WidgetToastManager.blockedClasses.remove(target);
                WidgetToastManager.toastTexts.remove(target);
            }
        }
        Intent intent = new Intent("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
        intent.setPackage(Application.getContext().getPackageName());
        if (target != null) {
            intent.setClass(Application.getContext(), target);
        }
        Application.getContext().sendBroadcast(intent);
    }
}
