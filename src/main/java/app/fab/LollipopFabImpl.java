/*
 * Implements the floating action button's background, padding and elevation using the platform's
 * native elevation and ripples, on top of FabImpl's shared fields. initializeBackgroundDrawable
 * builds the tinted shape background, places an optional border layer under it, and wraps the
 * result in a RippleDrawable used as the foreground. Elevation comes from a StateListAnimator
 * rebuilt in onElevationsChanged. Padding comes either from FabImpl or from the gap between the
 * button size and maxImageSize.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.holder.ItemClickHolder;
import app.res.ColorResources;
import app.ripple.RippleColorUtil;
import app.shape.FabBackgroundDrawable;
import app.shape.FabShapeModel;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopFabImpl extends FabImpl
{
    public StateListAnimator shadowAnimator;

    public LollipopFabImpl(FloatingActionButton floatingActionButton, ItemClickHolder itemClickHolder) {
        super(floatingActionButton, itemClickHolder);
    }

    @Override
    public final float getElevation() {
        return this.fab.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // When the button's D flag is set, FabImpl computes the padding. Otherwise padding only
        // fills the gap up to maxImageSize.
        if (((FloatingActionButton) this.holder.button).D) {
            super.getPadding(rect);
        } else if (this.isPaddingEnabled && this.fab.getSizeDimension() < this.maxImageSize) {
            // For example, maxImageSize 56 and size 40 give 8 on every side. An odd gap is
            // truncated, so 57 and 40 also give 8.
            int sizeDimension = (this.maxImageSize - this.fab.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void initializeBackgroundDrawable(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        FabBorderDrawable fabBorderDrawable;
        Drawable drawable;
        // shapeModel must already be set, or requireNonNull throws. The background is created
        // first because the border layer is stacked under it.
        FabBackgroundDrawable shapeDrawable = createShapeDrawable();
        this.background = shapeDrawable;
        shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.background.setTintMode(mode);
        }
        FabBackgroundDrawable fabBackgroundDrawable = this.background;
        View view = this.fab;
        fabBackgroundDrawable.initializeWithContext(view.getContext());
        // A positive width adds a border drawable. Zero or a negative width skips it and clears
        // any earlier border.
        if (i > 0) {
            Context context = view.getContext();
            FabShapeModel fabShapeModel = this.shapeModel;
            Objects.requireNonNull(fabShapeModel);
            FabBorderDrawable fabBorderDrawable2 = new FabBorderDrawable(fabShapeModel);
            int color = context.getColor(ColorResources.design_fab_stroke_top_outer_color);
            int color2 = context.getColor(ColorResources.design_fab_stroke_top_inner_color);
            int color3 = context.getColor(ColorResources.design_fab_stroke_end_inner_color);
            int color4 = context.getColor(ColorResources.design_fab_stroke_end_outer_color);
            fabBorderDrawable2.topOuterColor = color;
            fabBorderDrawable2.topInnerColor = color2;
            fabBorderDrawable2.endInnerColor = color3;
            fabBorderDrawable2.endOuterColor = color4;
            float f2 = i;
            if (fabBorderDrawable2.strokeWidth != f2) {
                fabBorderDrawable2.strokeWidth = f2;
                // The paint stroke is 1.3333 times the width: width 3 gives a stroke of about 4.
                fabBorderDrawable2.strokePaint.setStrokeWidth(1.3333f * f2);
                fabBorderDrawable2.dirty = true;
                fabBorderDrawable2.invalidateSelf();
            }
            // The border colour is taken from the tint for the drawable's current state, with the
            // previous colour as the fallback. A null tint leaves the colour unchanged.
            if (colorStateList != null) {
                fabBorderDrawable2.strokeColor = colorStateList.getColorForState(fabBorderDrawable2.getState(), fabBorderDrawable2.strokeColor);
            }
            fabBorderDrawable2.borderTint = colorStateList;
            fabBorderDrawable2.dirty = true;
            fabBorderDrawable2.invalidateSelf();
            this.borderDrawable = fabBorderDrawable2;
            fabBorderDrawable = this.borderDrawable;
            Objects.requireNonNull(fabBorderDrawable);
            FabBackgroundDrawable fabBackgroundDrawable2 = this.background;
            Objects.requireNonNull(fabBackgroundDrawable2);
            // The border is the lower layer, so the background is drawn over it.
            drawable = new LayerDrawable(new Drawable[]{fabBorderDrawable, fabBackgroundDrawable2});
        } else {
            this.borderDrawable = null;
            drawable = this.background;
        }
        ColorStateList rippleColor = RippleColorUtil.toRippleColor(colorStateList2);
        // With a null mask, the ripple is masked by the content drawable.
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, drawable, null);
        this.rippleDrawable = rippleDrawable;
        this.foreground = rippleDrawable;
    }

    @Override
    public final void jumpDrawableToCurrentState() {
    }

    @Override
    public final void onCompatShadowChanged() {
        // getPadding reads the button's D flag, so the padding is recomputed.
        updatePadding();
    }

    @Override
    public final void onDrawableStateChanged(int[] iArr) {
    }

    @Override
    public final void onElevationsChanged(float f, float f2, float f3) {
        View view = this.fab;
        // The animator is rebuilt only while the view still uses the one this class installed, so
        // an animator set elsewhere is left alone. Because shadowAnimator starts as null, the
        // first build happens only if the view's animator is also null.
        if (view.getStateListAnimator() == this.shadowAnimator) {
            // The first matching state wins. Pressed, with translationZ f3, is checked before
            // focused, hovered and plain enabled, which all use f2.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet createElevationAnimator = createElevationAnimator(f, f3);
            stateListAnimator.addState(FabImpl.PRESSED_STATE, createElevationAnimator);
            AnimatorSet createElevationAnimator2 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FabImpl.FOCUSED_STATE, createElevationAnimator2);
            AnimatorSet createElevationAnimator3 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FabImpl.HOVERED_STATE, createElevationAnimator3);
            AnimatorSet createElevationAnimator4 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FabImpl.ENABLED_STATE, createElevationAnimator4);
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // The reset state sets elevation at once, then eases translationZ back to 0 over 100
            // ms, one step after the other.
            arrayList.add(ObjectAnimator.ofFloat(view, "elevation", f).setDuration(0L));
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FabImpl.INTERPOLATOR);
            stateListAnimator.addState(FabImpl.RESET_STATE, animatorSet);
            // When disabled, both elevation and translationZ drop to 0.
            AnimatorSet createElevationAnimator5 = createElevationAnimator(0.0f, 0.0f);
            stateListAnimator.addState(FabImpl.DISABLED_STATE, createElevationAnimator5);
            this.shadowAnimator = stateListAnimator;
            view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // Only a RippleDrawable can be recoloured in place. Anything else is passed to the base
        // implementation.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleColorUtil.toRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // True in exactly the cases where getPadding does not take its all-zero branch.
        return ((FloatingActionButton) this.holder.button).D || (this.isPaddingEnabled && this.fab.getSizeDimension() < this.maxImageSize);
    }

    @Override
    public final void updateFromViewRotation() {
    }

    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.fab;
        // Elevation jumps to f immediately while translationZ animates to f2 over 100 ms, and both
        // start together.
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(FabImpl.INTERPOLATOR);
        return animatorSet;
    }

    public final FabBackgroundDrawable createShapeDrawable() {
        FabShapeModel fabShapeModel = this.shapeModel;
        Objects.requireNonNull(fabShapeModel);
        // Returns a FabBackgroundCompat typed as FabBackgroundDrawable. shapeModel must be set
        // first.
        return new FabBackgroundCompat(fabShapeModel);
    }
}
