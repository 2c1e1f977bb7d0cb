package com.samsung.accessory.hearablemgr.core.appwidget.util;

/**
 * Size classes of the buds controller widget, one set for each orientation. MIN_WIDTH types are
 * the narrowest cells of their size; OLD types are for launchers before API 31.
 */
public enum WidgetType {
    LAND_2x1,
    LAND_2x1_MIN_WIDTH,
    LAND_4x1,
    LAND_2x2_MIN_WIDTH,
    LAND_2x2,
    LAND_3x2,
    LAND_4x2,
    LAND_3x1,
    LAND_2x1_OLD,
    LAND_3x1_OLD,
    LAND_4x1_OLD,
    PORT_2x1,
    PORT_2x1_MIN_WIDTH,
    PORT_3x1,
    PORT_4x1,
    PORT_2x2,
    PORT_2x2_MIN_WIDTH,
    PORT_3x2_MIN_WIDTH,
    PORT_3x2,
    PORT_4x2,
    PORT_2x1_OLD,
    PORT_3x1_OLD,
    PORT_4x1_OLD
}
