// Stand-in for the waiter node of a settable future (androidx.concurrent), outside code that no registry here serves: only named as a parameter type.
package futures;

public final class Waiter {
}
