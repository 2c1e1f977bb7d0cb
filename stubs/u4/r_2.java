// Stand-in for Glide's model loader (u4.r_2), outside code that no registry here serves.
package u4;

public interface r_2 {
}
