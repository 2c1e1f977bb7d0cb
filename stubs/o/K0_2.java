// Stands in for outside code: o.K0_2, the listener of the OneUI app bar's page indicator, told when one of its dots is clicked.
package o;

public interface K0_2 {
}
