/*
 * Shows installed version labels and the plugin update-check state for that screen. onCreate fills
 * the labels, wires the click handlers and calls startUpdateCheck, which requests plugin info,
 * shows a spinner and schedules refreshUpdateState 500 ms later. refreshUpdateState also runs on
 * every onResume. It either shows the result stored in preferences for the last Bluetooth address
 * or falls back to showUpdateCheckFailed, which puts the retry label on the update button.
 */
package com.samsung.accessory.hearablemgr.module.galdafen

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.receiver.ItemClickListener
import app.ui.PluginServiceHelper
import com.samsung.accessory.hearablemgr.common.util.Util
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil
import app.prefs.BaseScreen
import base.BaseActivity2
import com.samsung.accessory.hearablemgr.Application
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import listener.ClickListener
import app.log.Logger2
import calvatro.TouchDelegateExpander
import com.samsung.accessory.hearablemgr.common.preference.Preferences

/**
 * Shows the version of the UhmFwUtil.getUhmPackageName() package and of this app, plus the
 * update-check state and its retry button.
 */
class GaldaFenActivity : BaseActivity2() {

    companion object {
        private const val TAG = "Zenith_GaldaFenActivity"

        const val DEFAULT_VALUE = 0
    }

    /**
     * These are assigned in onCreate before startUpdateCheck and onResume read them; appInfoImage
     * is set after startUpdateCheck, which never touches it.
     */
    lateinit var updateStateText: TextView
    lateinit var appUpdateButton: FrameLayout
    lateinit var appUpdateText: TextView
    lateinit var appInfoImage: ImageView

    var counter: Int = 0
    var updateAvailable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate()")
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_about_galaxy_wearable)

        val toolbar: Toolbar = findViewById(IdRes.toolbar)
        setSupportActionBar(toolbar)
        // Only the first TextView child is hidden, because the loop breaks on the first match.
        toolbar.let {
            // hide the default title view
            for (i in 0 until it.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    child.visibility = View.GONE
                    break
                }
            }
        }

        updateStateText = findViewById(IdRes.text_update_state)
        appUpdateButton = findViewById(IdRes.button_app_update)
        appUpdateText = findViewById(IdRes.text_app_update)

        val pluginName = getString(StringRes.app_name)
        var pluginVersion: String? = null
        var uhmVersion: String? = null

        // Both lookups share one try block, so a missing package named by getUhmPackageName() also
        // skips the second lookup and leaves both versions null.
        try {
            uhmVersion = Application.instance.packageManager.getPackageInfo(UhmFwUtil.getUhmPackageName(), DEFAULT_VALUE).versionName
            pluginVersion = Application.instance.packageManager.getPackageInfo(Application.instance.packageName, DEFAULT_VALUE).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        findViewById<TextView>(IdRes.text_uhm_version).text = "${getString(StringRes.download_update_version)} ${uhmVersion}"

        // The underline spans the whole name, from 0 to its length, with no span flags.
        val pluginTitle = SpannableString(pluginName).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }

        findViewById<TextView>(IdRes.text_plugin_title).text = pluginTitle
        findViewById<TextView>(IdRes.text_plugin_version).text = "${getString(StringRes.download_update_version)} ${pluginVersion}"

        startUpdateCheck()

        findViewById<View>(IdRes.text_uhm_title).setOnClickListener(ItemClickListener(5, this))

        findViewById<View>(IdRes.layout_plugin_name_version).setOnClickListener(ClickListener(this, 0))

        appUpdateButton.setOnClickListener(ClickListener(this, 1))

        appInfoImage = findViewById(IdRes.image_app_info)
        appInfoImage.setOnClickListener(ClickListener(this, 2))

        // enlarge the touch area of the icon once its parent is laid out
        try {
            // A null or non-View parent makes this cast throw; the catch only logs it, and the
            // icon still takes clicks without the larger area.
            val parent = appInfoImage.parent as View
            parent.post(TouchDelegateExpander(appInfoImage, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }

        val openSourceLicenseText: TextView = findViewById(IdRes.text_open_source_licenses)
        openSourceLicenseText.setOnClickListener(ClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onResume")
        // This is checked on each resume, so the icon follows installs or removals made while the
        // screen was away.
        appInfoImage.visibility = if (DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName())) {
            View.VISIBLE
        } else {
            View.GONE
        }

        SamsungAnalyticsUtil.sendPage("237")

        refreshUpdateState()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The analytics event is sent before finish, and returning true marks the up navigation as
        // handled.
        SamsungAnalyticsUtil.sendEvent("1000", "237", null, null)
        finish()
        return true
    }

    fun startUpdateCheck() {
        // The request is fired first, then the state views are hidden and the spinner shown until
        // the delayed refresh replaces them.
        PluginServiceHelper.requestPluginInfo()

        updateStateText.visibility = View.INVISIBLE
        appUpdateButton.visibility = View.INVISIBLE
        findViewById<View>(IdRes.progress_app_update).visibility = View.VISIBLE

        // Handler() binds to the calling thread's looper, which is the main thread when called
        // from onCreate.
        Handler().postDelayed({ refreshUpdateState() }, 500)
    }

    /**
     * This leaves the button visible with the retry label and swaps the spinner for the failure
     * text.
     */
    fun showUpdateCheckFailed() {
        appUpdateButton.visibility = View.VISIBLE
        updateStateText.visibility = View.VISIBLE
        appUpdateText.setText(StringRes.retry)
        updateStateText.setText(StringRes.couldnt_check_for_app_update)
        findViewById<View>(IdRes.progress_app_update).visibility = View.INVISIBLE
    }

    fun refreshUpdateState() {
        Log.d(TAG, "UhmInformation.isSuccessCheck : ${PluginServiceHelper.runtimeRequested}")

        // Despite its name, this flag only says whether a result can be shown. For example, when
        // runtime updates are supported but runtimeRequested is false, it becomes false. When they
        // are not supported, it starts true, and a negative network value from
        // getActiveNetworkInfo still makes it false.
        updateAvailable = if (PluginServiceHelper.isRuntimeUpdateSupported()) PluginServiceHelper.runtimeRequested else true
        updateAvailable = updateAvailable && Util.getActiveNetworkInfo() >= 0

        if (updateAvailable) {
            // Whether a newer version exists comes from this per-address preference, which
            // defaults to false when nothing was stored.
            val availableNewVersion = Preferences.getBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false)

            if (availableNewVersion) {
                updateStateText.setText(StringRes.update_available)
                updateStateText.visibility = View.VISIBLE
                appUpdateButton.visibility = View.VISIBLE
            } else {
                updateStateText.setText(StringRes.latest_gw_and_apps_installed)
                updateStateText.visibility = View.VISIBLE
                appUpdateButton.visibility = View.INVISIBLE
            }
        } else {
            showUpdateCheckFailed()
        }
    }
}
