// Stands in for outside code: Material's border drawable of the floating action button (named app.fab.FabBorderDrawable in the code): a round stroke in the border colour, lit at the top and shaded at the end.
package app.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.shape.FabShapeModel;

/**
 * Draws an oval stroke inset by half its width, so it stays inside the bounds. Its five-stop
 * vertical gradient is rebuilt only at draw time, after a bounds change or a new tint colour marks
 * it dirty.
 */
public class FabBorderDrawable extends Drawable {
    public final FabShapeModel shapeModel;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int topOuterColor;
    public int topInnerColor;
    public int endInnerColor;
    public int endOuterColor;
    public float strokeWidth;
    public int strokeColor;
    public ColorStateList borderTint;
    public boolean dirty = true;

    public FabBorderDrawable(FabShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (dirty) {
            strokePaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                    new int[]{topOuterColor, topInnerColor, strokeColor, endInnerColor, endOuterColor},
                    new float[]{0f, 0.25f, 0.5f, 0.75f, 1f}, Shader.TileMode.CLAMP));
            dirty = false;
        }
        float half = strokePaint.getStrokeWidth() / 2f;
        RectF ring = new RectF(bounds);
        ring.inset(half, half);
        canvas.drawOval(ring, strokePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirty = true;
    }

    @Override
    public boolean isStateful() {
        return (borderTint != null && borderTint.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (borderTint != null) {
            int color = borderTint.getColorForState(state, strokeColor);
            if (color != strokeColor) {
                strokeColor = color;
                dirty = true;
                return true;
            }
        }
        return super.onStateChange(state);
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return strokeWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
