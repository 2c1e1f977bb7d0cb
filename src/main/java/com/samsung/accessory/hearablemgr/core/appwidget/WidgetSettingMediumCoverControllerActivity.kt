/*
 * Backs the settings screen of a cover controller widget whose provider class comes from
 * WidgetAddHelper for type 4. applyStyle does nothing, and updateWidget asks the provider to
 * refresh by sending it an APPWIDGET_UPDATE broadcast through Util.sendPermissionBroadcast.
 */
package com.samsung.accessory.hearablemgr.core.appwidget

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.common.util.Util
import widgetbase.WidgetSettingBaseActivity
import widgethelper.WidgetAddHelper

class WidgetSettingMediumCoverControllerActivity : WidgetSettingBaseActivity() {

    val widgetClass: Class<*>

    init {
        // Fixed at construction, so the provider returned and the target of each update broadcast
        // are always the same class.
        this.widgetClass = WidgetAddHelper.getCoverWidgetClass(4)
    }

    override fun getWidgetProviderClass(): Class<*> {
        return this.widgetClass
    }

    override fun applyStyle() {
    }

    override fun updateWidget(i: Int) {
        e_2.s("Zenith_WidgetSettingCoverControllerActivity", "updateWidget")
        val baseContext = this.baseContext
        // The explicit intent carries only the update action; the widget id parameter i is not
        // added to it, so the refresh is left to that provider.
        val intent = Intent(baseContext, this.widgetClass).apply {
            action = "android.appwidget.action.APPWIDGET_UPDATE"
        }
        Util.sendPermissionBroadcast(baseContext, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
