// Stand-in for a compiler library's annotated element (named annotated.AnnotationHolder in the code), outside code that no registry here serves: a declaration with its annotations.
package annotated;

import java.util.List;

public interface AnnotationHolder {
    List<Object> annotations();
}
