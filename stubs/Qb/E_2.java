// Stand-in for Qb.E_2, the Kotlin reflection library's star projection for a type parameter under its shrunk name; its type is the parameter's first upper bound.
package Qb;

import ab.U_2;

public class E_2 implements N_2 {
    private final U_2 typeParameter;

    public E_2(U_2 typeParameter) {
        this.typeParameter = typeParameter;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public v_2 b() {
        return typeParameter.getUpperBounds().get(0);
    }
}
