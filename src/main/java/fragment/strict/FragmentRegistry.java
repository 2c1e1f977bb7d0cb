/*
 * Singleton with no instance state, created once in the static initialiser and exposed as
 * INSTANCE.
 */
package fragment.strict;

import java.util.LinkedHashMap;

public final class FragmentRegistry {

    public static final FragmentRegistry INSTANCE;

    static {
        FragmentRegistry fragmentRegistry = new FragmentRegistry();
        new LinkedHashMap<>();
        INSTANCE = fragmentRegistry;
    }
}
