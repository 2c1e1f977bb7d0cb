// Stand-in for Compose's focus composition locals (named keys.LocalKeys in the code), outside code that no registry here serves.
package keys;

public final class LocalKeys {
    public static final Object focusKey = new Object();
}
