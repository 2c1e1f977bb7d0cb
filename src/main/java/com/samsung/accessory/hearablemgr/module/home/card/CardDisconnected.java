/*
 * Tip card shown while the earbuds are not connected, offering a connect action or, when
 * OperationModeCache.isSwbMode holds for the last address, a jump to system Bluetooth settings.
 * clear redraws the card from the core service's connection state and from the connectFailed flag.
 * onClick sets that flag after a connect attempt, so a later redraw can show failure text.
 * bindViewHolder runs clear right after the host binds the card, and the hosting activity must
 * implement CardCallback for onRefresh.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import com.samsung.accessory.hearablemgr.R;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.bluetooth.helper.DeviceUtils;
import app.bluetooth.helper.TouchExpansion;
import app.bluetooth.OperationModeCache;

import app.prefs.BaseScreen;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCallback;
import app.card.viewholder.ProgressViewHolder;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class CardDisconnected extends CardBinder implements View.OnClickListener {
    public final Activity activity;
    /**
     * Set by a non-SWB action tap and reset in connection state 2; while it is true, clear shows
     * the could-not-connect text with a Try again action.
     */
    public boolean connectFailed = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the card and is
     * used to post the removal task.
     */
    public final Handler handler = new Handler();
    public ProgressViewHolder holder;

    public CardDisconnected(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView recyclerView) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(Layouts.layout_inline_cue, recyclerView, false);
        ProgressViewHolder holder2 = new ProgressViewHolder(itemView);
        holder2.titleText = itemView.findViewById(Ids.text_cancel);
        holder2.valueText = itemView.findViewById(Ids.text_description);
        holder2.subtitleText = itemView.findViewById(Ids.text_action);
        holder2.dividerView = itemView.findViewById(Ids.layout_inline_cue);
        // Besides the shared inline-cue slots, this holder also maps the divider view as a spacer
        // and the connect progress bar.
        holder2.spacerView = itemView.findViewById(Ids.view_divider);
        holder2.progressBar = itemView.findViewById(Ids.progress_connect);
        return holder2;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder baseCardViewHolder) {
        this.holder = (ProgressViewHolder) baseCardViewHolder;
        clear();
    }

    @Override
    public final void clear() {
        int textRes;
        if (this.holder != null) {
            // Picks the base text first, and the connection-state branch below may overwrite it.
            if (this.connectFailed) {
                this.holder.valueText.setText(Strings.couldn_t_connect_to_your_earbuds);
                this.holder.subtitleText.setText(Strings.try_again);
            } else {
                TextView textView = this.holder.valueText;
                if (DeviceUtils.isTablet()) {
                    textRes = Strings.your_earbuds_are_t_connected_to_your_tablet;
                } else {
                    textRes = Strings.your_earbuds_are_t_connected_to_your_phone;
                }
                textView.setText(textRes);
                this.holder.subtitleText.setText(Strings.connect);
            }
            // Visibility values are the View constants: 0 visible, 4 invisible but still taking
            // space, 8 gone. The action starts visible and the spinner hidden, and states 1 and 3
            // swap them.
            this.holder.subtitleText.setVisibility(0);
            this.holder.progressBar.setVisibility(4);
            // State 2 removes the card; states 1 and 3 show the connecting progress
            int connectionState = Application.coreService.getConnectionState();
            if (connectionState != 1) {
                if (connectionState == 2) {
                    this.connectFailed = false;
                    e_2.s("Zenith_CardDisconnected", "postRemoveTipsCard()");
                    // Pending posts are dropped first so repeated redraws in state 2 queue only
                    // one task, and connectFailed is cleared so a later redraw starts from the
                    // plain disconnected text.
                    this.handler.removeCallbacksAndMessages((Object) null);
                    this.handler.post(new n_2(15, this));
                } else if (connectionState == 3) {
                    this.holder.valueText.setText(Strings.connecting_to_your_earbuds);
                    this.holder.subtitleText.setVisibility(4);
                    this.holder.progressBar.setVisibility(0);
                }
            } else {
                this.holder.valueText.setText(Strings.connecting_to_your_earbuds);
                this.holder.subtitleText.setVisibility(4);
                this.holder.progressBar.setVisibility(0);
            }
            // Checked after the state branch, so in SWB mode the action always reads as a settings
            // link, which matches onClick opening Bluetooth settings in that mode.
            if (OperationModeCache.isSwbMode(BaseScreen.getLastBtAddress())) {
                this.holder.subtitleText.setText(Strings.tips_settings);
            }
            // Set last, after every branch has chosen valueText, so accessibility reads the text
            // actually shown.
            this.holder.dividerView.setContentDescription(this.holder.valueText.getText());
            // The cancel view is made gone yet still given a listener, so only the action can be
            // tapped.
            this.holder.titleText.setVisibility(8);
            new TouchExpansion((View) this.holder.titleText, 0).expand2((View.OnClickListener) this);
            new TouchExpansion((View) this.holder.subtitleText, 0).expand2((View.OnClickListener) this);
            this.holder.spacerView.setVisibility(8);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the action view is handled here; any other id is ignored.
        if (view.getId() == Ids.text_action) {
            e_2.s("Zenith_CardDisconnected", "R.id.text_action");
            if (OperationModeCache.isSwbMode(BaseScreen.getLastBtAddress())) {
                Activity activity2 = this.activity;
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                // Launch failures, such as no activity handling the Bluetooth settings intent, are
                // caught and only logged, and the card stays as it is.
                try {
                    activity2.startActivity(intent);
                } catch (Throwable th) {
                    Log.e("Zenith_BluetoothSettings", "startActivityFrom() : Exception : " + th.getMessage());
                }
            } else {
                ((CardCallback) this.activity).onRefresh();
                SamsungAnalyticsUtil.sendEvent("CUE0001", "102", null, (String) null);
                // Set after onRefresh, so the next clear in a state other than 1, 2 or 3 shows the
                // could-not-connect text with Try again.
                this.connectFailed = true;
            }
        }
    }
}
