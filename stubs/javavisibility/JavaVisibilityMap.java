// Stand-in for the Kotlin reflection library's table of visibilities (named javavisibility.JavaVisibilityMap in the code), outside code that no registry here serves: each plain visibility with its descriptor visibility.
package javavisibility;

import descriptors.JavaVisibilityKey;
import descriptors.VisibilityInfo;

import java.util.HashMap;
import java.util.Map;

public final class JavaVisibilityMap {
    public static final Map<JavaVisibilityKey, VisibilityInfo> mapping = new HashMap<>();

    static {
        for (JavaVisibilityKey key : new JavaVisibilityKey[]{JavaVisibilityKey.PUBLIC, JavaVisibilityKey.PROTECTED, JavaVisibilityKey.INTERNAL, JavaVisibilityKey.PRIVATE}) {
            mapping.put(key, new VisibilityInfo(key));
        }
    }

    private JavaVisibilityMap() {
    }
}
