/*
 * Mutable holder for one HolderValue, left null by the no-argument constructor.
 */
package app.core.service;

public final class NeckHolder {
    public HolderValue value;

    public NeckHolder(HolderValue value) {
        this.value = value;
    }

    public NeckHolder() {
    }
}
