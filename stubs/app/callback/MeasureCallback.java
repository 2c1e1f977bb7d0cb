// Stands in for outside code: the Material text helper's font callback; kind tells which helper
// role it serves and owner is the helper it reports to.
package app.callback;

public final class MeasureCallback {
    public final int kind;
    public final Object owner;

    public MeasureCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
