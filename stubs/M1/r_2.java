// Stand-in for the widget library's preview kinds (named M1.r_2 in the code), outside code that no registry here serves: b is a preview set up from its parameters, c one set up from a widget's options.
package M1;

public enum r_2 {
    b,
    c
}
