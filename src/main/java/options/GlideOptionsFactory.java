package options;

/**
 * Options of a widget model: 0 for the model-specific cover widgets, 1 for the master one.
 */
public final class GlideOptionsFactory {
    public final int type;

    public GlideOptionsFactory(int type) {
        this.type = type;
    }
}
