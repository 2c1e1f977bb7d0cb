// Stand-in for Compose's map of pointer changes by pointer id (w.i_2), outside code that no registry here serves.
package w;

public interface i_2 {
}
