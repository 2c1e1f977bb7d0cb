package zenith.widget

/**
 * Widget settings shared by every widget: whether the widgets below type 50 take the light style (10)
 * rather than the dark one (20).
 */
object WidgetConfig {
    var isSmallStyle = false
}
