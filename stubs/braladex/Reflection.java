// Stand-in for braladex.Reflection, outside code that no registry here serves: looks up constructors and calls methods by reflection.
package braladex;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {

    /** Throws NoClassDefFoundError or NoSuchMethodError when the class or constructor is missing. */
    public static ConstructorRef getConstructor(String className, Class<?>... parameterTypes) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(className);
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return new ConstructorRef(constructor);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(className + ".<init>");
        }
    }

    /** Calls the named method whose parameter count and types fit the arguments. */
    public static Object callMethod(Object target, String methodName, Object... args) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && fits(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    try {
                        return method.invoke(target, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalAccessError(e.getMessage());
                    } catch (InvocationTargetException e) {
                        throw asError(e.getCause());
                    }
                }
            }
        }
        throw new NoSuchMethodError(target.getClass().getName() + "." + methodName);
    }

    /** A constructor whose newInstance reports failures unchecked. */
    public static final class ConstructorRef {
        private final Constructor<?> constructor;

        ConstructorRef(Constructor<?> constructor) {
            this.constructor = constructor;
        }

        public Object newInstance(Object... args) {
            try {
                return constructor.newInstance(args);
            } catch (InvocationTargetException e) {
                throw asError(e.getCause());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new InstantiationError(e.getMessage());
            }
        }
    }

    /** Failures inside the reflected code reach the caller as errors, as linkage failures do. */
    private static Error asError(Throwable cause) {
        return cause instanceof Error ? (Error) cause : new Error(cause);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
