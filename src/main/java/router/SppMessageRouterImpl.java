package router;

import model.WidgetModel;

/**
 * The buds controller widget's model.
 */
public final class SppMessageRouterImpl implements WidgetModel {
}
