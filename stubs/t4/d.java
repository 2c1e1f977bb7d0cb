// Stand-in for Glide's executor of loading work (t4.d), outside code that no registry here serves.
package t4;

public class d {
}
