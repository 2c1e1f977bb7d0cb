// Stand-in for bc.n_2, the Kotlin library's string functions under their shrunk name: A0 is equals with optional case folding, handed on to kotlin.text.StringsKt.
package bc;

import kotlin.text.StringsKt;

public final class n_2 {

    private n_2() {
    }

    public static boolean A0(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
