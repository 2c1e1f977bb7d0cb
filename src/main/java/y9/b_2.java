package y9;

import android.view.View;

import java.lang.reflect.Method;

/**
 * The blur of a view through the platform's SemBlurInfo, reached by reflection: F makes a
 * builder (null where the platform has none), G and H set its background colour and corner
 * radius, E builds it and sets it on the view.
 */
public final class b_2 {

    private static final String BUILDER = "android.view.SemBlurInfo$Builder";

    private b_2() {
    }

    public static Object F() {
        try {
            return Class.forName(BUILDER).getConstructor(Integer.TYPE).newInstance(0);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static void G(int color, Object builder) {
        call(builder, "setBackgroundColor", Integer.TYPE, color);
    }

    public static void H(Object builder, float radius) {
        call(builder, "setBackgroundCornerRadius", Float.TYPE, radius);
    }

    public static void E(View view, Object builder) {
        Object blurInfo = call(builder, "build", null, null);
        if (blurInfo != null) {
            call(view, "semSetBlurInfo", blurInfo.getClass(), blurInfo);
        }
    }

    private static Object call(Object target, String name, Class<?> type, Object value) {
        try {
            if (type == null) {
                return target.getClass().getMethod(name).invoke(target);
            }
            Method method = target.getClass().getMethod(name, type);
            return method.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
