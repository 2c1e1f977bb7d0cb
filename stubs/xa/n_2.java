// Stand-in for xa.n_2, the Kotlin library's collection functions under their shrunk name: W0 joins the elements to a string, each through the transform when one is given; the mask's low bits ask for the default separator, prefix and postfix.
package xa;

import kotlin.jvm.functions.Function1;

public final class n_2 {

    private n_2() {
    }

    public static String W0(Iterable<?> elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        StringBuilder builder = new StringBuilder(prefix);
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            if (transform instanceof Ka.k_2) {
                builder.append((CharSequence) ((Ka.k_2) transform).p(element));
            } else if (transform instanceof Function1) {
                builder.append((CharSequence) ((Function1) transform).invoke(element));
            } else {
                builder.append(element);
            }
        }
        return builder.append(postfix).toString();
    }
}
