// Stand-in for the Compose text AnnotatedString (named q0.c_2 in the code), outside code that no registry here serves: the text (t) with its span styles, paragraph styles and annotations (null for none).
package q0;

import java.util.List;

public final class c_2 {
    public final String t;
    public final List<?> u;
    public final List<?> v;
    public final List<?> w;

    public c_2(String text, List<?> spanStyles, List<?> paragraphStyles, List<?> annotations) {
        this.t = text;
        this.u = spanStyles;
        this.v = paragraphStyles;
        this.w = annotations;
    }
}
