package app.sht.debug;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Debug overlay with the compass and a text line; its handler is ComponentHandler kind 9.
 */
public class CompassWindow {
    public Context context;
    public Handler handler;
    public WindowManager windowManager;
    public LinearLayout layout;
    public WindowManager.LayoutParams layoutParams;
    public CompassView compassView;
    public TextView textView;
    public int lastTouchX;
    public int lastTouchY;
    public int windowX;
    public int windowY;
    public boolean isShown;
    public boolean isDragging;
}
