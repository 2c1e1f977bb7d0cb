/*
 * Tip card that promotes background automatic earbud software updates. initShowTime seeds a first
 * show time when none is stored, and shouldShow checks that time together with feature, terms,
 * update-state and model gates. When those pass, the host creates and binds the card through
 * createViewHolder, bindViewHolder and clear. Cancel pushes the next show time 30 days ahead and
 * the action opens the software update screen. Both paths then dismiss the card through the
 * activity, which must implement CardCallback.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import com.samsung.accessory.hearablemgr.R;
import app.core.service.StringSet;

import app.res.MultiRoleHolder;
import res.Ids;
import res.Layouts;
import res.Strings;
import com.samsung.accessory.hearablemgr.Feature;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.bluetooth.helper.TouchExpansion;
import app.bluetooth.helper.DeviceUtils;

import app.system.CommonUtils2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCallback;
import app.card.viewholder.TripleTextFooterViewHolder;

import modes.AutoUpdateModes;

public class CardAutoUpdateFota extends CardBinder implements View.OnClickListener {
    public final Activity activity;
    public TripleTextFooterViewHolder holder;

    public CardAutoUpdateFota(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView recyclerView) {
        // Maps the shared inline-cue views onto the holder's slots: cancel as title, description
        // as value, action as subtitle.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(Layouts.layout_inline_cue, recyclerView, false);
        TripleTextFooterViewHolder holder2 = new TripleTextFooterViewHolder(itemView);
        holder2.titleText = itemView.findViewById(Ids.text_cancel);
        holder2.valueText = itemView.findViewById(Ids.text_description);
        holder2.subtitleText = itemView.findViewById(Ids.text_action);
        holder2.dividerView = itemView.findViewById(Ids.layout_inline_cue);
        return holder2;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder baseCardViewHolder) {
        this.holder = (TripleTextFooterViewHolder) baseCardViewHolder;
        clear();
    }

    @Override
    public final void clear() {
        TripleTextFooterViewHolder tripleTextFooterViewHolder = this.holder;
        if (tripleTextFooterViewHolder != null) {
            tripleTextFooterViewHolder.valueText.setText(Strings.fota_background_update_card);
            this.holder.dividerView.setContentDescription(this.holder.valueText.getText());
            // Only the description and the action text are set here; the cancel view keeps the
            // text its layout defines.
            this.holder.subtitleText.setText(Strings.menu_settings);
            // Both buttons get this binder as their click listener through TouchExpansion, and
            // onClick then branches on the view id.
            new TouchExpansion((View) this.holder.titleText, 0).expand2((View.OnClickListener) this);
            new TouchExpansion((View) this.holder.subtitleText, 0).expand2((View.OnClickListener) this);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == Ids.text_cancel) {
            e_2.s("Zenith_CardAutoUpdateFota", "onClick() : R.id.text_cancel");
            // 2592000000 ms is 30 × 86,400,000, that is 30 days. Cancelling at time T therefore
            // makes shouldShow false until T + 30 days.
            long currentTimeMillis = System.currentTimeMillis() + 2592000000L;
            BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", currentTimeMillis);
            e_2.s("Zenith_CardAutoUpdateFota", "onClick() : nextShowTime=" + UiUtil.millisToString(currentTimeMillis));
            ((CardCallback) this.activity).onDismiss();
        } else if (id == Ids.text_action) {
            e_2.s("Zenith_CardAutoUpdateFota", "onClick() : R.id.text_action");
            // Opens the update screen through startSearchActivity with the key layout_auto_update
            // and leaves the show time untouched, so shouldShow can still return true later.
            BaseScreen.startSearchActivity(this.activity, EarbudsSoftwareUpdateActivity.class, "layout_auto_update");
            ((CardCallback) this.activity).onDismiss();
        }
    }

    public static boolean shouldShow() {
        // Show-again defaults to true, so the card is disabled outright only by a stored false.
        if (!BaseScreen.getBooleanPreference("preference_tipcards.auto_update_fota_card_show_again", (boolean) true)) {
            return false;
        }
        long longPreference = BaseScreen.getLongPreferenceForLastAddress("preference_tipcards.auto_update_fota_card_show_time");
        long currentTimeMillis = System.currentTimeMillis();
        e_2.s("Zenith_CardAutoUpdateFota", "Auto Update Fota : showTime=" + UiUtil.millisToString(longPreference) + ", curTime=" + UiUtil.millisToString(currentTimeMillis));
        // z becomes true once the current time has reached the stored show time.
        boolean z = currentTimeMillis >= longPreference;
        int autoUpdateState = CommonUtils2.getAutoUpdateState();
        // contains is true only when the current device model is in the set built by StringSet(3).
        boolean contains = new StringSet(3).contains(DeviceUtils.getDeviceModel());
        boolean z2 = true;
        e_2.s("Zenith_CardAutoUpdateFota", "1 : " + z);
        e_2.s("Zenith_CardAutoUpdateFota", "2 : " + MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA));
        e_2.s("Zenith_CardAutoUpdateFota", "3 : " + TermsAndConditionsActivity.isAgreed());
        e_2.s("Zenith_CardAutoUpdateFota", "4 : " + AutoUpdateModes.toModeName(autoUpdateState));
        e_2.s("Zenith_CardAutoUpdateFota", "5 : " + contains);
        // Every one of five checks must pass, taken in order: time reached, BACKGROUND_AUTO_FOTA
        // feature present, terms agreed, auto-update state equal to 1, model listed. The first
        // check that fails leaves z2 false. The state and the model are read before the chain, so
        // they are computed even when an earlier check fails.
        if (!z) {
            z2 = false;
        } else if (!MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA)) {
            z2 = false;
        } else if (!TermsAndConditionsActivity.isAgreed()) {
            z2 = false;
        } else if (autoUpdateState != 1) {
            z2 = false;
        } else if (!contains) {
            z2 = false;
        }
        return z2;
    }

    public static void initShowTime() {
        long longPreferenceForLastAddress = BaseScreen.getLongPreferenceForLastAddress("preference_tipcards.auto_update_fota_card_show_time");
        // The time is seeded only while the stored value is 0, so repeated calls keep the first
        // schedule.
        if (longPreferenceForLastAddress == 0) {
            // Non-debuggable builds delay the first appearance by 604800000 ms (7 days), while
            // debuggable builds use the current time so the card can show at once. Example:
            // seeding at T in a release build gives T + 7 days.
            long currentTimeMillis = System.currentTimeMillis() + (!Application.isDebuggable ? 604800000 : 0);
            e_2.s("Zenith_CardAutoUpdateFota", "Card Auto Update Fota : nextShowTime=" + UiUtil.millisToString(currentTimeMillis));
            BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", currentTimeMillis);
        }
    }
}
