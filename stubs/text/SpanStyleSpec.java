// Stand-in for a text library's span style (named text.SpanStyleSpec in the code), outside code that no registry here serves: the character attributes of a text style; null or NaN values are not set.
package text;

import android.os.LocaleList;

import drawing.DrawStyles;
import font.FontFamilySpec;
import font.FontStyleSpec;
import font.FontSynthesisSpec;
import font.FontWeightSpec;
import graphics.ShadowSpec;
import textstyle.BaselineShiftSpec;
import textstyle.DecorationSpec;
import textstyle.GeometricTransform;
import textstyle.TextForeground;

/**
 * Holds a text style's character attributes in fifteen final fields that the constructor sets as
 * given, with no checks, defaults or merging; TextStyleSpec.DEFAULT marks unset ones with NaN
 * sizes, null parts and graphics.ColorValues.UNSPECIFIED background.
 */
public final class SpanStyleSpec {
    public final TextForeground foreground;
    public final float fontSize;
    public final FontWeightSpec fontWeight;
    public final FontStyleSpec fontStyle;
    public final FontSynthesisSpec fontSynthesis;
    public final FontFamilySpec fontFamily;
    public final String fontFeatureSettings;
    public final float letterSpacing;
    public final BaselineShiftSpec baselineShift;
    public final GeometricTransform geometricTransform;
    public final LocaleList localeList;
    public final long background;
    public final DecorationSpec decoration;
    public final ShadowSpec shadow;
    public final DrawStyles drawStyle;

    public SpanStyleSpec(TextForeground foreground, float fontSize, FontWeightSpec fontWeight, FontStyleSpec fontStyle,
            FontSynthesisSpec fontSynthesis, FontFamilySpec fontFamily, String fontFeatureSettings, float letterSpacing,
            BaselineShiftSpec baselineShift, GeometricTransform geometricTransform, LocaleList localeList, long background,
            DecorationSpec decoration, ShadowSpec shadow, DrawStyles drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.geometricTransform = geometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.decoration = decoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }
}
