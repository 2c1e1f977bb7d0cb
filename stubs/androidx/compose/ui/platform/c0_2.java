// Stand-in for androidx.compose.ui.platform's composition locals (named c0_2 in the code), outside code that no registry here serves: the keys (their names) under which a composition provides density (e), font family resolver (h), layout direction (k) and view configuration (p).
package androidx.compose.ui.platform;

public final class c0_2 {
    public static final Object e = "LocalDensity";
    public static final Object h = "LocalFontFamilyResolver";
    public static final Object k = "LocalLayoutDirection";
    public static final Object p = "LocalViewConfiguration";

    private c0_2() {
    }
}
