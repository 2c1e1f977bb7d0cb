// Stand-in for com.google.android.material.snackbar.SnackbarManager, outside code that no registry here serves: keeps which snackbar is on screen and which one waits to be shown next.
package com.google.android.material.snackbar;

public final class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public final Object lock = new Object();
    private Callback current;
    private Callback next;

    public interface Callback {
        void dismiss(int event);
    }

    private SnackbarManager() {
    }

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public boolean isCurrentOrNext(Callback callback) {
        return callback != null && (callback == current || callback == next);
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (current != null && current != callback) {
                next = callback;
            } else {
                current = callback;
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (current == callback) {
                current = next;
                next = null;
            } else if (next == callback) {
                next = null;
            }
        }
    }
}
