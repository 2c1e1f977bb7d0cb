package app.sht.core;

/**
 * The spatial head tracking library as the service holds it: whether this phone supports it, and
 * the core that does the work.
 */
public class ShtCore {
    public final boolean supported;
    public final ShtCoreImpl impl;

    public ShtCore(boolean supported, ShtCoreImpl impl) {
        this.supported = supported;
        this.impl = impl;
    }
}
