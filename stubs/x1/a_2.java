// Stand-in for Glance's Action (named x1.a_2 in the code), outside code that no registry here serves: what a widget runs when it is clicked.
package x1;

public interface a_2 {
}
