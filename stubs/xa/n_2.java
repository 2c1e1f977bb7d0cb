// Stand-in for xa.n_2, the Kotlin library's collection functions under their shrunk name: W0 joins the elements to a string, each through the transform when one is given, handed on to kotlin.collections.CollectionsKt; the mask's low bits ask for the default separator, prefix and postfix.
package xa;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class n_2 {

    private n_2() {
    }

    @SuppressWarnings("unchecked")
    public static String W0(Iterable<?> elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaults) {
        Function1<Object, CharSequence> each = null;
        if (transform instanceof Ka.k_2) {
            Ka.k_2<Object, ?> function = (Ka.k_2<Object, ?>) transform;
            each = element -> (CharSequence) function.p(element);
        } else if (transform instanceof Function1) {
            each = (Function1<Object, CharSequence>) transform;
        }
        return CollectionsKt.joinToString((Iterable<Object>) elements,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...", each);
    }
}
