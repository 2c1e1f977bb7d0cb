/*
 * Holds a mutable name paired with an on/off flag, set at construction or afterward.
 */
package app.bluetooth.manager;

public final class NamedFlag {
    public boolean enabled;

    public String name;

    public NamedFlag(String str, boolean bool) {
        this.enabled = bool;
        this.name = str;
    }

    public NamedFlag() {
    }
}
