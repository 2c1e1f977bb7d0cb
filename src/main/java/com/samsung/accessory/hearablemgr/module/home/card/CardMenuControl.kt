/*
 * Binds the touch control card: a sound effect row, an earbuds control row, and a touch controls
 * switch whose description lists the active touch gestures. bindViewHolder stores the
 * ControlHolder and calls clear, which reads Application.coreService, applies the connection
 * state, detaches every listener and syncs the switch. clear may also restore default gestures on
 * the earbuds, then rebuilds the description, reattaches listeners when connected and sets
 * accessibility state. updateTipsText and updateContentDescription dereference holder, and
 * updateTipsText also earbudsState, with !!, so they rely on clear having set both first.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.common.util.Util
import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import app.card.viewholder.ControlClickListener
import app.card.viewholder.ControlHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.setupwizard.SwitchCheckedListener
import compat.ReceiverCompat
import strings.StringUtil
import com.samsung.accessory.hearablemgr.common.ui.UiUtil
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.accessory.hearablemgr.Application

class CardMenuControl(mActivity: Activity) : CardBinder() {
    val activity: Activity
    /**
     * Re-read from Application.coreService on each clear, so it follows whatever service instance
     * is current at refresh time.
     */
    @JvmField var earbudsState: CoreService? = null
    /**
     * Null until bindViewHolder runs; clear returns early while it is null.
     */
    @JvmField var holder: ControlHolder? = null
    val logTag = "Zenith_CardMenu"

    init {
        this.activity = mActivity
    }

    public override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        holder = viewHolder as ControlHolder
        clear()
    }

    /**
     * Only looks up the views and fills a new holder; the holder becomes this card's state in
     * bindViewHolder.
     */
    public override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.card_menu_control, parent, false)
        val findViewById = ControlHolder(view)
        findViewById.soundEffectLayout = view.findViewById(IdRes.layout_item_sound_effect)
        findViewById.soundEffectIcon = view.findViewById(IdRes.image_icon_sound_effect)
        findViewById.earbudsControlLayout = view.findViewById(IdRes.layout_item_earbuds_control)
        findViewById.earbudsControlIcon = view.findViewById(IdRes.image_icon_earbuds_control)
        findViewById.touchControlsSwitch = view.findViewById(IdRes.switch_touch_controls)
        findViewById.touchControlsSwitchLayout = view.findViewById(IdRes.layout_switch_touch_controls)
        findViewById.touchControlsDescText = view.findViewById(IdRes.text_touch_controls_desc)
        findViewById.touchControlsDescFocusBlock = view.findViewById(IdRes.layout_focus_block_touch_controls_desc)
        return findViewById
    }

    public override fun clear() {
        Log.i(logTag, "updateUI")
        holder ?: return
        earbudsState = Application.coreService
        // Passes the whole item view and the connection state to UiUtil.setEnabledWithChildren;
        // the two icons below are dimmed to 0.4 alpha when disconnected.
        UiUtil.setEnabledWithChildren(holder!!.itemView, earbudsState!!.isConnected())
        holder!!.soundEffectIcon.alpha = if (earbudsState!!.isConnected()) 1.0f else 0.4f
        holder!!.earbudsControlIcon.alpha = if (earbudsState!!.isConnected()) 1.0f else 0.4f
        holder!!.soundEffectLayout.setOnClickListener(null as View.OnClickListener?)
        holder!!.earbudsControlLayout.setOnClickListener(null as View.OnClickListener?)
        holder!!.touchControlsSwitchLayout.setOnClickListener(null as View.OnClickListener?)
        // The checked-change listener must be gone before isChecked is set below, because
        // CompoundButton notifies its listener on programmatic changes too, which would otherwise
        // run a SwitchCheckedListener left from an earlier refresh.
        holder!!.touchControlsSwitch.setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
        Log.d(
            logTag,
            "touchControls: " + earbudsState!!.earBudsInfo.touchControls
        )
        // Mirrors the stored touchControls flag; this checked state is also what
        // updateContentDescription reads later.
        holder!!.touchControlsSwitch.isChecked = earbudsState!!.earBudsInfo.touchControls
        // i counts the two call gestures (0 to 2) and i4 below counts the four general gestures (0
        // to 4).
        var i: Int =
            if (earbudsState!!.earBudsInfo.forCallsDoubleTapOn) 1 else 0
        if (earbudsState!!.earBudsInfo.forCallsTouchAndHoldOn) {
            i++
        }
        var i2: Int =
            if (earbudsState!!.earBudsInfo.tapOn) 1 else 0
        if (earbudsState!!.earBudsInfo.doubleTapOn) {
            i2++
        }
        val i3: Int = i2 + (if (earbudsState!!.earBudsInfo.tripleTapOn) 1 else 0)
        // Example: only tripleTapOn set gives i = 0 and i4 = 1, so the sum 1 skips the reset; all
        // six flags off gives 0 and triggers it when connected and the extended status is ready.
        val i4: Int = i3 + (if (earbudsState!!.earBudsInfo.touchAndHoldOn) 1 else 0)
        // With every touch option off, turn single tap and the option menu back on and push it to the earbuds
        if (i + i4 < 1 && earbudsState!!.isConnected() && earbudsState!!.isExtendedStatusReady) {
            earbudsState!!.earBudsInfo.tapOn = true
            earbudsState!!.earBudsInfo.touchAndHoldOn = true
            // The message carries all seven current flags in constructor order, so the two just
            // set to true go out together with the unchanged touchControls, double tap, triple tap
            // and call gesture values.
            val lockTouchpadMessage: MsgLockTouchpad =
                MsgLockTouchpad(
                    earbudsState!!.earBudsInfo.touchControls,
                    earbudsState!!.earBudsInfo.tapOn,
                    earbudsState!!.earBudsInfo.doubleTapOn,
                    earbudsState!!.earBudsInfo.tripleTapOn,
                    earbudsState!!.earBudsInfo.touchAndHoldOn,
                    earbudsState!!.earBudsInfo.forCallsDoubleTapOn,
                    earbudsState!!.earBudsInfo.forCallsTouchAndHoldOn
                )
            earbudsState!!.sendSppMessage(
                lockTouchpadMessage
            )
        }
        // Runs after the possible reset so the description already lists the restored single tap
        // and option menu entries.
        updateTipsText()
        // Listeners are attached only when connected; all four were detached above, so a
        // disconnected card has no active handlers.
        if (earbudsState!!.isConnected()) {
            holder!!.soundEffectLayout.setOnClickListener(ControlClickListener(this, 0))
            holder!!.touchControlsSwitch.setOnCheckedChangeListener(SwitchCheckedListener(5, this))
            holder!!.touchControlsSwitchLayout.setOnClickListener(ControlClickListener(this, 1))
            holder!!.earbudsControlLayout.setOnClickListener(ControlClickListener(this, 2))
        }
        // Must follow the isChecked assignment, since the on or off text is taken from the
        // switch's current state.
        updateContentDescription()
        // With TalkBack on, the switch itself is neither focusable nor clickable, leaving the
        // switch layout as the element to interact with; that layout has the content description
        // and, when connected, its own click listener.
        if (Util.isTalkBackEnabled()) {
            holder!!.touchControlsSwitch.isFocusable = false
            holder!!.touchControlsSwitch.isClickable = false
        } else {
            holder!!.touchControlsSwitch.isFocusable = true
            holder!!.touchControlsSwitch.isClickable = true
        }
    }

    /**
     * Joins three strings with comma and space: va_on or va_off by the switch's checked state,
     * then settings_touchpad, then va_switch. The result is set on the switch layout as its single
     * content description.
     */
    fun updateContentDescription() {
        holder!!.touchControlsSwitchLayout.contentDescription =
            Application.instance.getString(
                if (holder!!.touchControlsSwitch.isChecked)
                    StringRes.va_on
                else
                    StringRes.va_off
            ) + ", " + Application.instance.getString(
                StringRes.settings_touchpad
            ) + ", " + Application.instance.getString(
                StringRes.va_switch
            )
    }

    /**
     * Builds a comma-separated list of enabled gestures in fixed order: single tap, double tap,
     * triple tap, option menu, then call controls, the last added once when either call flag is
     * set. The else-if chain starts the string with the first enabled entry from an empty prefix,
     * so no separator ever leads. Example: tapOn off, doubleTapOn, touchAndHoldOn and
     * forCallsTouchAndHoldOn on yields tips_double_tap, settings_touchpad_option_menu and
     * call_controls joined by comma-space.
     */
    fun updateTipsText() {
        val state = earbudsState!!
        // Stays empty when every flag is off, so the text view is cleared rather than keeping an
        // earlier list.
        var string: String? = ""
        if (state.earBudsInfo.tapOn) {
            string = StringUtil.concat(
                "",
                Application.instance.getString(
                    StringRes.tips_single_tap
                )!!
            )
            if (state.earBudsInfo.doubleTapOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.tips_double_tap
                    )!!
                )
            }
            if (state.earBudsInfo.tripleTapOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.tips_triple_tap
                    )!!
                )
            }
            if (state.earBudsInfo.touchAndHoldOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.settings_touchpad_option_menu
                    )!!
                )
            }
            // Either call flag alone, or both together, add call_controls exactly once.
            if (!state.earBudsInfo.forCallsDoubleTapOn) {
                if (state.earBudsInfo.forCallsTouchAndHoldOn) {
                    string = StringUtil.concat(
                        string,
                        ", ",
                        Application.instance.getString(
                            StringRes.call_controls
                        )!!
                    )
                }
            } else {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.call_controls
                    )!!
                )
            }
        } else if (state.earBudsInfo.doubleTapOn) {
            // tapOn is off here, so double tap opens the list and the single tap entry is never
            // added.
            string = StringUtil.concat(
                "",
                Application.instance.getString(
                    StringRes.tips_double_tap
                )!!
            )
            if (state.earBudsInfo.tripleTapOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.tips_triple_tap
                    )!!
                )
            }
            if (state.earBudsInfo.touchAndHoldOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.settings_touchpad_option_menu
                    )!!
                )
            }
            if (!state.earBudsInfo.forCallsDoubleTapOn) {
                if (state.earBudsInfo.forCallsTouchAndHoldOn) {
                    string = StringUtil.concat(
                        string,
                        ", ",
                        Application.instance.getString(
                            StringRes.call_controls
                        )!!
                    )
                }
            } else {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.call_controls
                    )!!
                )
            }
        } else if (state.earBudsInfo.tripleTapOn) {
            // Neither single nor double tap is on, so the list starts at triple tap.
            string = StringUtil.concat(
                "",
                Application.instance.getString(
                    StringRes.tips_triple_tap
                )!!
            )
            if (state.earBudsInfo.touchAndHoldOn) {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.settings_touchpad_option_menu
                    )!!
                )
            }
            if (!state.earBudsInfo.forCallsDoubleTapOn) {
                if (state.earBudsInfo.forCallsTouchAndHoldOn) {
                    string = StringUtil.concat(
                        string,
                        ", ",
                        Application.instance.getString(
                            StringRes.call_controls
                        )!!
                    )
                }
            } else {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.call_controls
                    )!!
                )
            }
        } else if (state.earBudsInfo.touchAndHoldOn) {
            // Only the option menu and call controls can appear in this branch.
            string = StringUtil.concat(
                "",
                Application.instance.getString(
                    StringRes.settings_touchpad_option_menu
                )!!
            )
            if (!state.earBudsInfo.forCallsDoubleTapOn) {
                if (state.earBudsInfo.forCallsTouchAndHoldOn) {
                    string = StringUtil.concat(
                        string,
                        ", ",
                        Application.instance.getString(
                            StringRes.call_controls
                        )!!
                    )
                }
            } else {
                string = StringUtil.concat(
                    string,
                    ", ",
                    Application.instance.getString(
                        StringRes.call_controls
                    )!!
                )
            }
        } else if (!state.earBudsInfo.forCallsDoubleTapOn) {
            // No general gesture is on; with both call flags off too, the string stays empty.
            if (state.earBudsInfo.forCallsTouchAndHoldOn) {
                string = StringUtil.concat(
                    "",
                    Application.instance.getString(
                        StringRes.call_controls
                    )!!
                )
            }
        } else {
            string = StringUtil.concat(
                "",
                Application.instance.getString(
                    StringRes.call_controls
                )!!
            )
        }
        holder!!.touchControlsDescText.text = string
        // Text color switches to the dim variant while disconnected.
        holder!!.touchControlsDescText.setTextColor(
            ReceiverCompat.getColorStateList(
                Application.instance,
                if (state.isConnected())
                    ColorRes.color_primary_dark
                else
                    ColorRes.color_primary_dark_dim
            )
        )
        // The focus block receives the description text view only while touchControls is on, and
        // null otherwise.
        holder!!.touchControlsDescFocusBlock.setView(
            if (state.earBudsInfo.touchControls)
                holder!!.touchControlsDescText
            else
                null as TextView?
        )
    }
}
