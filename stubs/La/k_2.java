// Stand-in for La.k_2, the Kotlin runtime's base of compiled lambdas under its shrunk name: it only records how many arguments the lambda takes.
package La;

public abstract class k_2 {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
