// Stand-in for the Compose semantics modifier helpers (named o0.h in the code), outside code that no registry here serves: a is the count of semantics ids given out so far.
package o0;

import java.util.concurrent.atomic.AtomicInteger;

public final class h {
    public static final AtomicInteger a = new AtomicInteger();

    private h() {
    }
}
