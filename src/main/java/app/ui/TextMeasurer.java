/*
 * Measures text width with its own TextPaint and caches the result, holding its StateProvider
 * owner only weakly.
 */
package app.ui;

import android.text.TextPaint;

import app.callback.MeasureCallback;
import app.textstyle.TextTarget;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
   public float width;
   public TextTarget target;
   public final TextPaint paint = new TextPaint(1);
   public final MeasureCallback callback = new MeasureCallback(1, this);
   public boolean dirty = true;
   public WeakReference owner = new WeakReference((Object)null);

   public TextMeasurer(StateProvider owner) {
      this.owner = new WeakReference(owner);
   }

   public final float measureWidth(String text) {
      // While dirty is false the cached width comes back whatever text is passed; a new
      // measurement happens only after dirty is set true again, and null text measures 0.
      if (!this.dirty) {
         return this.width;
      }

      TextPaint paint = this.paint;
      this.width = text == null ? 0.0F : paint.measureText((CharSequence)text, 0, text.length());
      if (text != null) {
         Math.abs(paint.getFontMetrics().ascent);
      }

      this.dirty = false;
      return this.width;
   }
}
