// Stand-in for Compose's ScaleFactor constants (named scaling.ScaleFactors in the code), outside code that no registry here serves: UNSPECIFIED packs two NaN floats.
package scaling;

public final class ScaleFactors {
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;
    public static int stable;

    private ScaleFactors() {
    }
}
