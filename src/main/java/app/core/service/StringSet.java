package app.core.service;

import java.util.HashSet;

/**
 * Region lists of the automatic-update agreement: kind 2 holds the regions shown no device
 * auto-update box, kind 3 the regions where that box starts unchecked.
 */
public final class StringSet extends HashSet<String> {
    public StringSet(int kind) {
        if (kind == 2) {
            add("CN");
        }
    }
}
