/*
 * Builds the RemoteViews for one B5 cover widget. A CoverWidgetBuilder is created for the widget
 * id with this provider class and the "cover_widget_model_b5" name, the inherited populateModel
 * fills it, and the builder renders the result.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import android.content.Context;
import android.widget.RemoteViews;

import app.widget.CoverWidgetBuilder;

import qe.KotlinIntrinsics;

/**
 * Represents the B5 related implementation of the cover widget model provider.
 */
public final class CoverWidgetMasterProviderB5 extends CoverWidgetMasterProvider {
    @Override
    public final RemoteViews buildRemoteViews(int widgetId, Context context, String deviceAddress) {
        RemoteViews remoteViews;

        KotlinIntrinsics.checkNotNullParameter(context, "context");

        CoverWidgetBuilder builder = new CoverWidgetBuilder(
                widgetId,
                context,
                CoverWidgetMasterProviderB5.class,
                "cover_widget_model_b5"
        );
        // populateModel has to run before buildRemoteViews, or the rendered views would lack the
        // model data.
        populateModel(builder, context, widgetId);
        remoteViews = builder.buildRemoteViews();
        return remoteViews;
    }
}
