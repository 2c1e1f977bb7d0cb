// Stand-in for Cb.q_2, the key of a module capability in the Kotlin reflection library under its shrunk name; a is the key of the notifier told when a module is no longer valid.
package Cb;

public final class q_2 {
    public static final q_2 a = new q_2("InvalidModuleNotifier");

    private final String name;

    private q_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
