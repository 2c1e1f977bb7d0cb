// Stand-in for androidx.compose.ui.platform's Android composition locals (named O_2 in the code), outside code that no registry here serves: b is the key (its name) under which a composition provides its Android context.
package androidx.compose.ui.platform;

public final class O_2 {
    public static final Object b = "LocalContext";

    private O_2() {
    }
}
