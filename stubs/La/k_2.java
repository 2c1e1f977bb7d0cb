// Stand-in for La.k_2, the Kotlin runtime's base of compiled lambdas under its shrunk name, handed on to kotlin.jvm.internal.Lambda with the number of arguments the lambda takes.
package La;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda<Object> {

    public k_2(int arity) {
        super(arity);
    }
}
