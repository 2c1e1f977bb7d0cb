// Stands in for outside code: Material's shape drawable behind the floating action button (named app.shape.FabBackgroundDrawable in the code): a round fill in the tint colour for the current state.
package app.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class FabBackgroundDrawable extends Drawable {
    public final FabShapeModel shapeModel;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList tint;

    public FabBackgroundDrawable(FabShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        fillPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Material uses the context for its elevation overlay in dark themes; this stand-in draws no
     * overlay.
     */
    public void initializeWithContext(Context context) {
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return tint != null && tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = tint != null ? tint.getColorForState(state, tint.getDefaultColor()) : Color.TRANSPARENT;
        if (color == fillPaint.getColor()) {
            return false;
        }
        fillPaint.setColor(color);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(new RectF(getBounds()), fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
