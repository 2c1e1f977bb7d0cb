/*
 * Home-screen tip card that suggests the ambient-sound-during-calls setting. onReceivedNoti arms
 * the card by setting the show-again flag and broadcasting a UI-tips refresh, unless the service
 * is connected and already reports side tone on. needToShow then stays true until the user acts on
 * the card. The host builds the view with createViewHolder and binds it, and clear fills the texts
 * and wires both buttons to onClick. onClick stores the user's choice in preferences and asks the
 * hosting activity, which must implement CardCallback, to dismiss the card.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import com.samsung.accessory.hearablemgr.R;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.prefs.BaseScreen;

import app.bluetooth.helper.TouchExpansion;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.Application;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCallback;
import app.card.viewholder.TripleTextHeaderViewHolder;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class CardAmbientSoundDuringCalls extends CardBinder implements View.OnClickListener {
    public final Activity activity;
    public TripleTextHeaderViewHolder holder;

    public CardAmbientSoundDuringCalls(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView recyclerView) {
        // Inflates the shared inline-cue layout and maps the holder's generic title, value and
        // subtitle slots onto its cancel, description and action views, so onClick can later tell
        // the buttons apart by those ids.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(Layouts.layout_inline_cue, recyclerView, false);
        TripleTextHeaderViewHolder holder2 = new TripleTextHeaderViewHolder(itemView);
        holder2.titleText = itemView.findViewById(Ids.text_cancel);
        holder2.valueText = itemView.findViewById(Ids.text_description);
        holder2.subtitleText = itemView.findViewById(Ids.text_action);
        holder2.dividerView = itemView.findViewById(Ids.layout_inline_cue);
        return holder2;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder baseCardViewHolder) {
        // The cast assumes the holder came from createViewHolder; clear then repaints it, so a
        // recycled holder gets all its texts reset when it is rebound.
        this.holder = (TripleTextHeaderViewHolder) baseCardViewHolder;
        clear();
    }

    @Override
    public final void clear() {
        TripleTextHeaderViewHolder tripleTextHeaderViewHolder = this.holder;
        // Before a holder is bound, clear does nothing.
        if (tripleTextHeaderViewHolder != null) {
            tripleTextHeaderViewHolder.valueText.setText(Strings.card_ambient_sound_during_call_desc);
            // The whole cue reads the description to accessibility services; it is copied after
            // setText so both stay in step.
            this.holder.dividerView.setContentDescription(this.holder.valueText.getText());
            this.holder.titleText.setText(Strings.not_now);
            this.holder.subtitleText.setText(Strings.try_it);
            // Both buttons receive this binder as their OnClickListener through TouchExpansion,
            // which is how taps reach onClick.
            new TouchExpansion((View) this.holder.titleText, 0).expand2((View.OnClickListener) this);
            new TouchExpansion((View) this.holder.subtitleText, 0).expand2((View.OnClickListener) this);
        }
    }

    public static boolean needToShow() {
        // The card shows only when show-again is true and do-not-show is false, and both default
        // to false, so it stays hidden until onReceivedNoti sets show-again. Example: after Not
        // now, show-again is false and do-not-show is true, so this returns false.
        return BaseScreen.getBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", (boolean) false)
                && !BaseScreen.getBooleanPreference("preference_tipcards.ambient_sound_during_call_do_not_show", (boolean) false);
    }

    public static void onReceivedNoti() {
        // The method returns early without arming the card only when the buds are connected and
        // sideToneStatus is already on; while disconnected, the card is armed regardless.
        if (Application.coreService.isConnected() && Application.coreService.getEarBudsInfo().sideToneStatus) {
            return;
        }
        BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", (Boolean) true);
        Util.sendPermissionBroadcast(Application.instance, new Intent("HomeActivity.ACTION_UPDATE_UI_TIPS"));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == Ids.text_cancel) {
            e_2.s("Zenith_CardAmbientSoundDuringCalls", "R.id.text_cancel");
            SamsungAnalyticsUtil.sendEvent("CUE0008", "102", null, null);
            // Cancel sets do-not-show for good and clears show-again, so needToShow stays false
            // even if onReceivedNoti later sets show-again again.
            BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_do_not_show", (Boolean) true);
            BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", (Boolean) false);
            ((CardCallback) this.activity).onDismiss();
        } else if (id == Ids.text_action) {
            e_2.s("Zenith_CardAmbientSoundDuringCalls", "R.id.text_action");
            SamsungAnalyticsUtil.sendEvent("CUE0009", "102", null, null);
            Activity activity2 = this.activity;
            // The action opens the settings screen and clears only show-again, so a later
            // onReceivedNoti can bring the card back.
            activity2.startActivity(new Intent(activity2, AmbientDuringCallsActivity.class));
            BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", (Boolean) false);
            ((CardCallback) this.activity).onDismiss();
        }
    }
}
