/*
 * Radio button that can tint its button with colors taken from the current theme.
 * setUseMaterialThemeColors either installs a tint list, which is built on first use and then
 * cached, or clears the tint. onAttachedToWindow applies the tint again when the flag is on and no
 * tint list is present.
 */
package app.ui.radio;

import core.AppContext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.resources.AttrIds;

import app.resources2.AttrRes;
import app.res.StyleIds;

public final class MaterialRadioButton extends AppCompatRadioButton {

    public static final int widgetStyle;
    /**
     * Row order must match the colors array in getMaterialThemeColorsTintList: enabled+checked,
     * enabled+unchecked, disabled+checked, disabled+unchecked; a negated attribute means that
     * state is absent.
     */
    public static final int[][] enabledStates;

    static {
        widgetStyle = StyleIds.Widget_MaterialComponents_CompoundButton_RadioButton;
        enabledStates = new int[][]{
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked}
        };
    }

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    /**
     * Mixes each color over colorSurface with AppContext.layerColor: full colorControlActivated
     * when enabled and checked, colorOnSurface at 0.54 when enabled and unchecked, and at 0.38 for
     * both disabled rows. The list is built once and reused afterwards.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            final int[] colors = new int[4];
            final int colorControlActivated = AppContext.resolveColor(this, AttrIds.colorControlActivated);
            final int colorOnSurface = AppContext.resolveColor(this, AttrRes.colorOnSurface);
            final int colorSurface = AppContext.resolveColor(this, AttrRes.colorSurface);

            colors[0] = AppContext.layerColor(colorSurface, 1.0F, colorControlActivated);
            colors[1] = AppContext.layerColor(colorSurface, 0.54F, colorOnSurface);
            colors[2] = AppContext.layerColor(colorSurface, 0.38F, colorOnSurface);
            colors[3] = AppContext.layerColor(colorSurface, 0.38F, colorOnSurface);

            materialTintList = new ColorStateList(enabledStates, colors);
        }

        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint list that is already set is left in place; the theme tint is applied only when
        // the flag is on and the current tint list is null.
        if (useMaterialThemeColors
                && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * useMaterialThemeColors starts false, so no theme tint is applied until the setter is called
     * with true.
     */
    public MaterialRadioButton(final @NonNull Context context,
                               final @Nullable AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Passing false clears whatever tint list is set, not only the theme one.
            setButtonTintList(null);
        }
    }
}
