// Stand-in for a no-argument callback of the posture library (J9.a_2), outside code that no registry here serves.
package J9;

public interface a_2 {
    void c();
}
