package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.core.service.DeferredAction;

/**
 * A click listener that lets one click through and ignores further clicks anywhere in the app for
 * half a second, so a double tap does not open a screen or dialog twice. DeferredAction kind 4
 * lifts the block.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public static boolean clickBlocked;

    @Override
    public void onClick(View view) {
        if (clickBlocked) {
            return;
        }
        clickBlocked = true;
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(4), 500L);
        onSafeClick(view);
    }

    public void onSafeClick(View view) {
    }
}
