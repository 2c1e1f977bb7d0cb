// Stand-in for La.u_2, the Kotlin runtime's reflection factory under its shrunk name: a is the factory and b gives the reflected class of a Java class, named as kotlin.jvm.internal.Reflection names it.
package La;

import Ra.c_2;

import kotlin.jvm.internal.Reflection;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    public c_2 b(Class<?> jClass) {
        return new ClassReference(jClass);
    }

    private static final class ClassReference implements c_2 {
        private final Class<?> jClass;

        ClassReference(Class<?> jClass) {
            this.jClass = jClass;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ClassReference && ((ClassReference) other).jClass == jClass;
        }

        @Override
        public int hashCode() {
            return jClass.hashCode();
        }

        @Override
        public String toString() {
            return Reflection.getOrCreateKotlinClass(jClass).toString();
        }
    }
}
