/*
 * Binds the touch-controls switch card to the earbud settings held by the core service. Each
 * refresh reads the connection state and EarBudsInfo flags, sets the switch without triggering its
 * listener, and sends a settings message when every touch action is off. It then rebuilds the
 * description text and the switch row's spoken label. Listeners are attached only while connected.
 * clear() must run before the two update methods, since it assigns controller and both read it and
 * the bound holder without null checks.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.log.Logger2;

import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;



import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import compat.ReceiverCompat;

import strings.StringUtil;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCheckChangeListener;
import app.card.viewholder.SwitchCardViewHolder;
import app.card.viewholder.TouchControlClickListener;

public class CardTouchControl extends CardBinder
{
    /**
     * Null until clear() runs with a bound holder, then reassigned from Application.coreService on
     * each refresh.
     */
    public CoreService controller;
    /**
     * Set by bindViewHolder. clear() returns early while it is null.
     */
    public SwitchCardViewHolder holder;
    public final Activity activity;

    public CardTouchControl(Activity activity) { this.activity = activity; }

    @Override

    public final void bindViewHolder(BaseCardViewHolder viewHolder)
    {
        // The cast assumes the holder came from createViewHolder, which builds a
        // SwitchCardViewHolder. The refresh then fills it.
        this.holder = (SwitchCardViewHolder) viewHolder;
        this.clear();
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView rv)
    {
        // Only looks up the child views. No values or listeners are set until the holder is bound
        // and refreshed.
        View view = LayoutInflater.from(rv.getContext()).inflate(LayoutRes.card_touch_control, rv, false);
        SwitchCardViewHolder holder = new SwitchCardViewHolder(view);
        holder.switchView = (RecycleAnimationSwitchCompat) view.findViewById(IdRes.switch_touch_controls);
        holder.switchLayout = (LinearLayout) view.findViewById(IdRes.layout_switch_touch_controls);
        holder.cardLayout = (ConstraintLayout) view.findViewById(IdRes.layout_touch_controls);
        holder.iconImage = (ImageView) view.findViewById(IdRes.touch_controls_icon);
        holder.descriptionText = (TextView) view.findViewById(IdRes.text_touch_controls_desc);
        holder.focusBlockLayout = (FocusBlockLayout) view.findViewById(IdRes.layout_focus_block_touch_controls_desc);
        return holder;
    }

    @Override
    public final void clear()
    {
        e_2.s("Zenith_CardTouchControl", "updateUI()");
        if (this.holder == null)
        {
            return;
        }
        CoreService coreService = (this.controller = Application.coreService);
        boolean connected = coreService.isConnected();
        // When disconnected, the whole card is disabled and the icon drops to 40% opacity.
        UiUtil.setEnabledWithChildren(this.holder.itemView, connected);
        this.holder.iconImage.setAlpha(this.controller.isConnected() ? 1.0f : 0.4f);
        // Listeners are detached before setChecked so the programmatic change below does not reach
        // CardCheckChangeListener. They are reattached further down only while connected.
        this.holder.switchView.setOnCheckedChangeListener(null);
        this.holder.cardLayout.setOnClickListener(null);
        this.holder.switchLayout.setOnClickListener(null);
        Log.i("Zenith_CardTouchControl", "touchControls: " + this.controller.getEarBudsInfo().touchControls);
        this.holder.switchView.setChecked(this.controller.getEarBudsInfo().touchControls);
        EarBudsInfo settings = this.controller.getEarBudsInfo();
        // sumControl counts the two in-call actions and sumTap the four general ones. Their total
        // is 0 only when all six flags are false: all off gives 0 + 0 < 1 and triggers the
        // restore, while only forCallsDoubleTapOn on gives 1 and does not.
        int sumControl = (settings.forCallsDoubleTapOn ? 1 : 0) + (settings.forCallsTouchAndHoldOn ? 1 : 0);
        int sumTap = (settings.tapOn ? 1 : 0) + (settings.doubleTapOn ? 1 : 0) + (settings.tripleTapOn ? 1 : 0) + (settings.touchAndHoldOn ? 1 : 0);
        // With every touch action turned off, restore single tap and the option menu on the earbuds
        if (sumControl + sumTap < 1 && this.controller.isConnected() && this.controller.isExtendedStatusReady()) {
            EarBudsInfo settings2 = this.controller.getEarBudsInfo();
            // Local flags change before the message, so the description built next already lists
            // single tap and the option menu. The message carries the current touchControls value
            // and the other flags unchanged, with true in the single-tap and touch-and-hold
            // argument slots.
            settings2.tapOn = true;
            settings2.touchAndHoldOn = true;
            boolean touchControlEnabled = settings2.touchControls;
            EarBudsInfo settings3 = this.controller.getEarBudsInfo();
            this.controller.sendSppMessage(new MsgLockTouchpad(touchControlEnabled, true, settings3.doubleTapOn, settings3.tripleTapOn, true, settings3.forCallsDoubleTapOn, settings3.forCallsTouchAndHoldOn));
        }
        updateDescription();
        if (this.controller.isConnected()) {
            // Listener codes: 2 for the switch's change listener, 0 for the switch row and 1 for
            // the rest of the card.
            this.holder.switchView.setOnCheckedChangeListener(new CardCheckChangeListener(2, this));
            this.holder.switchLayout.setOnClickListener(new TouchControlClickListener(this, 0));
            this.holder.cardLayout.setOnClickListener(new TouchControlClickListener(this, 1));
        }
        updateContentDescription();
        // With TalkBack on, the switch itself takes neither focus nor clicks. That leaves the
        // switch row, which carries the content description set just above.
        if (Util.isTalkBackEnabled()) {
            this.holder.switchView.setFocusable(false);
            this.holder.switchView.setClickable(false);
        } else {
            this.holder.switchView.setFocusable(true);
            this.holder.switchView.setClickable(true);
        }
    }

    /**
     * Lists enabled actions as comma-separated labels in a fixed order: single tap, double tap,
     * triple tap, option menu for touch and hold, then call controls. The if/else chain starts the
     * text at the first enabled action, so no leading comma appears. Each later step seeds a
     * builder with the text so far plus ", " and adds the next label. Example: double tap, touch
     * and hold and forCallsTouchAndHoldOn on gives the double-tap, option-menu and call-controls
     * labels. With nothing on, the text is empty.
     */
    public final void updateDescription()
    {
        String systemDesc;
        EarBudsInfo sysSettings = this.controller.getEarBudsInfo();
        if (sysSettings.tapOn) {
            StringBuilder sb = new StringBuilder("");
            Application application = Application.instance;
            systemDesc = Logger2.appendResourceString(application, StringRes.tips_single_tap, sb);
            CoreService coreService = this.controller;
            if (coreService.getEarBudsInfo().doubleTapOn) {
                StringBuilder sb2 = StringUtil.builderOf(systemDesc, ", ");
                Application application2 = Application.instance;
                systemDesc = Logger2.appendResourceString(application2, StringRes.tips_double_tap, sb2);
            }
            if (this.controller.getEarBudsInfo().tripleTapOn) {
                StringBuilder sb3 = StringUtil.builderOf(systemDesc, ", ");
                Application application3 = Application.instance;
                systemDesc = Logger2.appendResourceString(application3, StringRes.tips_triple_tap, sb3);
            }
            if (this.controller.getEarBudsInfo().touchAndHoldOn) {
                StringBuilder sb4 = StringUtil.builderOf(systemDesc, ", ");
                Application application4 = Application.instance;
                systemDesc = Logger2.appendResourceString(application4, StringRes.settings_touchpad_option_menu, sb4);
            }
            EarBudsInfo settings = this.controller.getEarBudsInfo();
            // Either in-call flag adds one shared call-controls label, not one label per flag.
            if (settings.forCallsDoubleTapOn || settings.forCallsTouchAndHoldOn) {
                StringBuilder sb5 = StringUtil.builderOf(systemDesc, ", ");
                Application application5 = Application.instance;
                systemDesc = Logger2.appendResourceString(application5, StringRes.call_controls, sb5);
            }
        } else if (sysSettings.doubleTapOn) {
            StringBuilder sb6 = new StringBuilder("");
            Application application6 = Application.instance;
            systemDesc = Logger2.appendResourceString(application6, StringRes.tips_double_tap, sb6);
            if (this.controller.getEarBudsInfo().tripleTapOn) {
                StringBuilder sb7 = StringUtil.builderOf(systemDesc, ", ");
                Application application7 = Application.instance;
                systemDesc = Logger2.appendResourceString(application7, StringRes.tips_triple_tap, sb7);
            }
            if (this.controller.getEarBudsInfo().touchAndHoldOn) {
                StringBuilder sb8 = StringUtil.builderOf(systemDesc, ", ");
                Application application8 = Application.instance;
                systemDesc = Logger2.appendResourceString(application8, StringRes.settings_touchpad_option_menu, sb8);
            }
            EarBudsInfo settings2 = this.controller.getEarBudsInfo();
            if (settings2.forCallsDoubleTapOn || settings2.forCallsTouchAndHoldOn) {
                StringBuilder sb9 = StringUtil.builderOf(systemDesc, ", ");
                Application application9 = Application.instance;
                systemDesc = Logger2.appendResourceString(application9, StringRes.call_controls, sb9);
            }
        } else if (sysSettings.tripleTapOn) {
            StringBuilder sb10 = new StringBuilder("");
            Application application10 = Application.instance;
            systemDesc = Logger2.appendResourceString(application10, StringRes.tips_triple_tap, sb10);
            if (this.controller.getEarBudsInfo().touchAndHoldOn) {
                StringBuilder sb11 = StringUtil.builderOf(systemDesc, ", ");
                Application application11 = Application.instance;
                systemDesc = Logger2.appendResourceString(application11, StringRes.settings_touchpad_option_menu, sb11);
            }
            EarBudsInfo settings3 = this.controller.getEarBudsInfo();
            if (settings3.forCallsDoubleTapOn || settings3.forCallsTouchAndHoldOn) {
                StringBuilder sb12 = StringUtil.builderOf(systemDesc, ", ");
                Application application12 = Application.instance;
                systemDesc = Logger2.appendResourceString(application12, StringRes.call_controls, sb12);
            }
        } else if (sysSettings.touchAndHoldOn) {
            StringBuilder sb13 = new StringBuilder("");
            Application application13 = Application.instance;
            systemDesc = Logger2.appendResourceString(application13, StringRes.settings_touchpad_option_menu, sb13);
            EarBudsInfo settings4 = this.controller.getEarBudsInfo();
            if (settings4.forCallsDoubleTapOn || settings4.forCallsTouchAndHoldOn) {
                StringBuilder sb14 = StringUtil.builderOf(systemDesc, ", ");
                Application application14 = Application.instance;
                systemDesc = Logger2.appendResourceString(application14, StringRes.call_controls, sb14);
            }
        } else {
            // No general action is on, so the text is the call-controls label alone or stays
            // empty.
            systemDesc = "";
            EarBudsInfo notifySettings = this.controller.getEarBudsInfo();
            if (notifySettings.forCallsDoubleTapOn || notifySettings.forCallsTouchAndHoldOn) {
                StringBuilder sb15 = new StringBuilder("");
                Application application15 = Application.instance;
                systemDesc = Logger2.appendResourceString(application15, StringRes.call_controls, sb15);
            }
        }
        String desc = systemDesc;
        this.holder.descriptionText.setText(desc);
        TextView tv = this.holder.descriptionText;
        Application app = Application.instance;
        // The dim color while disconnected matches the disabled card.
        int color = this.controller.isConnected() ? ColorRes.color_primary_dark : ColorRes.color_primary_dark_dim;
        tv.setTextColor(ReceiverCompat.getColor(app, color));
        SwitchCardViewHolder holder = this.holder;
        FocusBlockLayout focusBlock = holder.focusBlockLayout;
        // The focus block gets the description view only while touch controls are on; otherwise it
        // gets null.
        TextView desc2 = this.controller.getEarBudsInfo().touchControls ? holder.descriptionText : null;
        focusBlock.setView(desc2);
    }

    /**
     * Sets the switch row's spoken label to the on or off word, the touchpad setting name and the
     * switch word, joined with ", ". It reads the switch's checked state, so clear() calls it
     * after setChecked; calling it earlier would describe the previous state.
     */
    public final void updateContentDescription()
    {
        View chkState = this.holder.switchLayout;
        StringBuilder sb = new StringBuilder();
        RecycleAnimationSwitchCompat switchView = this.holder.switchView;
        int state = switchView.isChecked() ? StringRes.va_on : StringRes.va_off;
        Logger2.appendResource(Application.instance, state, sb, ", ");
        Logger2.appendResource(Application.instance, StringRes.settings_touchpad, sb, ", ");
        Application application = Application.instance;
        sb.append(application.getString(StringRes.va_switch));
        String state2 = sb.toString();
        chkState.setContentDescription(state2);
    }
}
