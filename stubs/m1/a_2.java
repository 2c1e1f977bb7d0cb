// Stand-in for m1.a_2, outside code that no registry here serves: the input that an m1.b_2 function is applied to.
package m1;

public interface a_2 {
}
