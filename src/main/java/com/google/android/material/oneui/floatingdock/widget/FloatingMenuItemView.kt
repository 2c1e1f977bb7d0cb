/*
 * Gives a menu item view a ripple background, using the light ripple drawable when the device
 * reports a light theme and the dark variant otherwise.
 */
package com.google.android.material.oneui.floatingdock.widget

import android.content.Context
import android.util.AttributeSet
import menu.MenuItemBaseView
import res.DrawableRes as Drawables
import util.DeviceSettings

class FloatingMenuItemView(context: Context, attributeSet: AttributeSet?) : MenuItemBaseView(context, attributeSet) {
    init {
        background = context.getDrawable(
            if (DeviceSettings.isLightTheme(context)) Drawables.sesl_floating_pane_menu_item_background_ripple else Drawables.sesl_floating_pane_menu_item_background_ripple_dark
        )
    }
}
