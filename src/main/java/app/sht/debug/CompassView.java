/*
 * Draws one line from the view's centre at currentAngle degrees: 0 points up and the angle grows
 * clockwise. setAngle stores the angle and calls postInvalidate, so it may be called off the UI
 * thread.
 */
package app.sht.debug;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Debug view: a needle pointing at the current yaw.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float currentAngle;

    public CompassView(Context context) {
        super(context);
        paint.setStrokeWidth(8f);
    }

    public void setAngle(float angle) {
        currentAngle = angle;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double rad = Math.toRadians(currentAngle);
        // The radius is 90% of the shorter half side. For a 200x100 view, cx is 100, cy is 50 and
        // r is 45; at 90 degrees the line ends at (145, 50).
        float r = Math.min(cx, cy) * 0.9f;
        // y is subtracted because screen y grows downward, so angle 0 points up.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(rad)), cy - (float) (r * Math.cos(rad)), paint);
    }
}
