/*
 * Collects text-layout options in public fields, with defaults, and turns them into a StaticLayout
 * in build. Callers set the fields after construction and before build. build may rewrite text,
 * end and alignment, and those changes carry over into any later build.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
   public boolean rtl;
   public CharSequence text;
   public final TextPaint paint;
   public final int width;
   public int end;
   public Layout.Alignment alignment;
   public int maxLines;
   public float spacingAdd;
   public float spacingMult;
   public int hyphenationFrequency;
   public boolean includePad;
   public TextUtils.TruncateAt ellipsize;

   public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
      this.text = text;
      this.paint = paint;
      this.width = width;
      // end starts at the full length and is clamped in build, because single-line ellipsizing can
      // shorten the text.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.maxLines = Integer.MAX_VALUE;
      this.spacingAdd = 0.0F;
      this.spacingMult = 1.0F;
      this.hyphenationFrequency = 1;
      this.includePad = true;
      this.ellipsize = null;
   }

   public final StaticLayout build() {
      if (this.text == null) {
         this.text = "";
      }

      int availableWidth = Math.max(0, this.width);
      CharSequence text = this.text;
      int maxLines = this.maxLines;
      TextPaint paint = this.paint;
      // For a single line the text is first ellipsized to fit availableWidth, so the layout works
      // on the shortened text and end is clamped to its length below.
      if (maxLines == 1) {
         text = TextUtils.ellipsize(text, paint, availableWidth, this.ellipsize);
      }

      int end = this.end = Math.min(text.length(), this.end);
      // Single-line RTL text switches to ALIGN_OPPOSITE, and the change stays in the field for
      // later builds.
      if (this.rtl && this.maxLines == 1) {
         this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, availableWidth);
      builder.setAlignment(this.alignment);
      builder.setIncludePad(this.includePad);
      builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      TextUtils.TruncateAt ellipsize = this.ellipsize;
      if (ellipsize != null) {
         builder.setEllipsize(ellipsize);
      }

      builder.setMaxLines(this.maxLines);
      float spacingAdd = this.spacingAdd;
      // Line spacing is set only when it differs from the defaults of 0 added and 1 times.
      if (spacingAdd != 0.0F || this.spacingMult != 1.0F) {
         builder.setLineSpacing(spacingAdd, this.spacingMult);
      }

      if (this.maxLines > 1) {
         builder.setHyphenationFrequency(this.hyphenationFrequency);
      }

      return builder.build();
   }
}
