package platform;

import java.lang.reflect.Method;

import app.zenith.ZenithHelper;

/**
 * Calls a public method found by name; null when the class or method is not there.
 */
public final class ReflectionHelper {

    public static Object invokeStatic(String className, String methodName) {
        Method method = ZenithHelper.findPublicMethodByName(className, methodName);
        return method != null ? ZenithHelper.invokeMethod(null, method) : null;
    }

    public static Object invoke(Object target, String methodName, Object[] args) {
        if (target == null) {
            return null;
        }
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        Method method = ZenithHelper.findPublicMethod(target.getClass(), methodName, types);
        return method != null ? ZenithHelper.invokeMethod(target, method, args) : null;
    }
}
