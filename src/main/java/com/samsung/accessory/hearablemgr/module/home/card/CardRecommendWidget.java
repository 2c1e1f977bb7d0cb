/*
 * Shows a home tip card that recommends adding the app widget, and handles its two buttons.
 * needToShow decides whether the card appears at all; onCreateViewHolder inflates the inline-cue
 * layout, and onBindItemViewHolder keeps the holder and fills it through updateUI. The action
 * button asks the launcher to pin the primary widget. The cancel button stores false under the
 * show-again preference, so later needToShow calls return false, and asks the hosting activity to
 * remove the card.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import app.bluetooth.helper.TouchExpansion;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import android.util.Log;

public class CardRecommendWidget extends Card implements TypeTips, View.OnClickListener {
    private static final String TAG = "Zenith_CardRecommendWidget";
    public static final String PREFERENCE_RECOMMEND_WIDGET_CARD_SHOW_AGAIN = "preference_tipcards.recommed_widget_show_again";

    private CardRecommendWidget.ItemViewHolder mItemViewHolder;
    private Activity mActivity;

    public CardRecommendWidget(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBindItemViewHolder(Card.ItemViewHolder holder) {
        // The cast only succeeds for holders made by this card's onCreateViewHolder.
        mItemViewHolder = (CardRecommendWidget.ItemViewHolder) holder;
        updateUI();
    }

    @Override
    public void updateUI() {
        // updateUI can be called before any holder is bound; it then does nothing.
        if (mItemViewHolder == null) return;
        mItemViewHolder.textDescription.setText(R.string.recommend_to_install_widget_desc);
        // The cue's content description is copied from the description text so accessibility reads
        // the recommendation for the whole cue.
        mItemViewHolder.layoutInlineCue.setContentDescription(mItemViewHolder.textDescription.getText());
        mItemViewHolder.textAction.setText(R.string.add_now);
        // Both buttons are handed to TouchExpansion with this card, whose onClick tells them apart
        // by view id.
        new TouchExpansion(mItemViewHolder.textCancel, 0).expand2(this);
        new TouchExpansion(mItemViewHolder.textAction, 0).expand2(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.text_action): {
                Log.d(TAG, "onClick() : R.id.text_action:");
                SamsungAnalyticsUtil.sendEvent("CUE0005", "102");
                // needToShow only returns true when the primary widget class is non-null, so this
                // request has a class to pin.
                WidgetUtil.requestPinAppWidget(WidgetUtil.getWidgetPrimaryClass(), new Bundle(), null);
                break;
            }
            case (R.id.text_cancel): {
                Log.d(TAG, "onClick() : R.id.text_cancel:");
                SamsungAnalyticsUtil.sendEvent("CUE0004", "102");
                // Storing false makes the last condition in needToShow fail from now on, so the
                // card stays dismissed across launches.
                Preferences.putBoolean(PREFERENCE_RECOMMEND_WIDGET_CARD_SHOW_AGAIN, false);
                ((CardOwnerActivity) mActivity).removeTipCard();
                break;
            }
        }
    }

    @Override
    public Card.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the parent list adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_inline_cue, viewGroup, false);
        return new CardRecommendWidget.ItemViewHolder(v);
    }

    static class ItemViewHolder extends Card.ItemViewHolder {
        TextView textCancel;
        TextView textDescription;
        TextView textAction;
        View layoutInlineCue;

        ItemViewHolder(View itemView) {
            super(itemView);
            textCancel = itemView.findViewById(R.id.text_cancel);
            textDescription = itemView.findViewById(R.id.text_description);
            textAction = itemView.findViewById(R.id.text_action);
            layoutInlineCue = itemView.findViewById(R.id.layout_inline_cue);
        }

    }

    public static boolean needToShow(Activity mActivity) {
        boolean result = false;
        // The preference defaults to true, so the card can appear before the user has ever
        // dismissed it. Opening from the setup wizard suppresses it for that launch only.
        if (Util.isSamsungDevice() == true
                && AppWidgetManager.getInstance(mActivity).isRequestPinAppWidgetSupported() == true
                && WidgetUtil.getWidgetPrimaryClass() != null
                && !mActivity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false)
                && Preferences.getBoolean(PREFERENCE_RECOMMEND_WIDGET_CARD_SHOW_AGAIN, true)) {

            if (WidgetUtil.isUsedWidget(Application.getContext())) {
                // Widget already in use: stop recommending it from now on
                if (!Application.isDebuggable) {
                    // In debuggable builds the flag is left true, so the widget-in-use check runs
                    // again on every call.
                    Preferences.putBoolean(PREFERENCE_RECOMMEND_WIDGET_CARD_SHOW_AGAIN, false);
                }
            } else {
                result = true;
            }
        }

        Log.d(TAG, "needToShow() : " + result);
        return result;
    }

}
