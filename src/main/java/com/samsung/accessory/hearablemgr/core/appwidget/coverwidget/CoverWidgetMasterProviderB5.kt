/*
 * Supplies the B5 cover widget by reusing the parent's fillViews and broadcast handling. It only
 * swaps in a WidgetGlideFactory model and the cover_widget_model_b5 layout name, both keyed by
 * this class literal.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget

import android.content.Context
import android.widget.RemoteViews
import ui.widget.CoverWidgetBuilder
import ui.widget.WidgetGlideFactory
import model.WidgetModel

/**
 * Cover widget model B5
 */
class CoverWidgetMasterProviderB5 : CoverWidgetMasterProvider() {

    override fun getModel(): WidgetModel = WidgetGlideFactory(CoverWidgetMasterProviderB5::class.java)

    override fun buildRemoteViews(
        appWidgetId: Int,
        deviceContext: Context,
        colorInfo: String?
    ): RemoteViews {
        // The class literal here names the same class as the parent's javaClass would, since this
        // class is final.
        val builder = CoverWidgetBuilder(
            deviceContext, appWidgetId, CoverWidgetMasterProviderB5::class.java, "cover_widget_model_b5"
        )
        fillViews(builder, deviceContext, appWidgetId)
        return builder.buildRemoteViews()
    }
}
