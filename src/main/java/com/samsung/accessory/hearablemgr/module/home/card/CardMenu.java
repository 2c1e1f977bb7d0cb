/*
 * Binds the home-screen menu card with find-my-earbuds, settings and tips rows plus a
 * firmware-update badge. The three row listeners are built once in the constructor and reattached
 * on every refresh. bindViewHolder stores the holder and calls clear(), which enables rows by
 * connection state, may re-enable find-my-earbuds for offline finding, and shows the badge from
 * FotaStatus.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import card.CardMenuClickListener;
import card.CardMenuViewHolder;

import com.samsung.accessory.hearablemgr.core.service.CoreService;


import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;

import core.AppContext;

import version.PackageVersionUtils;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import fota.FotaStatus;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CardMenu extends CardBinder {
    public final Activity activity;
    /**
     * Null until bindViewHolder runs; clear() does nothing before that.
     */
    public CardMenuViewHolder viewHolder;

    public final CardMenuClickListener findMyEarbudsListener;
    public final CardMenuClickListener settingsListener;
    public final CardMenuClickListener tipsListener;

    /**
     * Each listener gets this card and a distinct index (0 find my earbuds, 1 settings, 2 tips),
     * and the same instances are reused on every bind.
     */
    public CardMenu(Activity activity) {
        this.findMyEarbudsListener = new CardMenuClickListener(this, 0);
        this.settingsListener = new CardMenuClickListener(this, 1);
        this.tipsListener = new CardMenuClickListener(this, 2);
        this.activity = activity;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.card_menu, parent, false);
        CardMenuViewHolder holder = new CardMenuViewHolder(view);
        holder.findMyEarbudsLayout = view.findViewById(IdRes.layout_item_find_my_earbuds);
        holder.settingsLayout = view.findViewById(IdRes.layout_item_settings);
        holder.tipsLayout = view.findViewById(IdRes.layout_item_tips_and_manual);
        holder.findMyEarbudsIcon = view.findViewById(IdRes.image_icon_find_my_earbuds);
        ImageView img_settings = view.findViewById(IdRes.image_icon_settings);
        holder.fotaBadge = view.findViewById(IdRes.badge_fota_notification);
        TextView title_tips = view.findViewById(IdRes.text_title_tips_and_manual);
        // Only when this version check passes does the tips row switch to the tips-and-user-guide
        // title; otherwise the layout's own text stays.
        if (DeviceUtils.isVersionAtLeast(60100)) {
            title_tips.setText(StringRes.card_menu_tips_and_user_guide);
        }
        return holder;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder holder) {
        viewHolder = (CardMenuViewHolder) holder;
        clear();
    }

    @Override
    public final void clear() {
        e_2.s("Zenith_CardMenu", "updateUI()");
        if(viewHolder == null){
            return;
        }
        CoreService service = Application.coreService;
        // Reassigning the stored listeners on every refresh keeps rebinding a recycled holder from
        // allocating new ones.
        viewHolder.findMyEarbudsLayout.setOnClickListener(findMyEarbudsListener);
        viewHolder.settingsLayout.setOnClickListener(settingsListener);
        viewHolder.tipsLayout.setOnClickListener(tipsListener);

        // This connection-based state comes first so that the offline-finding check below can
        // override it.
        UiUtil.setEnabledWithChildren(this.viewHolder.findMyEarbudsLayout, service.isConnected());
        this.viewHolder.findMyEarbudsIcon.setAlpha(service.isConnected() ? 1.0F : 0.4F);
        // Find my earbuds stays usable while disconnected when offline finding is available
        if ((AppContext.isAppAvailable(Application.instance, BaseScreen.getLastBtAddress())
                || PackageVersionUtils.isOfflineSupported(false)) && FeatureManager.has(Feature.OFFLINE_FINDING)) {
            UiUtil.setEnabledWithChildren(this.viewHolder.findMyEarbudsLayout, true);
            this.viewHolder.findMyEarbudsIcon.setAlpha(1.0F);
        }
        // INVISIBLE rather than GONE keeps the badge's space so the row layout does not shift when
        // the badge toggles.
        this.viewHolder.fotaBadge.setVisibility(FotaStatus.isNewVersionAvailable() ? View.VISIBLE : View.INVISIBLE);
    }

}
