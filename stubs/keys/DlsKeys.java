// Stands in for outside code: the analytics SDK's request signing key (named keys.DlsKeys in the code); no key is held here.
package keys;

public final class DlsKeys {
    public static final String salt = "";

    private DlsKeys() {
    }
}
