// Stand-in for Glide's pool factory (K4.a_2), outside code that no registry here serves: s makes a new pooled object.
package K4;

public interface a_2 {
    Object s();
}
