// Stand-in for gb.c_2, the Kotlin reflection library's functions on Java classes under their shrunk name: a gives the class id of a class (nested classes under their outer class).
package gb;

import zb.b_2;

public final class c_2 {

    private c_2() {
    }

    public static b_2 a(Class<?> klass) {
        if (klass.isPrimitive()) {
            throw new IllegalArgumentException("Can't compute ClassId for primitive type: " + klass);
        }
        if (klass.isArray()) {
            throw new IllegalArgumentException("Can't compute ClassId for array type: " + klass);
        }
        Class<?> outer = klass.getDeclaringClass();
        if (outer != null && !klass.getSimpleName().isEmpty()) {
            b_2 outerId = a(outer);
            return new b_2(outerId.h(), new zb.c_2(outerId.i() + "." + klass.getSimpleName()));
        }
        String name = klass.getName();
        int dot = name.lastIndexOf('.');
        return new b_2(new zb.c_2(dot < 0 ? "" : name.substring(0, dot)), new zb.c_2(name.substring(dot + 1)));
    }
}
