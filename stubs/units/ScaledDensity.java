// Stand-in for Compose's density with a font scale converter, outside code that no registry here serves.
package units;

import fontscale.ScaleConverter;

public final class ScaledDensity {
    public final float density;
    public final float fontScale;
    public final ScaleConverter converter;

    public ScaledDensity(float density, float fontScale, ScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }
}
