/*
 * Static copies of six theme attribute ids taken from R.attr, so other code can refer to these
 * attributes through this class.
 */
package app.resources2;

import com.samsung.accessory.hearablemgr.R;

public abstract class AttrRes {
    public static int colorControlActivated = R.attr.colorControlActivated;
    public static int colorOnSurface = R.attr.colorOnSurface;
    public static int colorSurface = R.attr.colorSurface;
    public static int materialThemeOverlay = R.attr.materialThemeOverlay;
    public static int textAppearanceLineHeightEnabled = R.attr.textAppearanceLineHeightEnabled;
    public static int theme = R.attr.theme;
}
