// Stand-in for Glide's listener of released resources (q4.s_2), outside code that no registry here serves.
package q4;

public interface s_2 {
}
