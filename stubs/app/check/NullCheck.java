// Stand-in for the Kotlin runtime's null-check helpers under a renamed name, outside code that no registry here serves under this name: the parameter check hands on to kotlin.jvm.internal.Intrinsics.
package app.check;

import kotlin.jvm.internal.Intrinsics;

public final class NullCheck {

    private NullCheck() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
