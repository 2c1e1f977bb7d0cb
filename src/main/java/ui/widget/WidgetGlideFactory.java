/*
 * Supplies BaseGlideFactory with options from GlideOptionsFactory(0), passing targetClass to the
 * base constructor.
 */
package ui.widget;

import base.BaseGlideFactory;
import options.GlideOptionsFactory;

public final class WidgetGlideFactory extends BaseGlideFactory {
    @Override
    public final GlideOptionsFactory createOptions() {
        return new GlideOptionsFactory(0);
    }

    public WidgetGlideFactory(Class targetClass) {
        super(targetClass);
    }
}
