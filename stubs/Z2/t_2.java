// Stand-in for the object pool interface (Z2.t_2) that Glide recycles its jobs through, outside code that no registry here serves.
package Z2;

public interface t_2 {
}
