// Stand-in for Zb.g_2, the Kotlin reflection library's small set under its shrunk name: a set that keeps the order of insertion.
package Zb;

import java.util.LinkedHashSet;

public final class g_2<T> extends LinkedHashSet<T> {
}
