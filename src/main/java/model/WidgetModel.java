package model;

/**
 * What a widget provider hands out as its model.
 */
public interface WidgetModel {
}
