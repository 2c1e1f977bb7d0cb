package base;

import model.WidgetModel;
import options.GlideOptionsFactory;

/**
 * A widget model bound to its provider class; subclasses give the options.
 */
public abstract class BaseGlideFactory implements WidgetModel {
    public final Class targetClass;

    public BaseGlideFactory(Class targetClass) {
        this.targetClass = targetClass;
    }

    public abstract GlideOptionsFactory createOptions();
}
