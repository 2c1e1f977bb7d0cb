// Stand-in for a library type (named Z5.t_2 in the code), outside code that no registry here serves: only named as a parameter type.
package Z5;

public final class t_2 {
}
