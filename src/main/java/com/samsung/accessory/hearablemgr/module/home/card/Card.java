/*
 * Defines the base for home-screen cards, which subclasses extend to build and bind a RecyclerView
 * holder and refresh their UI; newInstance creates a card by reflection from its class and the
 * host activity.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.common.util.Util;

import recycler.RecyclerItemHolder;

import android.util.Log;

public abstract class Card {
    private static final String TAG = "Zenith_Card";
    /**
     * 7 days × 86,400,000 ms per day = 604,800,000.
     */
    public static final long MILLIS_A_WEEK = 604_800_000L;
    /**
     * 30 days × 86,400,000 ms = 2,592,000,000, which is above int's maximum and so needs the long
     * suffix.
     */
    public static final long MILLIS_A_MONTH = 2_592_000_000L;

    public interface CardOwnerActivity {
        void requestConnectToDevice();

        void removeTipCard();
    }

    public static class ItemViewHolder extends RecyclerItemHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);
    public abstract void onBindItemViewHolder(ItemViewHolder holder);

    /**
     * getConstructor throws when the class has no public constructor taking an Activity, and any
     * Throwable is logged and returned as null, so callers must handle null.
     */
    public static Card newInstance(Class<? extends Card> cls, Activity activity) {
        try {
            Card instance = null;
            if (cls.getConstructor(Activity.class) != null) {
                instance = cls.getConstructor(Activity.class).newInstance(activity);
            }
            if (instance == null) {
                instance = cls.newInstance();
            }
            Log.d(TAG, "insertTipCard() : instance=" + Util.toSimpleString(instance));
            return instance;
        } catch (Throwable e) {
            Log.e(TAG, "insertTipCard() : Exception : " + e);
            return null;
        }
    }

    public abstract void updateUI();
}
