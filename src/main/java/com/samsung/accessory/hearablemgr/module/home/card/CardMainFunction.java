/*
 * Binds the home-screen card that holds an equalizer/sound-style row and a 360-audio switch with
 * its head-tracking status. createViewHolder inflates the layout and stores its child views in a
 * MultiRowViewHolder. bindViewHolder keeps that holder and calls clear(), which reads connection
 * and earbud state from Application.coreService and refreshes every view, then calls
 * updateHeadTrackingUI and updateContentDescription. Click and check listeners are attached only
 * while connected. The service reference that clear() stores is also read by updateHeadTrackingUI,
 * so clear() has to run first.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCheckChangeListener;
import app.card.viewholder.MultiRowViewHolder;
import app.card.viewholder.SpecialCardClickListener;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.core.service.SpatialSensorManager;

import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import app.log.Logger2;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import strings.StringUtil;

import oobe.DispatchClickListener;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardMainFunction extends CardBinder {
    public final Activity activity;
    /**
     * Null until bindViewHolder runs; clear() returns early while it is null.
     */
    public MultiRowViewHolder viewHolder;
    /**
     * Set on each clear() call and read by updateHeadTrackingUI, which fails if called before any
     * clear().
     */
    public CoreService service;

    /**
     * True only when the spatial sensor manager reports support and the 360-audio feature flag is
     * set. It reads the application-wide service directly, so it needs no card instance.
     */
    public static boolean is360AudioAvailable() {
        Application app = Application.instance;
        SpatialSensorManager sensorManager = Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl;
        return sensorManager.isSupported(app) && FeatureManager.has(Feature._360_AUDIO);
    }


    public CardMainFunction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.card_main_function, parent, false);
        MultiRowViewHolder holder = new MultiRowViewHolder(view);
        // The equalizer row's views go into iconLayout, arrowImage and titleText; the 360-audio
        // views fill the remaining holder fields.
        holder.iconLayout = view.findViewById(IdRes.layout_item_equalizer);
        holder.arrowImage = view.findViewById(IdRes.image_icon_equalizer);
        holder.titleText = view.findViewById(IdRes.text_description_equalizer);
        holder.textLayout = view.findViewById(IdRes.layout_visible_360_audio);
        holder.switchView = view.findViewById(IdRes.switch_360_audio);
        holder.switchLayout = view.findViewById(IdRes.layout_switch_360_audio);
        holder.cardLayout = view.findViewById(IdRes.layout_360_audio);
        holder.iconImage = view.findViewById(IdRes.image_icon_360_audio);
        holder.descriptionText = view.findViewById(IdRes.text_desc_360_audio);
        holder.focusBlockLayout = view.findViewById(IdRes.layout_focus_block_360_audio_desc);
        return holder;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder holder) {
        viewHolder = (MultiRowViewHolder) holder;
        clear();
    }

    @Override
    public final void clear() {
        e_2.s("Zenith_CardMainFunction", "updateUI()");
        // Nothing to refresh before a holder is bound.
        if (viewHolder == null) return;
        service = Application.coreService;
        boolean connected = service.isConnected();
        UiUtil.setEnabledWithChildren(viewHolder.itemView, connected);
        // Disconnected views are dimmed to 40% opacity on top of being disabled.
        float alpha = service.isConnected() ? 1f : 0.4f;
        viewHolder.arrowImage.setAlpha(alpha);
        viewHolder.iconImage.setAlpha(alpha);
        // Listeners are removed before setChecked so that setting the switch from stored earbud
        // state does not fire the check listener as if the user had toggled it.
        viewHolder.iconLayout.setOnClickListener(null);
        viewHolder.cardLayout.setOnClickListener(null);
        viewHolder.switchView.setOnCheckedChangeListener(null);
        viewHolder.switchView.setChecked(service.getEarBudsInfo().spatialAudio);

        String title;
        StringBuilder providedSb = new StringBuilder("");
        // The title is composed from the ear-adaptation and sound-style strings with a bullet
        // separator between them.
        String ralvaVioTitle = Logger2.appendResourceString(Application.instance, StringRes.ear_adaptation_title, providedSb);
        StringBuilder sb = StringUtil.builderOf(ralvaVioTitle, "  •  ");
        title = Logger2.appendResourceString(Application.instance, StringRes.equalizer_sound_style, sb);
        viewHolder.titleText.setText(title);
        // The combined title is shown only when ear adaptation is supported; otherwise it takes no
        // space.
        viewHolder.titleText.setVisibility(FeatureManager.has(Feature.EAR_ADAPTATION) ? View.VISIBLE : View.GONE);

        updateHeadTrackingUI();

        // Listeners are reattached only after the switch state is set, and only while connected,
        // so a disconnected card ignores taps.
        if (service.isConnected()) {
            viewHolder.iconLayout.setOnClickListener(new SpecialCardClickListener(this, 0));
            viewHolder.switchView.setOnCheckedChangeListener(new CardCheckChangeListener(0, CardMainFunction.this));
            viewHolder.switchLayout.setOnClickListener(new DispatchClickListener(11, this));
            viewHolder.cardLayout.setOnClickListener(new SpecialCardClickListener(CardMainFunction.this, 1));
        }
        // With TalkBack on, the switch itself is taken out of focus and touch, and switchLayout
        // (with its click dispatcher and spoken description) is the single target.
        if (Util.isTalkBackEnabled()) {
            viewHolder.switchView.setFocusable(false);
            viewHolder.switchView.setClickable(false);
        } else {
            viewHolder.switchView.setFocusable(true);
            viewHolder.switchView.setClickable(true);
        }

        updateContentDescription();
    }

    /**
     * Builds the spoken label for switchLayout from the switch's current checked state, so it must
     * run after setChecked.
     */
    public final void updateContentDescription() {
        View layout = viewHolder.switchLayout;
        StringBuilder sb = new StringBuilder();
        int contentStr = viewHolder.switchView.isChecked() ? StringRes.va_on : StringRes.va_off;
        // Order is state, feature name, then control type, with ", " passed as separator, e.g.
        // "on, advanced spatial audio, switch" style.
        Logger2.appendResource(Application.instance, contentStr, sb, ", ");
        Logger2.appendResource(Application.instance, StringRes.advanced_spatial_audio, sb, ", ");
        sb.append(Application.instance.getString(StringRes.va_switch));
        String ret = sb.toString();
        layout.setContentDescription(ret);
    }

    /**
     * Depends on the service field that clear() sets.
     */
    public final void updateHeadTrackingUI() {
        // The 360-audio block is hidden entirely when sensor support or the feature flag is
        // missing.
        this.viewHolder.textLayout.setVisibility(is360AudioAvailable() ? View.VISIBLE : View.GONE);
        this.viewHolder.descriptionText.setAlpha(this.service.isConnected() ? 1.0F : 0.4F);
        this.viewHolder.descriptionText.setText(this.activity.getString(this.service.getEarBudsInfo().spatialAudioHeadTracking ? StringRes.head_tracking_on : StringRes.head_tracking_off));
        // The focus block wraps the head-tracking description only while spatial audio is on; null
        // detaches it when off.
        this.viewHolder.focusBlockLayout.setView(this.service.getEarBudsInfo().spatialAudio ? this.viewHolder.descriptionText : null);
    }
}
