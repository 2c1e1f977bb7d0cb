/*
 * Immutable value holding a required encoding name; equality, hash and text use only that name.
 */
package app.messaging;

import java.util.Objects;

import app.bluetooth.manager.AppUtils;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        Objects.requireNonNull(str, "name is null");
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, which matches equals; a null name is already rejected at
        // construction.
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public String toString() {
        return AppUtils.appendAll(new StringBuilder("Encoding{name=\""), this.name, "\"}").toString();
    }
}
