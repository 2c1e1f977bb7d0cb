/*
 * Runs the neck stretch reminder settings screen: a switch bar mirrors the device state's
 * neckStretchEnabled flag, and the options menu offers recalibration when posture tracking is
 * supported. setNeckStretchEnabled pushes a new value to the device state, the stored preference,
 * the earbuds and analytics, while setSwitchBarWithoutChangeListener sets the switch with
 * switchChangeListener passed to c before and a after setChecked. onCreate also installs
 * statusListener on the shared calibrator, and statusReceiver is handed to helpers on resume and
 * destroy.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.Toolbar
import base.BaseToolbarActivity
import widget2.BudsLogHolder
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import app.receiver2.NeckManagerHolder
import core.NeckPostureManagerImpl
import app.res.IdRes
import device.LayoutIds
import res.MenuRes
import res.PluralsRes
import app.log.Logger2
import app.zenith2.ActionFilterReceiver
import dm.core.FotaHelper
import androidx.fragment.app.StartActivityContract
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import logformat.LogFormatter
import app.ui.mainmenu.MainMenuClickListener
import message.ByteValueMessage
import neck.NeckPostureTrackingImpl
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import results.ResultCallback
import state.DeviceState
import status.StatusChangeListener
import nordavio.ui.SwitchChangeListener
import calvatro.TouchDelegateExpander

import com.samsung.accessory.hearablemgr.common.util.Util
import app.prefs.BaseScreen
class NeckStretchReminderActivity : BaseToolbarActivity() {
    lateinit var switchBar: SeslSwitchBar
    lateinit var resultLauncher: d_2<Intent>
    @JvmField
    val preferences: DeviceState = Application.coreService.deviceState
    @JvmField
    val switchChangeListener: SwitchChangeListener = SwitchChangeListener(this, 6)
    @JvmField
    val statusListener: StatusChangeListener = StatusChangeListener(28, this)
    @JvmField
    val statusReceiver: ActionFilterReceiver = ActionFilterReceiver(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("Zenith_NeckStretchReminderActivity", "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_neck_posture_tracking)
        setToolbar(findViewById<Toolbar>(IdRes.toolbar))
        FotaHelper.initModelCode()
        // This screen never detaches statusListener; NeckCalibrationActivity, opened from the
        // recalibrate item, installs its own listener there.
        NeckManagerHolder.getCalibrator2().listener = statusListener
        val builder = StringBuilder("neckStretchCalibration : ")
        LogFormatter.log(builder, preferences.neckStretchEnabled, "Zenith_NeckStretchReminderActivity")
        // Plural chosen for a quantity of 10, with 10 also as the format argument.
        findViewById<TextView>(IdRes.text_neck_stretch_notification_expl_02).text = resources.getQuantityString(PluralsRes.neck_stretch_notification_expl_02, 10, 10)
        switchBar = findViewById<SeslSwitchBar>(IdRes.switch_bar)
        // setChecked runs before switchChangeListener is passed to a, the same order
        // setSwitchBarWithoutChangeListener uses.
        switchBar.setChecked(preferences.neckStretchEnabled)
        switchBar.a(switchChangeListener)
        findViewById<TextView>(IdRes.textview_neck_stretch_guide_button).apply {
            setOnClickListener(MainMenuClickListener(3, this@NeckStretchReminderActivity))
            // Enlarge the touch area of the guide button through its parent
            try {
                val parentView = parent as View
                // Same deferred touch-area expansion as on the calibration screens; failures are
                // only logged.
                parentView.post(TouchDelegateExpander(this, null, null, null, null, parentView))
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
            }
        }
        val contract = StartActivityContract()
        resultLauncher = registerForResult(ResultCallback(16, this), contract)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.menu_neck_stretch, menu)
        val postureManager: NeckPostureManagerImpl = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl
        // The tracker is cast to NeckPostureTrackingImpl to ask whether tracking is supported;
        // when it is not, the recalibrate item is hidden, and a missing item is ignored.
        val isTrackingSupported = (postureManager.delegate.tracker as NeckPostureTrackingImpl).isTrackingSupported()
        if (!isTrackingSupported) {
            val menu2 = menu.findItem(IdRes.menu_recalibrate)
            menu2?.isVisible = false
        }
        // Returning true lets the menu be shown even when the item was hidden.
        return true
    }

    override fun onDestroy() {
        Log.d("Zenith_NeckStretchReminderActivity", "onDestroy()")
        super.onDestroy()
        e_2.U0(Application.instance, statusReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdRes.menu_recalibrate) {
            Log.d("Zenith_NeckStretchReminderActivity", "menu_recalibrate")
            // Opens the calibration screen and logs the event; any other item returns false and is
            // left to default handling.
            startActivity(Intent(this, NeckCalibrationActivity::class.java))
            SamsungAnalyticsUtil.sendEvent("SET138", "SET010", null, null)
            return true
        }
        return false
    }

    override fun onResume() {
        Log.d("Zenith_NeckStretchReminderActivity", "onResume()")
        super.onResume()
        e_2.B0(Application.instance, statusReceiver, 2)
        // Recomputed on each resume: with TalkBack on, the switch bar is neither focusable nor
        // clickable, and both come back once TalkBack is off.
        val v2 = !Util.isTalkBackEnabled()
        switchBar.isFocusable = v2
        switchBar.isClickable = v2
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun setNeckStretchEnabled(enabled: Boolean) {
        Logger2.logInfo("enableNeckStretch() : ", enabled, "Zenith_NeckStretchReminderActivity")
        // The in-memory flag is written first; the message to the earbuds reads it back.
        preferences.neckStretchEnabled = enabled
        Preferences.putBoolean("preference_neck_stretch_settings", enabled)
        // Message built from byte -55 and a value of 1 for enabled or 0 for disabled.
        Application.coreService.sendSppMessage(ByteValueMessage((-55).toByte(), preferences.neckStretchEnabled.let { if (it) 1 else 0 }.toByte()))
        BudsLogHolder.setFlag(BaseScreen.getLastBtAddress(), enabled)
        // Analytics detail is "b" when enabling and "a" when disabling, and status SET53 records 1
        // or 0.
        SamsungAnalyticsUtil.sendEvent("SET136", "SET010", null, if (enabled) "b" else "a")
        SamsungAnalyticsUtil.setStatusInt("SET53", if (enabled) 1 else 0)
    }

    fun setSwitchBarWithoutChangeListener(enabled: Boolean) {
        Logger2.logInfo("setSwitchBarWithoutChangeListener() : ", enabled, "Zenith_NeckStretchReminderActivity")
        switchBar.apply {
            // setChecked is bracketed by c and a, both given switchChangeListener; a is the same
            // call onCreate makes after its first setChecked.
            c(switchChangeListener)
            setChecked(enabled)
            a(switchChangeListener)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
