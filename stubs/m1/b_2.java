// Stand-in for m1.b_2, outside code that no registry here serves: a function that B applies to an m1.a_2 input.
package m1;

public interface b_2 {
    Object B(a_2 input);
}
