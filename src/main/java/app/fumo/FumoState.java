package app.fumo;

/**
 * The state of a firmware update shared between its steps: modified is set while the earbuds'
 * system scope is being scanned, and a scan that is still open after its wait counts as a
 * modified system.
 */
public final class FumoState {
    public static final FumoState INSTANCE = new FumoState();

    public volatile boolean modified;

    private FumoState() {
    }
}
