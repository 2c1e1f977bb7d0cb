// Stand-in for the Compose runtime's mutable state (named E.f0_2 in the code), outside code that no registry here serves: holds a value and takes a new one when its policy calls the two different.
package E;

public final class f0_2 {
    private Object value;
    private final U_2 policy;

    public f0_2(Object value, U_2 policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (!policy.a(value, newValue)) {
            value = newValue;
        }
    }
}
