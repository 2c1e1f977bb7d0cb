// Stand-in for Compose's LinearFontScaleConverter, outside code that no registry here serves: sp times the font scale.
package units;

import fontscale.ScaleConverter;

public final class LinearScaleConverter implements ScaleConverter {
    public final float fontScale;

    public LinearScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }
}
