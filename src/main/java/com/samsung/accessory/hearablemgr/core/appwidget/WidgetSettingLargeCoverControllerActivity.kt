/*
 * Backs the settings screen of a cover controller widget whose provider class comes from
 * WidgetAddHelper for type 3. It has no preview styling, since applyStyle is empty, and refreshes
 * the widget by broadcasting a standard APPWIDGET_UPDATE intent to that provider through
 * Util.sendPermissionBroadcast.
 */
package com.samsung.accessory.hearablemgr.core.appwidget

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.common.util.Util
import widgetbase.WidgetSettingBaseActivity
import widgethelper.WidgetAddHelper

class WidgetSettingLargeCoverControllerActivity : WidgetSettingBaseActivity() {
    val widgetClass: Class<*>

    init {
        // Resolved once at construction, so getWidgetProviderClass and updateWidget always target
        // the same provider class.
        widgetClass = WidgetAddHelper.getCoverWidgetClass(3)
    }

    override fun getWidgetProviderClass(): Class<*> {
        return widgetClass
    }

    override fun applyStyle() {
    }

    override fun updateWidget(widgetId: Int) {
        e_2.s("Zenith_WidgetSettingCoverControllerActivity", "updateWidget")

        val context = baseContext
        val intent = Intent(context, widgetClass)
        // The intent is addressed to the provider class explicitly, and the widgetId argument is
        // not placed in it.
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
        Util.sendPermissionBroadcast(context, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
