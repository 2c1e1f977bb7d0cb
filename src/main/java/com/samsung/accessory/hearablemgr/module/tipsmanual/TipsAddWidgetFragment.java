/*
 * Tip page about adding a home-screen widget. setupContent places a fixed image in the shared
 * image container and sets the title, the description and an action button with listener code 1.
 * It shows the pin button only when the device check passes and AppWidgetManager reports that
 * pinning app widgets is supported.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.TipsActionListener;

import app.res.ColorIds;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.samsung.accessory.hearablemgr.Application;

public class TipsAddWidgetFragment extends TipsImageFragment {
    @Override
    public final void setupContent(Context context, View view) {
        int i = ColorIds.tips_add_widget_bud2_to_bud2pro;
        // Stays false when the device check fails or the call throws, and then the pin button is
        // hidden.
        boolean isPinWidgetOn = false;
        Log.i("TipsImageFragment", "setImage");
        this.imageView.setBackgroundResource(i);
        this.imageView.setVisibility(View.VISIBLE);
        ImageView imageView = this.imageView;
        // The container is cleared first so it holds only this image.
        imageContainer.removeAllViews();
        imageContainer.addView(imageView);
        setTitle(StringRes.tips_add_widget);
        setDescription(m(StringRes.tips_add_widget_desc));
        setActionButton(StringRes.tips_add_now, new TipsActionListener(1,this));
        if (DeviceUtils.isPinWidgetSupported()) {
            try {
                isPinWidgetOn = AppWidgetManager.getInstance(Application.instance).isRequestPinAppWidgetSupported();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        View view2 = this.pinButton;
        // pinButton can be null; the visibility step is then skipped.
        if (view2 != null) {
            view2.setVisibility(isPinWidgetOn ? View.VISIBLE : View.GONE);
        }
    }
}
