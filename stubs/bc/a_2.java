// Stand-in for bc.a_2, the Kotlin library's charsets under their shrunk name: a is UTF-8.
package bc;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
