// Stand-in for Glide's listener of finished engine jobs (q4.q_2), outside code that no registry here serves.
package q4;

public interface q_2 {
}
