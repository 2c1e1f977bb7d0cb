// Stand-in for Compose's internal pointer event (D9.a_2), outside code that no registry here serves.
package D9;

public interface a_2 {
}
