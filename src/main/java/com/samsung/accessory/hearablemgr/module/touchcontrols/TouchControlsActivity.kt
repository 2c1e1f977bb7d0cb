/*
 * Shows and edits the earbuds' touch-control settings. onCreate binds each switch to the shared
 * DeviceState from the core service and attaches numbered check and click listeners. It also
 * registers a receiver for four core-service broadcasts, which onDestroy unregisters. onResume
 * re-reads DeviceState into the switches, rebuilds the left and right touch-and-hold option texts
 * and their colors, and sets switch focus according to TalkBack. The companion updateTouchOption
 * writes one gesture flag into DeviceState and, unless ignoreChanges is set, sends all the flags
 * in one TouchControlEvent through sendSppMessage; it refuses to turn off the last enabled option.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols

import nordavio.ui.ActionRunnable
import nordavio.ui.SwitchChangeListener
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import base.BaseToolbarActivity
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout
import compat.ReceiverCompat
import dm.core.FotaHelper
import app.res.ColorRes as ColorResources
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import state.DeviceState
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import touchcontrols.listeners.TipsClickListener
import touchcontrols.listeners.TouchControlsCheckedListener
import touchcontrols.listeners.TouchControlsClickListener
import locale.LocaleUtils
import app.ui.mainmenu.ActivityEventReceiver
import message.TouchControlEvent
import calvatro.TouchDelegateExpander
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import strings.StringUtil
import app.log.Logger2

import com.samsung.accessory.hearablemgr.common.util.Util
class TouchControlsActivity : BaseToolbarActivity() {
    /**
     * When true, updateTouchOption still updates DeviceState but sends no TouchControlEvent.
     */
    var ignoreChanges = false
    /**
     * Ensures the delayed search action in onResume is posted at most once per creation; onCreate
     * resets it to false.
     */
    var searchIntentHandled = false
    lateinit var switchBar: SeslSwitchBar
    lateinit var switchTap: SwitchCompat
    lateinit var switchDoubleTap: SwitchCompat
    lateinit var switchTripleTap: SwitchCompat
    lateinit var switchTouchAndHold: SwitchCompat
    lateinit var switchForCallsDoubleTap: SwitchCompat
    lateinit var switchForCallsTouchAndHold: SwitchCompat
    /**
     * The same DeviceState object as Application.coreService.deviceState, so writes through it
     * change the state the core service holds.
     */
    lateinit var earBudsInfo: DeviceState
    lateinit var touchAndHoldDescLayout: LinearLayout
    lateinit var focusBlockLayout: FocusBlockLayout

    lateinit var touchAndHoldSubText1: TextView
    lateinit var touchAndHoldSubText2: TextView

    /**
     * Created with the activity, registered in onCreate for four status actions and unregistered
     * in onDestroy.
     */
    val statusReceiver: ActivityEventReceiver = ActivityEventReceiver(9, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(
            "Zenith_TouchControlsActivity",
            "onCreate()"
        )
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_touch_controls)

        // Must be assigned before any switch is bound, because every setChecked call below reads
        // from it.
        earBudsInfo = Application.coreService.deviceState

        setToolbar(findViewById<Toolbar>(IdRes.toolbar))

        switchBar = findViewById<SeslSwitchBar>(IdRes.switch_bar)

        switchBar.setChecked(earBudsInfo.touchControls)
        switchBar.a(SwitchChangeListener(this, 12))

        // These counts are only logged here; updateTouchOption recomputes the same total to block
        // turning off the last option. Example: tapOn and forCallsDoubleTapOn on gives call count
        // 1 and total 2.
        var countOfEnabledCallSwitch = 0
        if (earBudsInfo.forCallsDoubleTapOn) countOfEnabledCallSwitch++
        if (earBudsInfo.forCallsTouchAndHoldOn) countOfEnabledCallSwitch++

        var countOfEnabledSwitch = 0
        if (earBudsInfo.tapOn) countOfEnabledSwitch++
        if (earBudsInfo.doubleTapOn) countOfEnabledSwitch++
        if (earBudsInfo.tripleTapOn) countOfEnabledSwitch++
        if (earBudsInfo.touchAndHoldOn) countOfEnabledSwitch++
        countOfEnabledSwitch += countOfEnabledCallSwitch

        Log.d(
            "Zenith_TouchControlsActivity",
            "countOfEnabledSwitch : $countOfEnabledSwitch, countOfEnabledCallSwitch : $countOfEnabledCallSwitch"
        )

        val visibleLayoutTapList =
            findViewById<View>(IdRes.visible_layout_tap_list)
        e_2.I0(
            visibleLayoutTapList,
            earBudsInfo.touchControls
        )

        val visibleLayoutTouchAndHoldList =
            findViewById<View>(IdRes.visible_layout_touch_and_hold_list)
        e_2.I0(
            visibleLayoutTouchAndHoldList,
            earBudsInfo.touchControls
        )

        switchTap = findViewById<SwitchCompat>(IdRes.switch_tap)
        // setChecked runs before the listener is attached, so loading the initial value does not
        // trigger TouchControlsCheckedListener.
        switchTap.setChecked(earBudsInfo.tapOn)
        switchTap.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                2
            )
        )

        findViewById<View>(IdRes.visible_layout_tap)
            .setOnClickListener(TouchControlsClickListener(this, 3))

        switchDoubleTap = findViewById<SwitchCompat>(IdRes.switch_double_tap)
        switchDoubleTap.setChecked(earBudsInfo.doubleTapOn)
        switchDoubleTap.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                3
            )
        )
        findViewById<View>(IdRes.visible_layout_double_tap).setOnClickListener(
            TouchControlsClickListener(
                this,
                4
            )
        )

        switchTripleTap = findViewById<SwitchCompat>(IdRes.switch_triple_tap)
        switchTripleTap.setChecked(earBudsInfo.tripleTapOn)
        switchTripleTap.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                4
            )
        )
        findViewById<View>(IdRes.visible_layout_triple_tap)
            .setOnClickListener(TouchControlsClickListener(this, 5))


        focusBlockLayout =
            findViewById<FocusBlockLayout>(IdRes.layout_focus_block_touch_and_hold_desc)

        touchAndHoldDescLayout =
            findViewById<LinearLayout>(IdRes.layout_touch_and_hold_desc)
        touchAndHoldSubText1 = findViewById<TextView>(IdRes.touch_and_hold_sub_txt1)
        touchAndHoldSubText2 = findViewById<TextView>(IdRes.touch_and_hold_sub_txt2)

        switchTouchAndHold = findViewById<SwitchCompat>(IdRes.switch_touch_and_hold)
        switchTouchAndHold.setChecked(earBudsInfo.touchAndHoldOn)

        switchTouchAndHold.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                5
            )
        )
        // The touch-and-hold switch has both a checked-change listener and a separate click
        // listener.
        switchTouchAndHold.setOnClickListener(TipsClickListener(this, 1))

        findViewById<View>(IdRes.switch_layout_touch_and_hold).setOnClickListener(
            TouchControlsClickListener(
                this,
                6
            )
        )

        findViewById<View>(IdRes.layout_touch_and_hold_switch).setOnClickListener(
            TouchControlsClickListener(
                this,
                0
            )
        )

        val ivTips = findViewById<View>(IdRes.image_tips)
        ivTips.setOnClickListener(TipsClickListener(this, 0))

        // Expand the touch area of the tips icon
        try {
            val parent = ivTips.parent as View
            parent.post(TouchDelegateExpander(ivTips, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }

        val forCallsList = findViewById<View>(IdRes.visible_layout_for_calls_list)
        // The for-calls list is made visible explicitly before the same touchControls-based call
        // used for the other lists is applied to it.
        forCallsList.setVisibility(View.VISIBLE)

        e_2.I0(
            forCallsList,
            earBudsInfo.touchControls
        )

        switchForCallsDoubleTap = findViewById<SwitchCompat>(IdRes.switch_for_calls_double_tap)
        switchForCallsDoubleTap.setChecked(earBudsInfo.forCallsDoubleTapOn)
        switchForCallsDoubleTap.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                0
            )
        )
        findViewById<View>(IdRes.visible_layout_for_calls_double_tap).setOnClickListener(
            TouchControlsClickListener(
                this,
                1
            )
        )

        switchForCallsTouchAndHold = findViewById<SwitchCompat>(IdRes.switch_for_calls_touch_and_hold)
        switchForCallsTouchAndHold.setChecked(earBudsInfo.forCallsTouchAndHoldOn)
        switchForCallsTouchAndHold.setOnCheckedChangeListener(
            TouchControlsCheckedListener(
                this,
                1
            )
        )
        findViewById<View>(IdRes.visible_layout_for_calls_touch_and_hold).setOnClickListener(
            TouchControlsClickListener(this, 2)
        )

        // All four actions go to the one statusReceiver.
        val statusFilter = IntentFilter()
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_OPTION_UPDATED")
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_AND_HOLD_OPTION_UPDATED")
        ReceiverCompat.registerReceiver(
            this,
            statusReceiver,
            statusFilter,
            null,
            2
        )

        // Reset so that the first onResume after creation can handle a search intent.
        this.searchIntentHandled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate; the receiver stays registered for the
        // activity's whole lifetime.
        unregisterReceiver(statusReceiver)
    }

    override fun onResume() {
        val rightOptionFinal: Int
        var leftOption: Int
        Log.i("Zenith_TouchControlsActivity", "onResume")
        Log.i(
            "Zenith_TouchControlsActivity",
            "onResume mEarBudsInfo.touchAndHoldOn " + earBudsInfo.touchAndHoldOn
        )
        super.onResume()

        SamsungAnalyticsUtil.sendPage("SET003")
        // Under TalkBack, the touch-and-hold row gets a spoken description, and the switches are
        // taken out of focus and click handling.
        if (Util.isTalkBackEnabled()) {
            leftOption = Application.coreService.deviceState.leftTouchOption
            // A left option of 0 falls back to the stored touchpad preference (default 2). Then a
            // value of 6, from either source, is replaced by the "other" preference (default 6).
            // Example: device 0, touchpad pref 6, other pref 3 gives 3.
            if (leftOption == 0) {
                leftOption =
                    Preferences.getInt(
                        "preference_touchpad.touchpad_option_left",
                        2
                    )
            }
            if (leftOption == 6) {
                leftOption = Preferences.getInt(
                    "preference_touch_option_other_left",
                    6
                )
            }

            // The right side resolves its option in the same two steps, with the right-hand
            // preference keys.
            var rightOption = Application.coreService.deviceState.rightTouchOption
            if (rightOption == 0) {
                rightOption = Preferences.getInt(
                        "preference_touchpad.touchpad_option_right",
                        2
                    )
            }

            if (rightOption == 6) {
                rightOptionFinal = Preferences.getInt(
                        "preference_touch_option_other_right",
                        6
                    )
            } else {
                rightOptionFinal = rightOption
            }

            // The description reads: menu title, left option text, right option text, with ", "
            // passed to StringUtil.builderOf as the separator each time; getOptionText gets side 0
            // for left and 1 for right.
            val builder = StringUtil.builderOf(Application.self.getString(StringRes.settings_touchpad_option_menu), ", ")
            val context = Application.self
            val builder1 = StringUtil.builderOf(
                builder.append(
                    context.getString(
                        StringRes.touch_and_hold_option_left,
                        TouchAndHoldActivity.getOptionText(context, 0, leftOption)
                    )
                ).toString(),
                ", "
            )
            val context1 = Application.self
            val contentDesc = builder1.append(
                context1.getString(
                    StringRes.touch_and_hold_option_right,
                    TouchAndHoldActivity.getOptionText(context1, 1, rightOptionFinal)
                )
            ).toString()

            (findViewById<View>(IdRes.layout_touch_and_hold_switch))
                .setContentDescription(contentDesc)

            // All seven switches become non-focusable and non-clickable. The row layouts given
            // click listeners in onCreate keep those listeners.
            switchBar.setFocusable(false)
            switchBar.setClickable(false)
            switchTap.setFocusable(false)
            switchTap.setClickable(false)
            switchDoubleTap.setFocusable(false)
            switchDoubleTap.setClickable(false)
            switchTripleTap.setFocusable(false)
            switchTripleTap.setClickable(false)
            switchTouchAndHold.setFocusable(false)
            switchTouchAndHold.setClickable(false)
            switchForCallsDoubleTap.setFocusable(false)
            switchForCallsDoubleTap.setClickable(false)
            switchForCallsTouchAndHold.setFocusable(false)
            switchForCallsTouchAndHold.setClickable(false)
        } else {
            // Restores focus and clicks on every switch, so a screen first shown with TalkBack on
            // works normally once TalkBack is off.
            switchBar.setFocusable(true)
            switchBar.setClickable(true)
            switchTap.setFocusable(true)
            switchTap.setClickable(true)
            switchDoubleTap.setFocusable(true)
            switchDoubleTap.setClickable(true)
            switchTripleTap.setFocusable(true)
            switchTripleTap.setClickable(true)
            switchTouchAndHold.setFocusable(true)
            switchTouchAndHold.setClickable(true)
            switchForCallsDoubleTap.setFocusable(true)
            switchForCallsDoubleTap.setClickable(true)
            switchForCallsTouchAndHold.setFocusable(true)
            switchForCallsTouchAndHold.setClickable(true)
        }

        // The switches are synced from DeviceState first; then the sub-texts are rebuilt, then
        // recolored, all from the same state.
        syncSwitches()
        TouchAndHoldActivity.refresh(Application.self)
        updateTouchAndHoldSubText()
        setTouchAndHoldSubTextColor()

        // Example: the first resume after a search launch posts ActionRunnable after 1000 ms and
        // sets the flag; later resumes only log.
        if (!this.searchIntentHandled && LocaleUtils.isFromSearch(intent)) {
            this.searchIntentHandled = true
            Handler().postDelayed(ActionRunnable(8, this), 1000L)
        } else {
            Log.d(
                "Zenith_TouchControlsActivity",
                "onResume : Intent is not from the search Activity"
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends its analytics event before finishing, like the tips screen, but with only the
        // first argument set.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Each sub-text is drawn in color_primary_dark when touch controls are on and that side's
     * option state is above 0, and dimmed otherwise. Example: controls on, leftOptionState 0,
     * rightOptionState 2 gives a dim left and a dark right.
     */
    fun setTouchAndHoldSubTextColor() {
        var color: Int
        Log.d(
            "Zenith_TouchControlsActivity",
            "setTouchAndHoldSubTextColor() : "
        )
        if (earBudsInfo.touchControls) {
            if (earBudsInfo.leftOptionState > 0) {
                color =
                    ReceiverCompat.getColor(
                        Application.self,
                        ColorResources.color_primary_dark
                    )
            } else {
                color =
                    ReceiverCompat.getColor(
                        Application.self,
                        ColorResources.color_primary_dark_dim
                    )
            }
            touchAndHoldSubText1.setTextColor(color)
            if (earBudsInfo.rightOptionState > 0) {
                color =
                    ReceiverCompat.getColor(
                        Application.self,
                        ColorResources.color_primary_dark
                    )
            } else {
                color =
                    ReceiverCompat.getColor(
                        Application.self,
                        ColorResources.color_primary_dark_dim
                    )
            }
            touchAndHoldSubText2.setTextColor(color)
        } else {
            touchAndHoldSubText1.setTextColor(
                ReceiverCompat.getColor(
                    Application.self,
                    ColorResources.color_primary_dark_dim
                )
            )
            touchAndHoldSubText2.setTextColor(
                ReceiverCompat.getColor(
                    Application.self,
                    ColorResources.color_primary_dark_dim
                )
            )
        }
    }

    fun updateTouchAndHoldSubText() {
        val leftOption: Int
        val rightOptionVal: Int
        var leftTouchOption: Int
        Log.i(
            "Zenith_TouchControlsActivity",
            "updateTouchAndHoldSubText " + earBudsInfo.touchAndHoldOn
        )
        // The options are resolved exactly as in onResume: 0 falls back to the touchpad preference
        // (default 2), then 6 falls back to the "other" preference (default 6).
        leftTouchOption = Application.coreService.deviceState.leftTouchOption
        if (leftTouchOption == 0) {
            leftTouchOption = Preferences.getInt(
                "preference_touchpad.touchpad_option_left",
                2
            )
        }
        if (leftTouchOption == 6) {
            leftOption = Preferences.getInt(
                    "preference_touch_option_other_left",
                    6
                )
        } else {
            leftOption = leftTouchOption
        }
        var rightOption = Application.coreService.deviceState.rightTouchOption
        if (rightOption == 0) {
            rightOption = Preferences.getInt(
                "preference_touchpad.touchpad_option_right",
                2
            )
        }
        if (rightOption == 6) {
            rightOptionVal = Preferences.getInt(
                    "preference_touch_option_other_right",
                    6
                )
        } else {
            rightOptionVal = rightOption
        }
        val context = Application.self
        // The left text uses side 0 and the right text uses side 1 when calling getOptionText.
        touchAndHoldSubText1.setText(
            context.getString(
                StringRes.touch_and_hold_option_left,
                TouchAndHoldActivity.getOptionText(
                    context,
                    0,
                    leftOption
                )
            )
        )

        val context1 = Application.self
        touchAndHoldSubText2.setText(
            context1.getString(
                StringRes.touch_and_hold_option_right,
                TouchAndHoldActivity.getOptionText(
                    context1,
                    1,
                    rightOptionVal
                )
            )
        )
        // The description layout is handed to focusBlockLayout only while touch-and-hold is on;
        // otherwise it receives null.
        focusBlockLayout.setView(
            if (this.earBudsInfo.touchAndHoldOn) touchAndHoldDescLayout else null
        )
    }

    /**
     * Copies all seven flags from DeviceState onto the switches. For the SwitchCompat switches,
     * setChecked notifies their attached listeners only when the value actually changes.
     */
    fun syncSwitches() {
        switchBar.setChecked(earBudsInfo.touchControls)
        switchTap.setChecked(earBudsInfo.tapOn)
        switchDoubleTap.setChecked(earBudsInfo.doubleTapOn)
        switchTripleTap.setChecked(earBudsInfo.tripleTapOn)
        switchTouchAndHold.setChecked(earBudsInfo.touchAndHoldOn)
        switchForCallsDoubleTap.setChecked(earBudsInfo.forCallsDoubleTapOn)
        switchForCallsTouchAndHold.setChecked(earBudsInfo.forCallsTouchAndHoldOn)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Returns true when the change is refused because it would turn off the last enabled option
        @JvmStatic
        fun updateTouchOption(context: TouchControlsActivity, isChecked: Boolean, changedOption: Int): Boolean {
            // The total counts the four gesture flags plus the two for-calls flags; the
            // touchControls master flag is not counted.
            var countOfEnabledCallSwitch = 0
            if (context.earBudsInfo.forCallsDoubleTapOn) countOfEnabledCallSwitch++
            if (context.earBudsInfo.forCallsTouchAndHoldOn) countOfEnabledCallSwitch++

            var countOfEnabledSwitch = 0
            if (context.earBudsInfo.tapOn) countOfEnabledSwitch++
            if (context.earBudsInfo.doubleTapOn) countOfEnabledSwitch++
            if (context.earBudsInfo.tripleTapOn) countOfEnabledSwitch++
            if (context.earBudsInfo.touchAndHoldOn) countOfEnabledSwitch++
            countOfEnabledSwitch += countOfEnabledCallSwitch

            // Example: only doubleTapOn is on, so the total is 1. A request with isChecked false
            // shows the snackbar and returns true, and no flag is changed or sent.
            if (countOfEnabledSwitch <= 1 && !isChecked) {
                FotaHelper.showSnackbar(
                    context,
                    Application.self.getString(StringRes.touch_controls_options_toast)
                )
                return true
            }
            // Option numbers 1 to 6 each map to one flag. Any other value changes no flag, but the
            // event below is still sent unless ignoreChanges is set.
            when (changedOption) {
                1 -> context.earBudsInfo.tapOn = isChecked
                2 -> context.earBudsInfo.doubleTapOn = isChecked
                3 -> context.earBudsInfo.tripleTapOn = isChecked
                4 -> context.earBudsInfo.touchAndHoldOn = isChecked
                5 -> context.earBudsInfo.forCallsDoubleTapOn = isChecked
                6 -> context.earBudsInfo.forCallsTouchAndHoldOn = isChecked
            }
            // The event always carries all seven current flags, touchControls first, not just the
            // one that changed.
            if (!context.ignoreChanges) {
                Application.coreService.sendSppMessage(
                    TouchControlEvent(
                        context.earBudsInfo.touchControls,
                        context.earBudsInfo.tapOn,
                        context.earBudsInfo.doubleTapOn,
                        context.earBudsInfo.tripleTapOn,
                        context.earBudsInfo.touchAndHoldOn,
                        context.earBudsInfo.forCallsDoubleTapOn,
                        context.earBudsInfo.forCallsTouchAndHoldOn
                    )
                )
            }
            // false means the change was accepted and applied to DeviceState.
            return false
        }
    }
}
