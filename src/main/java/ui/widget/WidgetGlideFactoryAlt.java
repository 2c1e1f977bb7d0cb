/*
 * Supplies BaseGlideFactory with options from GlideOptionsFactory(1), passing targetClass to the
 * base constructor.
 */
package ui.widget;

import base.BaseGlideFactory;
import options.GlideOptionsFactory;

public final class WidgetGlideFactoryAlt extends BaseGlideFactory {
    @Override
    public final GlideOptionsFactory createOptions() {
        return new GlideOptionsFactory(1);
    }

    public WidgetGlideFactoryAlt(Class targetClass) {
        super(targetClass);
    }
}
