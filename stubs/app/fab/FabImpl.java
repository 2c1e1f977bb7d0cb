// Stands in for outside code: Material's floating action button implementation base (named app.fab.FabImpl in the code): the button, its drawables, the elevation states and the shadow padding.
package app.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.PathInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.holder.ItemClickHolder;
import app.ripple.RippleColorUtil;
import app.shape.FabBackgroundDrawable;
import app.shape.FabShapeModel;

/**
 * Abstract base holding the button, its drawables and its shape; subclasses supply the elevation
 * and the drawable handling. updatePadding asks getPadding, which insets every side by the resting
 * elevation rounded up (2.5 gives 3), and applies that to the button. setRippleColor does nothing
 * until a ripple drawable exists.
 */
public abstract class FabImpl {
    public static final TimeInterpolator INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_STATE = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] RESET_STATE = {android.R.attr.state_enabled};
    public static final int[] DISABLED_STATE = {};

    public final FloatingActionButton fab;
    public final ItemClickHolder holder;
    public FabShapeModel shapeModel = new FabShapeModel();
    public FabBackgroundDrawable background;
    public FabBorderDrawable borderDrawable;
    public Drawable rippleDrawable;
    public Drawable foreground;
    public boolean isPaddingEnabled = true;
    public int maxImageSize;

    public FabImpl(FloatingActionButton fab, ItemClickHolder holder) {
        this.fab = fab;
        this.holder = holder;
    }

    public abstract float getElevation();

    public abstract void initializeBackgroundDrawable(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth);

    public abstract void jumpDrawableToCurrentState();

    public abstract void onCompatShadowChanged();

    public abstract void onDrawableStateChanged(int[] state);

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean shouldAddPadding();

    public abstract void updateFromViewRotation();

    /**
     * Room for the shadow: the resting elevation on every side.
     */
    public void getPadding(Rect rect) {
        int inset = (int) Math.ceil(getElevation());
        rect.set(inset, inset, inset, inset);
    }

    public void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            rippleDrawable.setTintList(RippleColorUtil.toRippleColor(rippleColor));
        }
    }

    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        fab.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
