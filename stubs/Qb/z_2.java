// Stand-in for Qb.z_2, the Kotlin reflection library's simple type under its shrunk name: a constructor applied to arguments, with annotations, maybe marked nullable.
package Qb;

import java.util.List;

import bb.h;

/**
 * Its four parts never change; l and t0 return the same attributes, and N0 returns this object
 * when given those same attributes.
 */
public class z_2 extends Z_2 {
    private final J_2 constructor;
    private final List<?> arguments;
    private final h attributes;
    private final boolean markedNullable;

    public z_2(J_2 constructor, List<?> arguments, h attributes, boolean markedNullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.attributes = attributes;
        this.markedNullable = markedNullable;
    }

    @Override
    public J_2 C0() {
        return constructor;
    }

    @Override
    public List<?> f0() {
        return arguments;
    }

    @Override
    public h l() {
        return attributes;
    }

    @Override
    public h t0() {
        return attributes;
    }

    public boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public z_2 N0(h newAttributes) {
        return newAttributes == attributes ? this : new z_2(constructor, arguments, newAttributes, markedNullable);
    }

    @Override
    public String toString() {
        return constructor + (arguments.isEmpty() ? "" : arguments.toString()) + (markedNullable ? "?" : "");
    }
}
