package zenith.widget

/**
 * The look chosen for one widget: its type, colour style (10 light, 20 dark), whether it sits on
 * the cover screen, and the background opacity in percent.
 */
class WidgetInfo(val type: Int, var style: Int, val isCover: Boolean, var transparency: Int)
