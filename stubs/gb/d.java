// Stand-in for gb.d, the Kotlin reflection library's view of a Java annotation under its shrunk name; a is the annotation.
package gb;

import java.lang.annotation.Annotation;

public class d {
    public final Annotation a;

    public d(Object annotation) {
        this.a = (Annotation) annotation;
    }
}
