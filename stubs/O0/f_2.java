// Stand-in for O0.f_2 (androidx CoordinatorLayout's LayoutParams), outside code that no registry here serves: frame layout params whose behavior a is made from the child's layout_behavior attribute (a class name, or one starting with '.' in the app's package).
package O0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout.LayoutParams {
    public c_2 a;

    public f_2(int width, int height) {
        super(width, height);
    }

    public f_2(FrameLayout.LayoutParams source) {
        super(source);
        if (source instanceof f_2) {
            a = ((f_2) source).a;
        }
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                String name = resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
                a = newBehavior(context, attrs, name);
            }
        }
    }

    private static c_2 newBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<? extends c_2> type = Class.forName(className, false, context.getClassLoader()).asSubclass(c_2.class);
            try {
                return type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }
}
