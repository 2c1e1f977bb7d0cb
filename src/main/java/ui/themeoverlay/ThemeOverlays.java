/*
 * Wraps a view's context in the theme overlay named by its attributes, then reapplies the view's
 * own theme attribute on top so that it wins over the overlay.
 */
package ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.AttrIds;

import themes.ThemeWrapper;

import app.resources2.AttrRes;

public abstract class ThemeOverlays {
   // 16842752 is android.R.attr.theme
   public static final int[] THEME_ATTRS = new int[]{16842752, AttrIds.theme};
   public static final int[] OVERLAY_ATTRS = new int[]{AttrRes.materialThemeOverlay};

   // Wraps the context in the overlay theme from the attributes, unless it already carries that overlay.
   public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      // The overlay id is read with the default style, so it may come from a style; 0 means none
      // and the context is returned unchanged.
      TypedArray overlayArray = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      int overlayId = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      boolean alreadyWrapped;
      // Stops the same overlay being stacked twice when an already wrapped context is passed back
      // in.
      if(context instanceof ThemeWrapper && ((ThemeWrapper)context).themeResource == overlayId) {
         alreadyWrapped = true;
      } else {
         alreadyWrapped = false;
      }

      if(overlayId != 0 && !alreadyWrapped) {
         ThemeWrapper themed = new ThemeWrapper(context, overlayId);
         // Only the attribute set is read here; android:theme wins, the library theme is the
         // fallback, and applyStyle with force true overrides the overlay values.
         TypedArray themeArray = context.obtainStyledAttributes(set, THEME_ATTRS);
         // the style parameters are reused for the android and the library theme ids
         defStyleRes = themeArray.getResourceId(0, 0);
         defStyleAttr = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         if(defStyleRes == 0) {
            defStyleRes = defStyleAttr;
         }

         if(defStyleRes != 0) {
            themed.getTheme().applyStyle(defStyleRes, true);
         }

         context = themed;
      }

      return context;
   }
}
