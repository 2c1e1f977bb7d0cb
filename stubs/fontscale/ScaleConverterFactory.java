// Stand-in for Compose's FontScaleConverterFactory, outside code that no registry here serves: this stand-in carries no non-linear tables, so every scale falls back to the linear converter.
package fontscale;

public final class ScaleConverterFactory {

    private ScaleConverterFactory() {
    }

    public static ScaleConverter forScale(float fontScale) {
        return null;
    }
}
