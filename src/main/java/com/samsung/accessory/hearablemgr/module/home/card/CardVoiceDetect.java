/*
 * Shows a home card for the earbuds' voice-detect feature and keeps its switch, description and
 * click targets in step with that state. onCreateViewHolder inflates the card layout;
 * onBindViewHolder stores the holder and calls updateUI. updateUI reads the feature flag from
 * Application.coreService's ear-buds info and a saved preference, then sets dimming, switch state,
 * description text, focus target and listeners. It ends with updateContentDescription, which reads
 * the switch state that updateUI has just set. Until a holder has been bound, updateUI does
 * nothing.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import com.samsung.accessory.hearablemgr.common.util.Util;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;

import device.LayoutIds;
import res.PluralsRes;
import app.res.StringRes;

import listeners.VoiceDetectCheckListener;


import com.samsung.accessory.hearablemgr.common.preference.Preferences;

import cardbase.Card;
import cardbase.CardViewHolder;
import cardbase.VoiceDetectClickListener;
import cardbase.VoiceDetectViewHolder;

public final class CardVoiceDetect extends Card {
    /**
     * Set only by onBindViewHolder; null until the first bind, which is what the early return in
     * updateUI checks for.
     */
    public VoiceDetectViewHolder viewHolder;
    public final Activity activity;
    /**
     * Refreshed from Application.coreService at the start of each updateUI pass; later reads in
     * that pass go through this field.
     */
    public CoreService voiceDetect;

    public CardVoiceDetect(Activity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onBindViewHolder(final CardViewHolder viewHolder) {
        this.viewHolder = (VoiceDetectViewHolder) viewHolder;
        updateUI();
    }

    @Override
    public CardViewHolder onCreateViewHolder(final RecyclerView parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(LayoutIds.card_voice_detect, parent, false);
        final VoiceDetectViewHolder holder = new VoiceDetectViewHolder(view);
        return holder;
    }

    @Override
    public void updateUI() {
        Log.d("Zenith_CardVoiceDetect", "updateUI()");
        // A card can be asked to refresh before RecyclerView has bound it, so there are no views
        // to update yet.
        if (this.viewHolder == null) {
            return;
        }
        boolean isVoiceDetectOn = false;

        // Each read below calls getEarBudsInfo() again rather than caching the flag, so a change
        // between reads could give mixed results within one pass.
        voiceDetect = Application.coreService;
        if (voiceDetect.getEarBudsInfo().voiceDetect) {
            isVoiceDetectOn = true;
        }
        e_2.I0(viewHolder.itemView, isVoiceDetectOn);
        CoreService coreService = this.voiceDetect;
        // The card is dimmed while the feature is unavailable
        final float alpha = coreService.getEarBudsInfo().voiceDetect ? 1.0f : 0.4f;
        viewHolder.contentLayout.setAlpha(alpha);

        final VoiceDetectViewHolder viewHolder = this.viewHolder;
        // Old listeners are removed first, so the setChecked below cannot fire a listener from an
        // earlier pass, and none are left attached when the feature is off.
        viewHolder.switchView.setOnCheckedChangeListener(null);
        final VoiceDetectViewHolder viewHolder2 = this.viewHolder;
        viewHolder2.clickArea.setOnClickListener(null);

        Log.i("Zenith_CardVoiceDetect", "initVoiceDetectView voiceDetect = " + Application.coreService.getEarBudsInfo().voiceDetect);
        // An unset preference falls back to index 1; voiceDetectCount turns that index into the
        // number shown.
        final int intPref = Preferences.getInt("preference_voice_detect.index", 1);
        final int voiceDetectCount = VoiceDetectActivity.voiceDetectCount(intPref);
        final VoiceDetectViewHolder viewHolder3 = this.viewHolder;
        final boolean isVoiceDetect = Application.coreService.getEarBudsInfo().voiceDetect;
        viewHolder3.switchView.setChecked(isVoiceDetect);
        final VoiceDetectViewHolder viewHolder4 = this.viewHolder;
        // The same count both picks the plural form and fills its placeholder; for example, a
        // count of 1 selects the singular string and inserts "1".
        final String quantityString = Application.context.getResources().getQuantityString(PluralsRes.voice_detect_card_desc, voiceDetectCount, voiceDetectCount);
        viewHolder4.descriptionText.setText(quantityString);

        final VoiceDetectViewHolder viewHolder5 = this.viewHolder;
        final VoiceDetectViewHolder viewHolder6 = this.viewHolder;
        TextView descriptionText = null;
        // The focus helper gets the description text only while the switch is checked; otherwise
        // it is given null.
        if (viewHolder6.switchView.isChecked()) {
            final VoiceDetectViewHolder viewHolder7 = this.viewHolder;
            final TextView descriptionText2 = viewHolder7.descriptionText;
            descriptionText = descriptionText2;
        }
        viewHolder5.focusHelper.setView(descriptionText);

        final CoreService voiceDetect = this.voiceDetect;
        // Click and check listeners are attached only while the feature flag is on, so the dimmed
        // card ignores taps.
        if (voiceDetect.getEarBudsInfo().voiceDetect) {
            final VoiceDetectViewHolder viewHolder8 = this.viewHolder;
            final VoiceDetectClickListener clickListener = new VoiceDetectClickListener(this, 0);
            viewHolder8.clickArea.setOnClickListener(clickListener);
            final VoiceDetectViewHolder viewHolder9 = this.viewHolder;
            final VoiceDetectClickListener clickListener2 = new VoiceDetectClickListener(this, 1);
            viewHolder9.descriptionView.setOnClickListener(clickListener2);
            final VoiceDetectViewHolder viewHolder10 = this.viewHolder;
            final VoiceDetectCheckListener checkListener = new VoiceDetectCheckListener(3, this);
            viewHolder10.switchView.setOnCheckedChangeListener(checkListener);
        }

        // With TalkBack on, the switch itself is taken out of focus and click handling, so the
        // spoken state comes from the description view's content description.
        if (Util.isTalkBackEnabled()) {
            final VoiceDetectViewHolder viewHolder11 = this.viewHolder;
            viewHolder11.switchView.setFocusable(false);
            final VoiceDetectViewHolder viewHolder12 = this.viewHolder;
            viewHolder12.switchView.setClickable(false);
        } else {
            final VoiceDetectViewHolder viewHolder13 = this.viewHolder;
            viewHolder13.switchView.setFocusable(true);
            final VoiceDetectViewHolder viewHolder14 = this.viewHolder;
            viewHolder14.switchView.setClickable(true);
        }
        updateContentDescription();
    }

    /**
     * Builds "<on/off>, <title>, <switch label>" from the switch's current checked state, so it
     * must run after setChecked. It has no null check and needs a bound holder.
     */
    public final void updateContentDescription() {
        final VoiceDetectViewHolder viewHolder = this.viewHolder;
        final Context instance = Application.context;
        final VoiceDetectViewHolder viewHolder2 = this.viewHolder;
        String string = instance.getString(viewHolder2.switchView.isChecked() ? StringRes.va_on : StringRes.va_off);
        final StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append(", ");
        sb.append(Application.context.getString(StringRes.detect_conversations_title));
        sb.append(", ");
        sb.append(Application.context.getString(StringRes.va_switch));
        final String string2 = sb.toString();
        viewHolder.descriptionView.setContentDescription(string2);
    }
}
