// Stand-in for bb.h, the Kotlin reflection library's annotations of a declaration or type under its shrunk name.
package bb;

public interface h extends Iterable<Object> {
    boolean isEmpty();
}
