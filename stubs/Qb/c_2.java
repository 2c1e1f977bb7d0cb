// Stand-in for Qb.c_2, the Kotlin reflection library's type functions under their shrunk name: p replaces a simple type's arguments and attributes (the mask's low bits keep the current ones), q replaces the annotations in attributes, g passes enhancement on from an origin type (no type here is enhanced).
package Qb;

import java.util.List;

import bb.h;

public final class c_2 {

    private c_2() {
    }

    public static z_2 p(z_2 type, List<?> newArguments, h newAttributes, int defaults) {
        if ((defaults & 1) != 0) {
            newArguments = type.f0();
        }
        if ((defaults & 2) != 0) {
            newAttributes = type.t0();
        }
        if (newArguments == type.f0() && newAttributes == type.t0()) {
            return type;
        }
        return new z_2(type.C0(), newArguments, newAttributes, type.isMarkedNullable());
    }

    public static h q(h attributes, h newAnnotations) {
        return newAnnotations;
    }

    public static Z_2 g(Z_2 type, v_2 origin) {
        return type;
    }
}
