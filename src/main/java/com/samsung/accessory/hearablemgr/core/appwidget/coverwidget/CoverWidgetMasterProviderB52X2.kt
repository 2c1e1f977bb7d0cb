/*
 * Supplies the B5 2x2 cover widget by reusing the parent's fillViews and broadcast handling. It
 * only swaps in a WidgetGlideFactory model and the cover_widget_model_b5_2x2 layout name, both
 * keyed by this class literal.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget

import android.content.Context
import android.widget.RemoteViews
import ui.widget.CoverWidgetBuilder
import ui.widget.WidgetGlideFactory
import model.WidgetModel

/**
 * Cover widget model B5 2x2
 */
class CoverWidgetMasterProviderB52X2 : CoverWidgetMasterProvider() {

    override fun getModel(): WidgetModel = WidgetGlideFactory(CoverWidgetMasterProviderB52X2::class.java)

    override fun buildRemoteViews(
        appWidgetId: Int,
        deviceContext: Context,
        colorInfo: String?
    ): RemoteViews {
        // The class literal here names the same class as the parent's javaClass would, since this
        // class is final.
        val builder = CoverWidgetBuilder(
            deviceContext, appWidgetId, CoverWidgetMasterProviderB52X2::class.java, "cover_widget_model_b5_2x2"
        )
        fillViews(builder, deviceContext, appWidgetId)
        return builder.buildRemoteViews()
    }
}
