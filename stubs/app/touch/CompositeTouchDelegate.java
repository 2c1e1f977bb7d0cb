// Stand-in for the OneUI touch-target delegate (outside code that no registry here serves): one TouchDelegate on a parent view that widens the touch area of several children, each by its own insets.
package app.touch;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CompositeTouchDelegate extends TouchDelegate {
    public static final int STABILITY = 0;

    private final View anchor;
    private final List<TouchDelegate> delegates = new ArrayList<>();
    private final List<Rect> areas = new ArrayList<>();

    public CompositeTouchDelegate(View anchor) {
        super(new Rect(), anchor);
        this.anchor = anchor;
    }

    public void addDelegate(View view, Insets extra) {
        Rect area = new Rect();
        view.getDrawingRect(area);
        if (anchor instanceof ViewGroup && view != anchor) {
            ((ViewGroup) anchor).offsetDescendantRectToMyCoords(view, area);
        }
        area.left -= extra.left;
        area.top -= extra.top;
        area.right += extra.right;
        area.bottom += extra.bottom;
        areas.add(area);
        delegates.add(new TouchDelegate(area, view));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < delegates.size(); i++) {
            if (areas.get(i).contains((int) event.getX(), (int) event.getY()) || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                if (delegates.get(i).onTouchEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
