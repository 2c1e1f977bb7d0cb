package view;

import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetType;

/**
 * Case numbers of the buds controller provider's layout switches: 1 to 11 for the landscape
 * types, 18 to 29 for the portrait types, in declaration order.
 */
public final class WidgetPortTypeMap {
    public static final int[] $SwitchMap$widget$WidgetPortType = new int[WidgetType.values().length];

    static {
        for (WidgetType type : WidgetType.values()) {
            int ordinal = type.ordinal();
            $SwitchMap$widget$WidgetPortType[ordinal] = ordinal <= WidgetType.LAND_4x1_OLD.ordinal() ? ordinal + 1 : ordinal - WidgetType.PORT_2x1.ordinal() + 18;
        }
    }

    private WidgetPortTypeMap() {
    }
}
