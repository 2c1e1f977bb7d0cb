// Stand-in for Compose's layout coordinates (i0.i_2), outside code that no registry here serves.
package i0;

public interface i_2 {
}
