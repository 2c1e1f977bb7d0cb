/*
 * Runs the home screen of the earbuds app. onCreate binds the header and battery views, builds the
 * card list and its RecyclerView adapter, seeds FOTA and tip-card preferences, and sets up the
 * header ViewPager2 with its dot indicator. onResume then refreshes in a fixed order:
 * updateTipCard2, updateUI3, updateTitle, database sync, the plugin-launch check, agreement
 * dialogs, updateViewPager, the lost-device dialog and an account upload. connectionReceiver is
 * registered from onCreate to onDestroy, and statusReceiver from onStart to onStop.
 * updateViewPager fills mConnectedDeviceList, which updateExpandViewHeight reads to size the app
 * bar, and dialog fields are kept so later calls can reuse or close them.
 */
package com.samsung.accessory.hearablemgr.module.home.activity

import message.SppSendHelper

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.n_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater
import com.samsung.accessory.hearablemgr.core.service.RemoveTaskMonitor
import com.samsung.accessory.hearablemgr.module.home.card.CardAutoUpdateFota
import com.samsung.accessory.hearablemgr.module.home.card.CardCleaning
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction
import com.samsung.accessory.hearablemgr.module.home.card.CardMenu
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls
import com.samsung.accessory.hearablemgr.module.home.card.CardRecommendWidget
import com.samsung.accessory.hearablemgr.module.home.card.CardSmartThingsFind
import com.samsung.accessory.hearablemgr.module.home.card.CardTips
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl
import com.samsung.accessory.hearablemgr.module.home.card.CardVoiceDetect
import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar
import com.samsung.accessory.hearablemgr.module.home.customView.OnResumeLauncher
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity

import app.res.ColorRes as ColorResources
import device.DeviceFeature
import device.DimenIds
import device.DrawableIds
import device.FeatureRegistry
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes

import app.receiver.AlertDialog2
import dialog.AlertDialogBuilder
import app.receiver.RemoveTaskRunnable

import java.util.ArrayList


import analytics.Analytics
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import calvatro.BluetoothDeviceFinder
import calvatro.PermissionHelper
import calvatro.TouchDelegateExpander

import base.BaseActivity2

import app.home.ui.HomeActivityReceiver
import app.home.ui.HomeClickListener
import app.home.ui.HomeDialogClickListener
import app.home.ui.HomeRunnable
import app.home.ui.ItemSpacingDecoration
import app.home.ui.LowBatterySpan
import app.home.ui.ScrollToggleLayoutManager

import cards.Card
import cards.CardHost

import indicator.ViewIndicator

import pager.ViewPagerAdapter

import app.zenith2.BluetoothManagerEnabler

import app.zenith.util.ZenithUtil

import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.util.Util
import sellout.registration.SellOutUtil
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil
import app.prefs.BaseScreen
import ui.clicklisteners.AgreementState

import dm.core.FotaHelper

import app.state.StateNames

import app.elsanor.SaRequestTask

import galteto.database.DeviceFilter
import galteto.database.LastLaunchTask

import app.ui.PluginServiceHelper

import adapter.CardAdapter

import agree.AgreeCallback

import reagree.ReAgreeingDialog
import reagree.ReAgreeingDialogPn
import reagree.ReAgreeingDialogPnEula

import com.samsung.accessory.hearablemgr.common.preference.Preferences

import calibration.CalibrationState

import logformat.LogFormatter

import headtracking.HeadTrackingSettings

import session.SessionUtil

import fmm.FmmUtils

import fotastate.FotaStateSwitch

import version.VersionInfo

import account.SaLogger
import account.SaUploadHelper

import text.BroadcastSender

import strings.StringUtil

import app.log.Logger2
import config.AppLogConfig

import errorlog.ErrorLogger


import compat.ReceiverCompat
import colorcompat.ContextColorResolver

import search.LocaleUtils

import devicename.DeviceNameUtil

import appbar.AppBarOffsetListener

import widgetcompat.DisplayOps

import callback.ViewIndicatorListener

/**
 * Every receiver, click listener, dialog listener and runnable created here gets this activity as
 * a constructor argument together with an integer. The methods they may reach, such as updateUI3,
 * updateViewPager and connectToDevice, are public.
 */
class HomeActivity : BaseActivity2(), CardHost {

    private val LOG_TAG = "Zenith_HomeActivity"

    companion object {
        const val initialState = 0

        /**
         * Opens a contact-us screen through an ACTION_VIEW intent on the voc URI, with app
         * identity extras and a fixed accessory model name. If no installed app handles the URI,
         * ActivityNotFoundException is caught and logged, and the call returns without showing
         * anything.
         */
        @JvmStatic
        fun openContactUs(activity: BaseActivity2) {
            val uri = Uri.parse("voc://view/contactUs")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra("packageName", "com.samsung.accessory.fridaymgr")
            intent.putExtra("appId", "YOUR_VOC_APP_ID")
            intent.putExtra("appName", "Galaxy_Earbuds")
            intent.putExtra("preloadCustomInputPageUri", "gw://contactus")
            // With a null default, an unset software-version preference yields null, which
            // TextUtils.isEmpty treats as empty. The build-number extra is therefore left off
            // until a version has been stored.
            val accessoryBuildNumber = Preferences.getString("preference_device_info_device_sw_version", null)
            intent.putExtra("accessoryModelName", "SM-R510")
            if (!TextUtils.isEmpty(accessoryBuildNumber)) {
                intent.putExtra("accessoryBuildNumber", accessoryBuildNumber)
            }
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("Zenith_HomeActivity", "can not find activity, intent[$intent]")
            }
        }

        /**
         * Turns all four LayoutTransition animation types on or off together for the group. The
         * local constants match the platform values CHANGE_APPEARING 0, CHANGE_DISAPPEARING 1,
         * APPEARING 2 and DISAPPEARING 3. If the group has no LayoutTransition, the first call
         * throws on the null value, so nothing changes and the Throwable catch only logs.
         */
        @JvmStatic
        fun setLayoutTransitionEnabled(activity: HomeActivity, group: ViewGroup, enabled: Boolean) {
            try {
                val CHANGE_APPEARING = 0
                val CHANGE_DISAPPEARING = 1
                val APPEARING = 2
                val DISAPPEARING = 3

                if (enabled) {
                    group.layoutTransition.enableTransitionType(CHANGE_APPEARING)
                    group.layoutTransition.enableTransitionType(CHANGE_DISAPPEARING)
                    group.layoutTransition.enableTransitionType(APPEARING)
                    group.layoutTransition.enableTransitionType(DISAPPEARING)
                } else {
                    group.layoutTransition.disableTransitionType(CHANGE_APPEARING)
                    group.layoutTransition.disableTransitionType(CHANGE_DISAPPEARING)
                    group.layoutTransition.disableTransitionType(APPEARING)
                    group.layoutTransition.disableTransitionType(DISAPPEARING)
                }
            } catch (th: Throwable) {
                Logger2.logError("setEnableLayoutTransition() : Exception : ", th, "Zenith_HomeActivity")
            }
        }
    }

    lateinit var appBarDescription: TextView
    lateinit var appBarButtonLayout: FrameLayout
    lateinit var appBarButtonText: TextView
    lateinit var appBarProgressBar: SeslProgressBar
    /**
     * onResume and stopSwipeAnimation2 both reset this flag to false.
     */
    var swipeAnimating = false
    /**
     * Assigned near the end of onCreate. The disconnected branch of updateUI3 and updateViewPager
     * check isInitialized before touching it.
     */
    lateinit var mHeaderPreviewPager: ViewPager2
    /**
     * Set to this at the start of onCreate. Resource lookups in updateExpandViewHeight and
     * updateUI3, and the tip-card code, read it, so it must be assigned before any of those run.
     */
    lateinit var activityInstance: HomeActivity
    /**
     * Created in onCreate over the swipe indicator container and registered as the pager's
     * page-change callback. updateViewPager refills its device list and dots.
     */
    var viewIndicator: ViewIndicator? = null
    lateinit var swipeIndicator: LinearLayout
    lateinit var indicatorFrame: LinearLayout
    lateinit var headerPagerAdapter: ViewPagerAdapter
    lateinit var deviceSwipeExpanded: ImageView
    lateinit var deviceSwipeCustom: ImageView
    lateinit var deviceSwipeSettings: ImageView
    /**
     * Built once in onCreate as a non-cancelable dialog. handleIntent2 shows it for a status-alert
     * intent when it is not already on screen.
     */
    var waterWarningDialog: AlertDialog2? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolbarContents: View
    lateinit var toolbarContentsLinear: ViewGroup
    lateinit var batteryInfoLayout: LinearLayout
    lateinit var earbudsBatteryLayout: View
    lateinit var caseBatteryLayout: View
    lateinit var earbudsBatteryImage: ImageView
    lateinit var primaryBatteryText: TextView
    lateinit var secondaryBatteryText: TextView
    lateinit var caseBatteryText: TextView
    lateinit var toolbarDescription: TextView
    lateinit var primaryChargingImage: ImageView
    lateinit var secondaryChargingImage: ImageView
    lateinit var caseChargingImage: ImageView
    lateinit var batteryTextEndMargin: View
    lateinit var titleFocusView: View
    lateinit var earbudsBatteryFocusView: View
    lateinit var caseBatteryFocusView: View
    lateinit var searchButton: ImageView
    lateinit var titleLayout: View
    lateinit var recyclerView: RecyclerView
    /**
     * Built in onCreate with at least four cards. updateUI3 calls update on each card, and
     * updateTipCard2 and removeTipCard inspect the first element.
     */
    lateinit var cards: ArrayList<Card>
    lateinit var cardAdapter: CardAdapter
    /**
     * Holds the latest dialog from showEmergencyFotaDialog, so a showing one can be closed before
     * a new one replaces it.
     */
    var earbudsSaveInstanceState: AlertDialog2? = null
    var fotaUpdater: BluetoothManagerEnabler? = null
    lateinit var deviceBar: DeviceBar
    /**
     * Last re-agreement wrapper created in onResume. Its dialog is checked on each resume so a
     * second one is not stacked while the first is still showing.
     */
    var reAgreeingDialog: ReAgreeingDialog? = null
    /**
     * Created lazily by updatePelleTiaDialog and reused on every later call.
     */
    var lostDeviceDialog: AlertDialog2? = null
    lateinit var largeAppNameText: TextView
    /**
     * Carries the isAfterOnCreate and isAfterBackgrounded flags and the lastDevice chosen in
     * onResume. onDestroy removes its two observers.
     */
    val onResumeLauncher = OnResumeLauncher(this)
    /**
     * Read only by the disconnected branch of updateUI3, to choose between the try-again text and
     * the plain connect text.
     */
    var connectFailed = false
    val viewIndicatorListener = ViewIndicatorListener(27, this)
    /**
     * Rebuilt by updateViewPager and read by updateExpandViewHeight. Its size decides whether the
     * indicator frame and the taller swipe-height app bar are used.
     */
    val mConnectedDeviceList = ArrayList<Any?>()
    /**
     * Unlike statusReceiver below, this receiver stays registered from onCreate until onDestroy,
     * so it keeps getting its actions while the activity is stopped.
     */
    val connectionReceiver = HomeActivityReceiver(this, 0)
    val statusReceiver = HomeActivityReceiver(this, 1)

    /**
     * Order matters here. Views are bound first, the water dialog is built before handleIntent2
     * may show it, and the cards and adapter exist before updateTipCard2 reads cards[0]. After
     * that, FOTA and tip-card preferences are seeded, the plugin service is bound, the
     * self-diagnostics database is updated and the header pager is set up last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(LOG_TAG, "onCreate() : versionCode=2025041651")
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_home)

        setSupportActionBar(findViewById<Toolbar>(IdRes.toolbar))
        activityInstance = this

        largeAppNameText = findViewById(IdRes.text_app_name_large)
        toolbarContents = findViewById(IdRes.layout_toolbar_contents)
        toolbarContentsLinear = findViewById(IdRes.layout_toolbar_contents_linear)
        batteryInfoLayout = findViewById(IdRes.animated_layout_battery_info)
        earbudsBatteryLayout = findViewById(IdRes.layout_battery_earbuds)
        earbudsBatteryImage = findViewById(IdRes.image_battery_earbuds)
        primaryBatteryText = findViewById(IdRes.text_battery_earbuds_primary)
        secondaryBatteryText = findViewById(IdRes.text_battery_earbuds_secondary)
        primaryChargingImage = findViewById(IdRes.image_battery_charging_primary)
        secondaryChargingImage = findViewById(IdRes.image_battery_charging_secondary)
        caseChargingImage = findViewById(IdRes.image_battery_charging_case)
        val caseHomeImage = findViewById<ImageView>(IdRes.image_case_home)
        batteryTextEndMargin = findViewById(IdRes.view_text_battery_end_margin)
        caseBatteryLayout = findViewById(IdRes.layout_battery_case)
        caseBatteryText = findViewById(IdRes.text_battery_case)
        appBarDescription = findViewById(IdRes.app_bar_description)
        appBarButtonLayout = findViewById(IdRes.app_bar_button_layout)
        appBarButtonText = findViewById(IdRes.app_bar_button_text)
        appBarProgressBar = findViewById(IdRes.app_bar_progressbar)
        toolbarDescription = findViewById(IdRes.text_toolbar_description)
        titleFocusView = findViewById(IdRes.view_title_focus)
        earbudsBatteryFocusView = findViewById(IdRes.view_earbuds_battery_focus)
        caseBatteryFocusView = findViewById(IdRes.view_case_battery_focus)
        titleLayout = findViewById(IdRes.layout_title)
        appBarLayout = findViewById(IdRes.app_bar)
        deviceSwipeCustom = findViewById(IdRes.deviceSwipeCustom)
        deviceSwipeExpanded = findViewById(IdRes.deviceSwipeExpended)
        deviceSwipeSettings = findViewById(IdRes.deviceSwipeSettings)

        appBarButtonLayout.setOnClickListener(HomeClickListener(this, 0))
        val layout = appBarLayout
        layout.addOnOffsetChangedListener(AppBarOffsetListener(2, this))

        // The message is built from the two keep-dry content strings, joined through one
        // StringBuilder with a blank-line separator. With cancelable false, only the OK button
        // closes it.
        val userActionDialogBuilder = AlertDialogBuilder(this)
        val dialogTitle = Application.instance.getString(StringRes.popup_keep_your_buds_and_case_dry_title)
        val params = userActionDialogBuilder.params
        params.title = dialogTitle
        val str = StringBuilder()
        Logger2.appendResource(Application.instance, StringRes.popup_keep_your_buds_and_case_dry_content_1, str, "\n \n")
        params.message = BroadcastSender.appendAndBuild(Application.instance, StringRes.popup_keep_your_buds_and_case_dry_content_2, str)
        params.cancelable = false
        userActionDialogBuilder.setPositiveButton(StringRes.ok, HomeDialogClickListener(this, 5))
        waterWarningDialog = userActionDialogBuilder.create()

        // Needs titleFocusView, which is bound above, because updateTitle writes its
        // contentDescription.
        updateTitle()

        val imageView = findViewById<ImageView>(IdRes.search_button)
        this.searchButton = imageView
        imageView.setOnClickListener(HomeClickListener(this, 1))
        // Enlarges the touch area of the search button once its parent is laid out
        try {
            val parent = imageView.parent as View
            parent.post(TouchDelegateExpander(imageView, null, null, null, null, parent))
        } catch (th: Throwable) {
            th.printStackTrace()
            Logger2.logError("expand() : Exception : ", th.message, "Zenith_TouchExpansionUtil")
        }
        searchButton.visibility = View.VISIBLE

        recyclerView = findViewById(IdRes.recycler_view)

        // CardMainFunction is added only when head tracking and the 360 audio feature are both
        // supported, so the list holds four or five cards. No tips card is in it yet;
        // updateTipCard2 inserts one into the adapter later when needed.
        val cards = ArrayList<Card>()
        cards.add(CardNoiseControls(this))
        cards.add(CardVoiceDetect(this))
        if (HeadTrackingSettings.isSupported(Application.instance) && FeatureRegistry.isSupported(DeviceFeature._360_AUDIO)) {
            cards.add(CardMainFunction(this))
        }
        cards.add(CardTouchControl(this))
        cards.add(CardMenu(this))

        this.cards = cards
        val cardAdapter = CardAdapter(1, cards)
        this.cardAdapter = cardAdapter
        val layoutManager = ScrollToggleLayoutManager()
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = cardAdapter
        // Spacing between cards is the card_between_space dimension converted to pixels.
        recyclerView.addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(DimenIds.card_between_space)))

        deviceBar = DeviceBar(this, findViewById<ViewGroup>(IdRes.frame_device_bar))
        // Demo mode hides the device bar entirely.
        deviceBar.setBarVisibility(if (ZenithUtil.isDemoMode()) View.GONE else View.VISIBLE)

        // Covers FOTA copy results, emergency FOTA, update-available and Bluetooth alias changes.
        // The FOTA copy-result and emergency actions are also in statusReceiver's filter, so while
        // the activity is started both receivers get those broadcasts.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY")
        intentFilter.addAction("com.samsung.uhm.action.UPDATE_AVAILABLE")
        intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED")
        ReceiverCompat.registerReceiver(this, connectionReceiver, intentFilter, null, 2)
        // Handles the launching intent. onNewIntent routes later intents through the same method.
        handleIntent2(intent)

        val animator = DefaultItemAnimator()
        this.recyclerView.itemAnimator = animator

        // On first creation, the setup-wizard extra of the launching intent can add the tips card
        // here.
        updateTipCard2()

        // -1 is the default for an unset preference and triggers the derivation below.
        var storedFotaState = Preferences.getInt("preference_fota_process.auto_update_state", -1)
        StateNames.logIntWithTag("checkFotaStatus(Background Fota) : ", storedFotaState, "Zenith_HomeActivityModel")
        // Ensure a valid state is set
        if (storedFotaState == -1) {
            val fotaCheckStatus = FmmUtils.getFotaCheckStatus()
            // The derived check status is mapped through stateMap. Only mapped values 1 and 2 are
            // kept; any other result becomes 0.
            storedFotaState = when (FotaStateSwitch.stateMap[CalibrationState.ordinal(fotaCheckStatus)]) {
                1 -> 1
                2 -> 2
                else -> 0
            }
        }
        // Auto update state handed to the FOTA provider
        val fotaState =
            if (storedFotaState != 0) {
                // The stored state is shifted into the provider encoding: 0 gives 1, 1 gives 2, 2
                // gives 3, and any other value falls back to 1. For example, a stored 1 writes
                // CalibrationState.ordinal(2) to FOTAPROVIDER_AUTO_UPDATE.
                if (storedFotaState != 1) {
                    if (storedFotaState == 2) {
                        3
                    } else {
                        1
                    }
                } else {
                    2
                }
            } else {
                1
            }
        ErrorLogger.log("set autoUpdateState to ${StateNames.wearPolicyName(fotaState)}")
        // The provider preference is rewritten on every onCreate, so it follows the stored state
        // even if the provider file was changed elsewhere.
        val sharedPreferences = FotaHelper.application.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0)
        if (sharedPreferences != null) {
            val edit = sharedPreferences.edit()
            edit.remove("FOTAPROVIDER_AUTO_UPDATE")
            edit.putInt("FOTAPROVIDER_AUTO_UPDATE", CalibrationState.ordinal(fotaState))
            edit.apply()
        }
        // Writing back the derived value means later launches find a value other than -1 and skip
        // the derivation.
        Preferences.putInt("preference_fota_process.auto_update_state", storedFotaState)

        Log.d("Zenith_HomeActivityModelCommon", "initCardShowTime()")
        // Each tip card gets a first show time once, while its preference still holds the 0L
        // default. In a release build, cleaning becomes due 2,592,000,000 ms (30 days) after now;
        // when Application.isDebuggable is true, it is due at once.
        if (Preferences.getLong("preference_tipcards.cleaning_card_show_time", 0L) == 0L) {
            val currentTimeMillis = System.currentTimeMillis() + (if (Application.isDebuggable) 0L else 2592000000L)
            Log.d(
                "Zenith_HomeActivityModelCommon",
                "CardCleaning : nextShowTime=" + com.bumptech.glide.e_2.y0(currentTimeMillis)
            )
            Preferences.putLong("preference_tipcards.cleaning_card_show_time", currentTimeMillis)
        }
        // The fit-test card is due immediately on first launch, in every build type.
        if (Preferences.getLong("preference_tipcards.fit_test_show_time", 0L) == 0L) {
            System.currentTimeMillis()
            val currentTimeMillis1 = System.currentTimeMillis()
            Log.d(
                "Zenith_CardFitTest",
                "initCardShowTime() : nextShowTime=" + com.bumptech.glide.e_2.y0(currentTimeMillis1)
            )
            Preferences.putLong("preference_tipcards.fit_test_show_time", currentTimeMillis1)
        }
        // In a release build, the auto-update card waits 604,800,000 ms (7 days) after now; in a
        // debuggable build it has no delay.
        if (Preferences.getLong("preference_tipcards.auto_update_fota_card_show_time", 0L) == 0L) {
            val currentTimeMillis2 = System.currentTimeMillis() + (if (!Application.isDebuggable) 604800000L else 0L)
            Log.d(
                "Zenith_CardAutoUpdateFota",
                "Card Auto Update Fota : nextShowTime=" + com.bumptech.glide.e_2.y0(currentTimeMillis2)
            )
            Preferences.putLong("preference_tipcards.auto_update_fota_card_show_time", currentTimeMillis2)
        }

        // Bound here and unbound in onDestroy only when PluginServiceHelper.isBound is set.
        // onResume asks it for plugin info on each resume.
        PluginServiceHelper.bindPluginInfoService()

        // A failure updating the self-diagnostics database is logged and does not stop activity
        // creation.
        try {
            SDDatabaseUpdater.update(Application.instance)
        } catch (exception: Exception) {
            SDLog.e(LOG_TAG, "updateSelfDiagnosticsDatabase:: ", "Exception occurred: ${exception.message}")
            exception.printStackTrace()
        }

        // The pager is the last view set up. Methods that may run before this point check
        // isInitialized before using it.
        Log.i(LOG_TAG, "initViewPager start")
        indicatorFrame = findViewById(IdRes.indicatorFrame)
        swipeIndicator = findViewById(IdRes.swipeIndicator)
        mHeaderPreviewPager = findViewById(IdRes.main_header_preview_pager)
        viewIndicator = ViewIndicator(this, swipeIndicator, DrawableIds.main_indicator_circle)
        headerPagerAdapter = ViewPagerAdapter(this)
        mHeaderPreviewPager.setPageTransformer(n_2(this))
        mHeaderPreviewPager.adapter = headerPagerAdapter
        // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        mHeaderPreviewPager.orientation = 0
        val pager = mHeaderPreviewPager
        val indicator = viewIndicator
        // The indicator follows page changes as the registered callback. Its devices and dots are
        // filled later by updateViewPager.
        pager.registerOnPageChangeCallback(indicator!!)
        Log.i(LOG_TAG, "initViewPager done")

        Log.i(LOG_TAG, "onCreate() done : versionCode=2025041651")
        startService(Intent(this, RemoveTaskMonitor::class.java))
    }

    /**
     * Reuses handleIntent2, so a new intent can show the water warning, trigger auto-connect or
     * start search handling. setIntent is not called, so getIntent still returns the first intent,
     * which updateTipCard2 reads for the setup-wizard extra.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent2(intent)
    }

    /**
     * Refresh order: tip cards, swipe views, battery and app bar through updateUI3, then the
     * title. Next come database sync, the emergency FOTA check, the device-existence check or
     * plugin launch, agreement handling, the header pager, the lost-device dialog and the account
     * upload.
     */
    public override fun onResume() {
        Log.i(LOG_TAG, "onResume() start")
        super.onResume()

        SamsungAnalyticsUtil.sendPage("102")
        PluginServiceHelper.requestPluginInfo()
        swipeAnimating = false

        updateTipCard2()
        stopSwipeAnimation2()
        updateUI3()
        updateTitle()

        val uhmDatabase = Application.uhmDatabase
        Log.i("Zenith_UhmDatabase", "postUpdateDeviceList()")
        // The list refresh runs here, while both LastLaunchTask jobs are posted to handlers. The
        // task with 1 goes on dbHandler and the task with 0 on launchHandler, so both run after
        // onResume returns.
        uhmDatabase.updateDeviceList(false)
        Log.i("Zenith_UhmDatabase", "postCleanUpUnpairedDevices()")
        uhmDatabase.dbHandler.post(LastLaunchTask(uhmDatabase, 1))
        Application.uhmDatabase.syncDeviceStates()
        Application.uhmDatabase.syncPluginStates()
        Log.i("Zenith_UhmDatabase", "postUpdateLastLaunchDevice()")
        uhmDatabase.launchHandler.post(LastLaunchTask(uhmDatabase, 0))

        Log.i(LOG_TAG, "closeDrawerDirectly()")
        // Whenever e_2.c0() returns true, the emergency FOTA dialog is rebuilt and shown, and any
        // earlier one that is showing is closed first.
        if (com.bumptech.glide.e_2.c0()) {
            showEmergencyFotaDialog()
        }

        SessionUtil.update()

        // If the last connected address is missing from the UHM database outside demo mode,
        // HomeRunnable(this, 1) is posted and the plugin-launch check is skipped for this resume.
        if (Application.uhmDatabase.getDevice(BaseScreen.getLastBtAddress()) == null && !ZenithUtil.isDemoMode()) {
            Log.e(LOG_TAG, "onResume() : device doesn't exist in tUHM DB")
            Handler().post(HomeRunnable(this, 1))
        } else {
            val launcher = onResumeLauncher
            // Cleared on each resume, so only a device chosen during this resume can be launched
            // below.
            launcher.lastDevice = null
            LogFormatter.logBuilder(
                StringBuilder("needToLaunch() : mIsAfterOnCreate=").append(launcher.isAfterOnCreate)
                    .append(", mIsAfterBackgrounded="),
                launcher.isAfterBackgrounded,
                "Zenith_OnResumeLauncher"
            )
            var needToLaunch = false
            // A launch is considered only on a resume after backgrounding, not on the first resume
            // after onCreate. Example: the current device is in the database with connectionState
            // 1 and another plugin device has state 2, so that device becomes lastDevice and its
            // plugin is launched. If the current device has state 2, nothing is launched.
            if (!launcher.isAfterOnCreate && launcher.isAfterBackgrounded) {
                val currentDevice = BaseScreen.getLastBtAddress()
                val devices = Application.uhmDatabase.getDevices()
                val deviceInfo = devices.firstOrNull { Util.equalsIgnoreCase(it.address, currentDevice) }
                if (deviceInfo == null) {
                    Log.e("Zenith_OnResumeLauncher", "needToLaunch() : curDevice is null")
                } else if (deviceInfo.connectionState != 2) {
                    // Another connected plugin device to launch instead of the disconnected current one
                    val lastDevice = devices.firstOrNull {
                        DeviceFilter.isPluginDevice(it.type) &&
                            !Util.equalsIgnoreCase(it.address, currentDevice) &&
                            it.connectionState == 2
                    }
                    launcher.lastDevice = lastDevice
                    if (lastDevice != null) {
                        Log.d("Zenith_OnResumeLauncher", "needToLaunch() : " + launcher.lastDevice.deviceName)
                        needToLaunch = true
                    }
                }
            }
            if (needToLaunch) {
                val lastDevice = launcher.lastDevice
                if (lastDevice != null) {
                    Log.d("Zenith_OnResumeLauncher", "launchPlugin() : " + lastDevice.deviceName)
                    // The launch gets the current address plus the target device's address and
                    // package name.
                    UhmFwUtil.handlePluginLaunch(
                        launcher.activity,
                        BaseScreen.getLastBtAddress(),
                        lastDevice.address,
                        lastDevice.packageName
                    )
                } else {
                    Log.e("Zenith_OnResumeLauncher", "launch() : null")
                }
            }
        }

        // A labeled run block, so each outcome can leave with return@agreement while onResume
        // carries on.
        run agreement@{
            // With no re-agreement pending, a higher version code from PrivacyNotice.create() than
            // from getPnVersion() is accepted silently. For example, 2 against 1 stores the new
            // version, refreshes the log config, sends the privacy event, updates sell-out and
            // clears the re-agree state. That path returns early, so the permission request at the
            // end of this block is skipped on this resume.
            if (!(AgreementState.needsPnReAgree() || AgreementState.needsEulaReAgree())) {
                val pnCurrentVersion = TermsAndConditionsActivity.getPnVersion()
                val agreedInfo = VersionInfo.parse(com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice.create().pnVersion as String)
                val currentInfo = VersionInfo.parse(pnCurrentVersion)
                if (agreedInfo.code > currentInfo.code) {
                    Log.d("Zenith_ReAgreeingDialog", "updatePrivacyNoticeAgree()")
                    Preferences.putString("terms_and_conditions.version_pn", com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice.create().pnVersion as String)
                    AppLogConfig.refresh()
                    Analytics.sendPrivacyEvent()
                    SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getPnVersion())
                    AgreementState.clearReAgreeState()
                    return@agreement
                }
            }
            if (AgreementState.needsPnReAgree() || AgreementState.needsEulaReAgree()) {
                val builder = StringBuilder("showReAgreeingDialog() : ").append(Util.toSimpleString(reAgreeingDialog))
                val shownState = if (reAgreeingDialog != null) {
                    val shown = reAgreeingDialog!!.dialog as Dialog?
                    ", " + (shown != null && shown.isShowing)
                } else {
                    ""
                }
                Log.i(LOG_TAG, builder.append(shownState).toString())
                val currentDialog = reAgreeingDialog
                // No new dialog is built while the previous wrapper's dialog is still showing.
                if (currentDialog != null) {
                    val shown = currentDialog.dialog as Dialog?
                    if (shown != null && shown.isShowing) {
                        return@agreement
                    }
                }
                Log.i(LOG_TAG, "showReAgreeingDialog show")
                val needsPn = AgreementState.needsPnReAgree()
                val needsEula = AgreementState.needsEulaReAgree()
                Log.i("Zenith_ReAgreeingDialog", "ReAgreeingDialog $needsPn $needsEula")
                // Variant choice: with both pending, ReAgreeingDialogPnEula or
                // ReAgreeingDialog(this, 2); with only the privacy notice, ReAgreeingDialogPn or
                // ReAgreeingDialog(this, 1); with only the EULA, ReAgreeingDialog(this, 0).
                // useDetailedDialog picks the dedicated class where there is one.
                val agreeDialog: ReAgreeingDialog? = if (needsPn && needsEula) {
                    Log.d("Zenith_ReAgreeingDialogPnEula", "create()")
                    if (AgreementState.useDetailedDialog()) {
                        ReAgreeingDialogPnEula(this)
                    } else {
                        ReAgreeingDialog(this, 2)
                    }
                } else if (needsPn) {
                    Log.d("Zenith_ReAgreeingDialogPn", "create()")
                    if (AgreementState.useDetailedDialog()) {
                        ReAgreeingDialogPn(this)
                    } else {
                        ReAgreeingDialog(this, 1)
                    }
                } else if (needsEula) {
                    Log.d("Zenith_ReAgreeingDialogEula", "create()")
                    ReAgreeingDialog(this, 0)
                } else {
                    null
                }
                this.reAgreeingDialog = agreeDialog
                val newDialog = agreeDialog!!
                Log.d("Zenith_ReAgreeingDialog", "show()")
                // The wrapper supplies the title, message, button text and listeners. The built
                // dialog is stored back into the wrapper so the showing check above can see it on
                // the next resume, and a touch outside it does not cancel it.
                val dialogBuilder = AlertDialogBuilder(newDialog.activity)
                val title = newDialog.getTitle()
                val dialogParams = dialogBuilder.params
                dialogParams.title = title
                dialogParams.message = newDialog.getMessage()
                dialogBuilder.setPositiveButton(
                    newDialog.getPositiveButtonText(),
                    newDialog.positiveListener as DialogInterface.OnClickListener
                )
                dialogParams.onCancelListener = newDialog.cancelListener as DialogInterface.OnCancelListener
                val dialog = dialogBuilder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnShowListener(newDialog.showListener as DialogInterface.OnShowListener)
                newDialog.dialog = dialog
                dialog.show()
            } else {
                // With no re-agreement pending, permissions for the last device are requested only
                // when PermissionHelper.shouldRequest says so.
                val address = BaseScreen.getLastBtAddress()
                if (PermissionHelper.shouldRequest(address)) {
                    PermissionHelper.request(this, AgreeCallback(2, this), address)
                }
            }
        }

        // On success, updateViewPager calls updateExpandViewHeight again with the freshly built
        // device list. This corrects the height that updateUI3 set from the previous list.
        updateViewPager()

        Log.i(LOG_TAG, "checkBackGroundFotaAgreeDialog()")
        Application.coreService.isConnected()
        updatePelleTiaDialog()

        // The upload needs all of these: a signed-in account, a non-empty stored serial for the
        // last device, no true flag under userId plus serial in the account preferences, and a
        // non-empty model number. The request is then handed to SaRequestTask through
        // requestAccessToken.
        val mSppSendHelper = SppSendHelper(17)
        val applicationContext: Context = getApplicationContext()
        SaLogger.info("SaUploadDeviceInformation", "uploadDeviceInformation")
        if (SaUploadHelper.isSignedIn(applicationContext)) {
            try {
                val str = Preferences.getString(
                    "preference_sell_out.last_activate_serial_number1",
                    "",
                    BaseScreen.getLastBtAddress()
                )
                SaLogger.debug("SaUploadDeviceInformation", "SerialNumber: $str")
                if (!TextUtils.isEmpty(str)) {
                    val sharedPreferences = applicationContext.getSharedPreferences("samsung_account_prefs", 0)
                    if (!sharedPreferences.getBoolean(SaUploadHelper.getUserId(applicationContext) + str, false)) {
                        val str2 = Application.coreService.getEarBudsInfo().modelNumber
                        if (!TextUtils.isEmpty(str2)) {
                            SaLogger.debug("SaUploadDeviceInformation", "ModelNumber: $str2")
                            SaLogger.info("SaUploadDeviceInformation", "updatePRS")
                            SaUploadHelper.requestAccessToken(
                                applicationContext,
                                null,
                                SaRequestTask(mSppSendHelper, str, str2, applicationContext)
                            )
                        }
                    } else {
                        SaLogger.info("SaUploadDeviceInformation", "Info already uploaded")
                    }
                }
            } catch (e: Exception) {
                SaLogger.info("SaUploadDeviceInformation", "error occurred when trying to upload deviceInfo to prs: ${e.message}")
            }
        }
        Log.i(LOG_TAG, "onResume() done")
    }

    /**
     * Request code 1 triggers connectToDevice whatever the resultCode is; other codes only log
     * before the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(LOG_TAG, "onActivityResult() : $requestCode, $resultCode")
        when (requestCode) {
            1 -> connectToDevice()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        Log.i(LOG_TAG, "onBackPressed()")
        super.onBackPressed()
    }

    /**
     * Status, connection, sound-control, FMM, dashboard and database-update broadcasts, plus the
     * activity's own ACTION_UPDATE_UI and ACTION_UPDATE_UI_TIPS actions, arrive only while the
     * activity is started. Each registration here pairs with the unregister in onStop.
     */
    public override fun onStart() {
        super.onStart()

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")
        intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")
        intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED")
        intentFilter.addAction("HomeActivity.ACTION_UPDATE_UI")
        intentFilter.addAction("HomeActivity.ACTION_UPDATE_UI_TIPS")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP")
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE")
        intentFilter.addAction("com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED")
        intentFilter.addAction("com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS")
        ReceiverCompat.registerReceiver(this, statusReceiver, intentFilter, null as String?, 4)
    }

    /**
     * Only statusReceiver is unregistered here; connectionReceiver stays registered until
     * onDestroy.
     */
    public override fun onStop() {
        super.onStop()
        unregisterReceiver(statusReceiver)
    }

    /**
     * connectionReceiver is unregistered before super.onDestroy. The launcher's activity resume
     * observer and process-level stop observer are removed, and the device bar listener is
     * cleared. The plugin service is unbound only when bound, and isBound is reset so a later
     * check does not unbind it again.
     */
    public override fun onDestroy() {
        unregisterReceiver(connectionReceiver)
        val launcher = onResumeLauncher
        launcher.activity.lifecycle.removeObserver(launcher.resumeObserver)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(launcher.stopObserver)
        val bar = deviceBar
        Log.d("Zenith_DeviceBar", "destroy()")
        bar.listener = null
        if (PluginServiceHelper.isBound) {
            Application.instance.unbindService(PluginServiceHelper.connection)
            PluginServiceHelper.isBound = false
        }
        super.onDestroy()
    }

    /**
     * This is called only for configuration changes the activity handles itself, so it is not
     * recreated. Rebinding every card lets each one redraw with resources for the new
     * configuration.
     */
    public override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        Log.i(LOG_TAG, "onConfigurationChanged()")
        cardAdapter.notifyDataSetChanged()
    }

    /**
     * Takes exactly one path. An emulator fakes a connection, a missing adapter only logs, and a
     * ready Bluetooth manager asks the core service to connect. With the adapter off, an OK/Cancel
     * prompt is shown; with it on but the manager not ready, the A2DP and headset profiles are
     * rebound without connecting.
     */
    fun connectToDevice() {
        Log.i(LOG_TAG, "requestConnectToDevice()")
        if (Util.isEmulator()) {
            Application.coreService.emulateConnected()
            return
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e(LOG_TAG, "requestConnectToDevice() : BluetoothUtil.getAdapter() == null")
            return
        }
        if (Application.bluetoothManager.isReady()) {
            Application.coreService.connectToDevice()
        } else if (!BluetoothDeviceFinder.isAdapterOn()) {
            val builder = AlertDialogBuilder(this)
            builder.setMessage(StringRes.turn_on_bluetooth_q)
            builder.setPositiveButton(android.R.string.ok, HomeDialogClickListener(this, 0))
            builder.setNegativeButton(android.R.string.cancel, HomeDialogClickListener(this, 1))
            builder.show()
        } else {
            Log.e(LOG_TAG, "requestConnectToDevice() : BluetoothManager is NOT ready")
            val manager = Application.bluetoothManager
            Log.d(
                "Zenith_BluetoothManager",
                "rebindProfiles() : " + manager.profileState + " (" + manager.a2dpProfile + " / " + manager.headsetProfile + ")"
            )
            // Adapter state is read again here. If it turned off since the check above, the rebind
            // is skipped and logged.
            if (BluetoothDeviceFinder.isAdapterOn()) {
                manager.bindA2dpProfile()
                manager.bindHeadsetProfile()
            } else {
                Log.e("Zenith_BluetoothManager", "rebindProfiles() : BluetoothUtil.isAdapterOn() == false")
            }
        }
    }

    /**
     * A non-empty nickname for the last device wins. Otherwise the title is device_name, followed
     * by lost_mode in parentheses when AppLogConfig.isPelleTia is true. A failed nickname lookup
     * is logged and keeps the fallback. Both title views and the focus view's contentDescription
     * get the same string.
     */
    fun updateTitle() {
        val appName = getString(StringRes.device_name)
        var str2 = appName
        if (AppLogConfig.isPelleTia()) {
            str2 = StringUtil.builderOf(appName, "(").append(getString(StringRes.lost_mode)).append(")").toString()
        }
        try {
            val deviceNickName = DeviceNameUtil.getDeviceName(BaseScreen.getLastBtAddress())
            if (!TextUtils.isEmpty(deviceNickName)) {
                str2 = deviceNickName
            }
        } catch (th: Throwable) {
            Logger2.logError("setTitle() : Exception : ", th, "Zenith_HomeActivity")
        }

        findViewById<TextView>(IdRes.text_app_name).text = str2
        findViewById<TextView>(IdRes.text_app_name_large).text = str2
        titleFocusView.contentDescription = str2
    }

    /**
     * The lost-device alert appears only when the device is connected, isPelleTia is true and the
     * per-address fmm_check_notice_lost_device flag is set, and only if it is not already showing.
     * When isPelleTia is false and the dialog is showing, it is closed and the flag for the
     * current address is written false; a hidden dialog leaves the flag as it is.
     */
    fun updatePelleTiaDialog() {
        if (Application.coreService.isConnected() && AppLogConfig.isPelleTia() &&
            Preferences.getBoolean("fmm_check_notice_lost_device", Application.coreService.getEarBudsInfo().address, false)
        ) {
            if (lostDeviceDialog == null) {
                val userActionDialogBuilder = AlertDialogBuilder(this)
                val userActionDialogTitle = getString(StringRes.alert_location_earbuds_lost)
                val params = userActionDialogBuilder.params
                params.message = userActionDialogTitle
                userActionDialogBuilder.setPositiveButton(StringRes.ok, HomeDialogClickListener(this, 6))
                params.cancelable = false
                lostDeviceDialog = userActionDialogBuilder.create()
            }
            // Show dialog if it is not already shown
            if (!lostDeviceDialog!!.isShowing) {
                lostDeviceDialog!!.show()
            }
        } else if (!AppLogConfig.isPelleTia()) {
            // If not in lost mode, close the dialog
            val dialog = lostDeviceDialog
            if (dialog != null && dialog.isShowing) {
                lostDeviceDialog!!.close()
                Preferences.putBoolean(
                    "fmm_check_notice_lost_device",
                    false,
                    Application.coreService.getEarBudsInfo().address,
                    false
                )
            }
        }
    }

    /**
     * Puts the header back at rest: the list, large title and battery row become visible, the
     * three swipe images are hidden and swipeAnimating is false.
     */
    fun stopSwipeAnimation2() {
        Log.i(LOG_TAG, "stopSwipeAnimation()")
        recyclerView.visibility = View.VISIBLE
        largeAppNameText.visibility = View.VISIBLE
        batteryInfoLayout.visibility = View.VISIBLE
        swipeAnimating = false
        deviceSwipeSettings.visibility = View.GONE
        deviceSwipeExpanded.visibility = View.GONE
        deviceSwipeCustom.visibility = View.GONE
    }

    /**
     * The indicator frame shows only with more than one entry in mConnectedDeviceList and
     * connection state 2; state 0 always hides it. Example: two devices in state 2 give a visible
     * indicator and the swipe height, while one device gives the normal height. The list is
     * whatever the last updateViewPager left.
     */
    fun updateExpandViewHeight() {
        Log.i(LOG_TAG, "updateHeightOfExpandView()")
        val connectionState = Application.coreService.getConnectionState()
        val deviceList = mConnectedDeviceList
        if (connectionState == 0) {
            indicatorFrame.visibility = View.GONE
        } else if (deviceList.size > 1 && Application.coreService.getConnectionState() == 2) {
            indicatorFrame.visibility = View.VISIBLE
        } else {
            indicatorFrame.visibility = View.GONE
        }
        val layoutParams = appBarLayout.layoutParams
        layoutParams.height = activityInstance.resources.getDimensionPixelSize(
            if (Application.coreService.isConnected() && deviceList.size > 1)
                DimenIds.main_info_expanded_area_device_swipe_height
            else DimenIds.main_info_expanded_area_height
        )
        appBarLayout.layoutParams = layoutParams
    }

    /**
     * If cards[0] is already a CardTips, it is only refreshed. Otherwise tips are wanted only in
     * connection state 2 and only when some tip source wants showing. One such source is the
     * setup-wizard extra on the launching intent together with the per-device oobe_card_show_again
     * flag, whose default is true. A new CardTips goes to adapter position 0, and
     * notifyItemInserted shifts the other cards down.
     */
    fun updateTipCard2() {
        Log.i(LOG_TAG, "updateTipCard()")
        val firstCard = cards[0]
        if (firstCard is CardTips) {
            firstCard.update()
        } else {
            val activity: Activity = activityInstance
            val showTips = if (Application.coreService.getConnectionState() == 2) {
                CardAutoUpdateFota.shouldShow() ||
                    (activity.intent.getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) &&
                        Preferences.getBoolean("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true)) ||
                    CardSmartThingsFind.shouldShow() ||
                    CardRecommendWidget.shouldShow(activity) ||
                    CardCleaning.shouldShow()
            } else {
                false
            }
            if (showTips) {
                val cardAdapter = this.cardAdapter
                val cardTips = CardTips(activityInstance)
                val items = cardAdapter.items as ArrayList<Card>
                if (!items.contains(cardTips)) {
                    items.add(0, cardTips)
                    cardAdapter.notifyItemInserted(0)
                }
            }
        }
    }

    /**
     * Rebuilds the header from the core service's earbud info: battery texts, tints, the case
     * battery, accessibility labels, every card and the app bar layout for the update, ready and
     * disconnected states. Earbud and case battery values are filled only when connected and the
     * extended status is ready.
     */
    fun updateUI3() {
        Log.i(LOG_TAG, "updateUI()")
        val coreService = Application.coreService
        val stateData = coreService.getEarBudsInfo()

        Log.i(LOG_TAG, "updateBatteryInfo() :")
        Log.i(LOG_TAG, " - isConnected = ${coreService.isConnected()}")
        Log.i(LOG_TAG, " - isExtendedStatusReady = ${coreService.isExtendedStatusReady}")
        Log.i(LOG_TAG, " - batteryL = ${stateData.batteryL}")
        Log.i(LOG_TAG, " - batteryR = ${stateData.batteryR}")
        Log.i(LOG_TAG, " - batteryI = ${stateData.batteryIndependent}")
        Log.i(LOG_TAG, " - batteryCase = ${stateData.batteryCase}")
        Log.i(LOG_TAG, " - isCoupled = ${stateData.coupled}")
        Log.i(LOG_TAG, " - placementL = ${stateData.placementL}")
        Log.i(LOG_TAG, " - placementR = ${stateData.placementR}")
        Log.i(LOG_TAG, " - deviceColor = ${stateData.deviceColor}")

        val locale = Util.getLocale()
        if (coreService.isConnected() && coreService.isExtendedStatusReady) {
            // A positive independent level takes priority over separate left and right levels.
            // Both charging icons are then tinted from that single level.
            if (stateData.batteryIndependent > 0) {
                earbudsBatteryImage.setImageResource(DrawableIds.ic_battery_left)
                earbudsBatteryLayout.visibility = View.VISIBLE
                primaryChargingImage.visibility = if (stateData.chargingLeft) View.VISIBLE else View.GONE
                DisplayOps.setImageTintList(
                    primaryChargingImage,
                    ColorStateList.valueOf(getBatteryColor(stateData.batteryIndependent)),
                )
                primaryBatteryText.text = LowBatterySpan("L \u2022 ", stateData.batteryIndependent)
                primaryBatteryText.visibility = View.VISIBLE

                secondaryChargingImage.visibility = if (stateData.chargingRight) View.VISIBLE else View.GONE
                DisplayOps.setImageTintList(
                    secondaryChargingImage,
                    ColorStateList.valueOf(getBatteryColor(stateData.batteryIndependent)),
                )
                secondaryBatteryText.text =
                    LowBatterySpan(String.format(locale, "R %d%%", stateData.batteryIndependent), stateData.batteryIndependent)
                secondaryBatteryText.visibility = View.VISIBLE

                earbudsBatteryFocusView.contentDescription =
                    String.format(locale, getString(StringRes.battery_percent), stateData.batteryIndependent)
                Log.i(LOG_TAG, "batteryInfoI = ")
            } else {
                // Both sides positive: the primary text shows the left level followed by a bullet,
                // and the secondary text shows the right level. Example: L 45 and R 8 give "L 45%
                // •" and "R 8%", and the right charging icon takes the low color because 8 is
                // below 10.
                val batteryLeft = stateData.batteryL
                if (batteryLeft > 0 && stateData.batteryR > 0) {
                    earbudsBatteryImage.setImageResource(DrawableIds.ic_battery_left)
                    earbudsBatteryLayout.visibility = View.VISIBLE
                    primaryChargingImage.visibility = if (stateData.chargingLeft) View.VISIBLE else View.GONE
                    DisplayOps.setImageTintList(
                        primaryChargingImage,
                        ColorStateList.valueOf(getBatteryColor(stateData.batteryL)),
                    )
                    val leftText = LowBatterySpan(String.format(locale, "L %d%%", stateData.batteryL), stateData.batteryL)
                    primaryBatteryText.text = TextUtils.concat(leftText, " \u2022 ")
                    primaryBatteryText.visibility = View.VISIBLE

                    secondaryChargingImage.visibility = if (stateData.chargingRight) View.VISIBLE else View.GONE
                    DisplayOps.setImageTintList(
                        secondaryChargingImage,
                        ColorStateList.valueOf(getBatteryColor(stateData.batteryR)),
                    )
                    val rightText = LowBatterySpan(String.format(locale, "R %d%%", stateData.batteryR), stateData.batteryR)
                    secondaryBatteryText.text = rightText
                    secondaryBatteryText.visibility = View.VISIBLE

                    earbudsBatteryFocusView.contentDescription =
                        String.format(
                            locale,
                            getString(StringRes.remaining_battery_both),
                            stateData.batteryL,
                            stateData.batteryR
                        )
                    Log.i(LOG_TAG, "batteryInfoLR = ")
                } else if (batteryLeft > 0) {
                    earbudsBatteryImage.setImageResource(DrawableIds.ic_battery_left)
                    earbudsBatteryLayout.visibility = View.VISIBLE
                    primaryChargingImage.visibility = if (stateData.chargingLeft) View.VISIBLE else View.GONE
                    DisplayOps.setImageTintList(
                        primaryChargingImage,
                        ColorStateList.valueOf(getBatteryColor(stateData.batteryL)),
                    )
                    primaryBatteryText.text =
                        LowBatterySpan(String.format(locale, "L %d%%", stateData.batteryL), stateData.batteryL)
                    primaryBatteryText.visibility = View.VISIBLE

                    secondaryChargingImage.visibility = View.GONE
                    secondaryBatteryText.visibility = View.GONE

                    earbudsBatteryFocusView.contentDescription =
                        String.format(
                            locale,
                            getString(StringRes.remaining_battery_left_only),
                            stateData.batteryL
                        )
                    Log.i(LOG_TAG, "batteryInfoL = ")
                } else if (stateData.batteryR > 0) {
                    earbudsBatteryImage.setImageResource(DrawableIds.ic_battery_right)
                    earbudsBatteryLayout.visibility = View.VISIBLE
                    primaryChargingImage.visibility = if (stateData.chargingRight) View.VISIBLE else View.GONE
                    DisplayOps.setImageTintList(
                        primaryChargingImage,
                        ColorStateList.valueOf(getBatteryColor(stateData.batteryR)),
                    )
                    primaryBatteryText.text =
                        LowBatterySpan(String.format(locale, "R %d%%", stateData.batteryR), stateData.batteryR)
                    primaryBatteryText.visibility = View.VISIBLE

                    secondaryChargingImage.visibility = View.GONE
                    secondaryBatteryText.visibility = View.GONE

                    earbudsBatteryFocusView.contentDescription =
                        String.format(
                            locale,
                            getString(StringRes.remaining_battery_right_only),
                            stateData.batteryR
                        )
                    Log.i(LOG_TAG, "batteryInfoR = ")
                }
            }
        } else {
            // Not connected, or status not ready: the earbud views are hidden. The focus views
            // keep their old labels but are hidden further down because no text is visible.
            earbudsBatteryLayout.visibility = View.GONE
            primaryChargingImage.visibility = View.GONE
            primaryBatteryText.visibility = View.GONE
            secondaryChargingImage.visibility = View.GONE
            secondaryBatteryText.visibility = View.GONE
        }

        // Case battery is shown while an earbud is placed in the case
        val isCaseShown =
            coreService.isConnected() &&
                    coreService.isExtendedStatusReady &&
                    (stateData.placementL >= 3 || stateData.placementR >= 3)
        if (isCaseShown) {
            // The end-margin view appears only when earbud text sits beside the case text.
            batteryTextEndMargin.visibility = if (primaryBatteryText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            caseBatteryLayout.visibility = View.VISIBLE
            caseChargingImage.visibility = if (stateData.chargingCase) View.VISIBLE else View.GONE
            DisplayOps.setImageTintList(
                caseChargingImage,
                ColorStateList.valueOf(getBatteryColor(stateData.batteryCase)),
            )
            caseBatteryText.text = LowBatterySpan(String.format(locale, "%d%%", stateData.batteryCase), stateData.batteryCase)
            caseBatteryText.visibility = View.VISIBLE
            caseBatteryFocusView.contentDescription =
                String.format(
                    locale, getString(StringRes.case_d_percent), stateData.batteryCase
                )
        } else {
            batteryTextEndMargin.visibility = View.GONE
            caseBatteryLayout.visibility = View.GONE
            caseChargingImage.visibility = View.GONE
            caseBatteryText.visibility = View.GONE
        }

        // The whole battery row depends on connection state 2, not just isConnected. The update
        // layout below may hide it again.
        batteryInfoLayout.visibility =
            if (Application.coreService.getConnectionState() == 2 && Application.coreService.isExtendedStatusReady) View.VISIBLE else View.GONE

        // The focus views follow the final visibility of the texts, so accessibility focus lands
        // only on values that are shown.
        val isBudExisted = primaryBatteryText.visibility == View.VISIBLE || secondaryBatteryText.visibility == View.VISIBLE
        val isCaseExist = caseBatteryText.visibility == View.VISIBLE
        earbudsBatteryFocusView.visibility = if (isBudExisted) View.VISIBLE else View.GONE
        caseBatteryFocusView.visibility = if (isCaseExist) View.VISIBLE else View.GONE

        toolbarDescription.visibility = View.GONE
        // Iterating over a copy means that changes made to cards during an update call do not
        // affect this loop.
        val cardsSnapshot = ArrayList<Card>(this.cards)
        for (card in cardsSnapshot) {
            card.update()
        }

        Log.i(LOG_TAG, "updateDrawerBadge()")
        Preferences.getBoolean(
            "preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false
        )

        Log.i(LOG_TAG, "updateLayoutButton()")
        // Re-enabled on every call; only the connecting branch below disables it.
        appBarButtonLayout.isEnabled = true
        // In connection state 2, a ready extended status resets the toolbar top margin to 0. When
        // e_2.W() returns true, the header switches to the update layout with the Update button
        // and a message naming the device. Otherwise, with the status ready, the pager, large
        // title and battery row are shown and the button layout is hidden.
        if (Application.coreService.getConnectionState() == 2) {
            Log.i(LOG_TAG, "updateLayoutButton(): State connected")
            if (Application.coreService.isExtendedStatusReady) {
                Log.i(LOG_TAG, "updateLayoutButton(): Extended status ready")
                val layoutParams = toolbarContentsLinear.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                toolbarContentsLinear.layoutParams = layoutParams
            }
            if (com.bumptech.glide.e_2.W()) {
                Log.i(LOG_TAG, "updateLayoutButton(): Fota update")
                val layoutParams = appBarButtonLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = activityInstance.resources.getDimensionPixelSize(DimenIds.main_info_fota_update)
                appBarButtonLayout.layoutParams = layoutParams
                mHeaderPreviewPager.visibility = View.VISIBLE
                largeAppNameText.visibility = View.GONE
                batteryInfoLayout.visibility = View.GONE
                findViewById<View>(IdRes.layout_battery_focus).visibility = View.GONE
                findViewById<View>(IdRes.layout_button_app_bar).visibility = View.VISIBLE
                appBarButtonText.setText(StringRes.update)
                appBarDescription.text = String.format(
                    Application.instance.getString(StringRes.main_title_fota),
                    DeviceNameUtil.getDeviceName(BaseScreen.getLastBtAddress())
                )
                appBarButtonText.visibility = View.VISIBLE
                appBarProgressBar.visibility = View.GONE
                updateExpandViewHeight()
                Log.i(LOG_TAG, "updateLayoutButton(): FotaUpdate : Done")
            } else if (Application.coreService.isExtendedStatusReady) {
                Log.i(LOG_TAG, "updateLayoutButton(): set ViewPager")
                findViewById<View>(IdRes.layout_button_app_bar).visibility = View.GONE
                mHeaderPreviewPager.visibility = View.VISIBLE
                largeAppNameText.visibility = View.VISIBLE
                findViewById<View>(IdRes.animated_layout_battery_info).visibility = View.VISIBLE
                findViewById<View>(IdRes.layout_battery_focus).visibility = View.VISIBLE
                updateExpandViewHeight()
            }
        } else {
            Log.i(LOG_TAG, "updateLayoutButton(): Disconnect")
            largeAppNameText.visibility = View.VISIBLE
            // isInitialized avoids touching the pager if this runs before onCreate reaches the
            // pager setup.
            if (this::mHeaderPreviewPager.isInitialized && viewIndicator != null) {
                mHeaderPreviewPager.visibility = View.GONE
                indicatorFrame.visibility = View.GONE
            }
            Log.i(LOG_TAG, "updateLayoutButton(): Need to Try Again : $connectFailed")
            findViewById<View>(IdRes.layout_button_app_bar).visibility = View.VISIBLE
            appBarDescription.visibility = View.VISIBLE
            if (connectFailed) {
                // The previous connection attempt was unsuccessful
                appBarDescription.setText(StringRes.couldn_t_connect_to_your_earbuds)
                appBarButtonText.setText(StringRes.try_again)
            } else {
                // The device is not connected yet
                appBarDescription.setText(
                    if (DeviceUtils.isTablet()) StringRes.your_earbuds_are_t_connected_to_your_tablet
                    else StringRes.your_earbuds_are_t_connected_to_your_phone
                )
                appBarButtonText.setText(StringRes.connect)
            }

            // While connecting, the button is replaced by a progress bar
            if (Application.coreService.getConnectionState() != 1 && Application.coreService.getConnectionState() != 3) {
                appBarButtonText.visibility = View.VISIBLE
                appBarProgressBar.visibility = View.GONE
            } else {
                // In states 1 and 3, the connecting text overrides the message chosen above. The
                // button stays disabled until a later call sees another state.
                Log.i(LOG_TAG, "updateLayoutButton(): State: ${Application.coreService.getConnectionState()}")
                appBarDescription.setText(StringRes.connecting_to_your_earbuds)
                appBarButtonText.visibility = View.INVISIBLE
                appBarProgressBar.visibility = View.VISIBLE
                appBarButtonLayout.isEnabled = false
                Log.i(LOG_TAG, "updateAppBarLayout - mAppBarSeslbar loading")
            }
            // Disconnected layouts use their own top margins for the toolbar contents and the
            // button.
            val layoutParams = toolbarContentsLinear.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = activityInstance.resources.getDimensionPixelSize(DimenIds.main_info_disconnect)
            toolbarContentsLinear.layoutParams = layoutParams
            val layoutParams1 = appBarButtonLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams1.topMargin = activityInstance.resources.getDimensionPixelSize(DimenIds.main_info_disconnected)
            appBarButtonLayout.layoutParams = layoutParams1
        }
    }

    /**
     * Refreshes the header devices only when connected and a device color has been stored; the -1
     * default means none. Demo mode uses a single entry, and otherwise the entries come from e_2.E
     * for the last address. If the index of the last address falls outside the list, it returns
     * after mConnectedDeviceList is refilled, leaving the pager and indicator as before.
     */
    fun updateViewPager() {
        Log.i(LOG_TAG, "updateViewPager start")
        if (!Application.coreService.isConnected()) {
            Log.i(LOG_TAG, "updateViewPager ignore because current device disconnected")
            return
        }
        val lastDeviceColor = Preferences.getInt("home_activity.last_device_color", -1)
        if (lastDeviceColor == -1) {
            Log.i(LOG_TAG, "updateViewPager ignore because color is not set")
            return
        }
        mConnectedDeviceList.clear()
        if (ZenithUtil.isDemoMode()) {
            mConnectedDeviceList.add(com.bumptech.glide.e_2.C())
        } else {
            mConnectedDeviceList.addAll(com.bumptech.glide.e_2.E(Application.instance, BaseScreen.getLastBtAddress()))
        }
        Log.i(LOG_TAG, "connectedDeviceList size: ${mConnectedDeviceList.size}")
        if (this::mHeaderPreviewPager.isInitialized && viewIndicator != null) {
            val indexBuds = com.bumptech.glide.e_2.A(BaseScreen.getLastBtAddress(), mConnectedDeviceList)
            LogFormatter.logInt(" indexBuds: ", indexBuds, LOG_TAG)
            if (indexBuds < 0 || indexBuds >= mConnectedDeviceList.size) {
                return
            }
            val pagerAdapter = headerPagerAdapter
            Log.d("Zenith_ViewPagerAdapter", "setListConnected")
            val pagerDevices = pagerAdapter.devices
            pagerDevices.clear()
            pagerDevices.addAll(mConnectedDeviceList)

            val indicator = viewIndicator!!
            val address = BaseScreen.getLastBtAddress()
            Log.i("Zenith_ViewIndicator", "show " + mConnectedDeviceList.size)
            // The indicator gets the current address, the listener and its own copy of the device
            // list. Its dots are rebuilt from scratch, and the dot at getSelectedIndex is marked
            // selected.
            indicator.address = address
            indicator.listener = viewIndicatorListener
            val indicatorDevices = indicator.devices
            indicatorDevices.clear()
            indicatorDevices.addAll(mConnectedDeviceList)
            val container = indicator.container
            container.removeAllViews()
            val selectedIndex = indicator.getSelectedIndex()
            var i = 0
            while (i < indicatorDevices.size) {
                val view = indicator.addIndicator(i)
                view.isSelected = i == selectedIndex
                i++
            }
            for (index in 0 until container.childCount) {
                container.getChildAt(index).isSelected = index == selectedIndex
            }
            Log.i("Zenith_ViewIndicator", "content view: " + container.childCount)
            // The dot row is visible only while connected with more than one device.
            container.visibility =
                if (Application.coreService.isConnected() && indicatorDevices.size > 1) View.VISIBLE else View.GONE

            // Jumps to the current device's page without animation. The app bar height is then
            // recalculated from the new list before the adapter redraws.
            mHeaderPreviewPager.setCurrentItem(indexBuds, false)
            updateExpandViewHeight()
            headerPagerAdapter.notifyDataSetChanged()
        } else {
            Log.i(LOG_TAG, "updateViewPager init has problem")
        }
        Log.i(LOG_TAG, "updateViewPager done")
    }

    /**
     * A status-alert action only shows the water warning, if it is not already showing, and
     * returns, skipping auto-connect and search handling. Otherwise auto-connect is posted when
     * the intent asks for it or the user has not disconnected manually, and the last device is not
     * connected. Example: AUTO_CONNECT false with disconnected_by_user true means no auto-connect.
     * Search-origin intents are handled 1000 ms later.
     */
    fun handleIntent2(intent: Intent?) {
        if (intent == null) {
            Log.e(LOG_TAG, "handleIntent() : intent == null")
            return
        }

        val action = intent.action
        Logger2.logInfo("handleIntent() ", action, LOG_TAG)

        if (action != null && action == "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_ALERT") {
            val dialog = waterWarningDialog
            if (dialog != null && !dialog.isShowing) {
                waterWarningDialog!!.show()
            }
            return
        }

        if ((intent.getBooleanExtra("HomeActivity.extra.AUTO_CONNECT", false) ||
                !Preferences.getBoolean("home_activity.disconnected_by_user", false)) &&
            !Application.coreService.isConnected(BaseScreen.getLastBtAddress())
        ) {
            Log.i(LOG_TAG, "handleIntent() : AUTO_CONNECT")
            Handler().post(HomeRunnable(this, 0))
        }

        if (LocaleUtils.isFromSearch(intent)) {
            Handler().postDelayed(RemoveTaskRunnable(this, 25, intent), 1000L)
        } else {
            Log.i(LOG_TAG, "onResume : Intent is not from the search Activity")
        }
    }

    /**
     * Closes an earlier dialog first if it is still showing. It then builds a new one with Update
     * and Later buttons, stores it in earbudsSaveInstanceState and shows it.
     */
    fun showEmergencyFotaDialog() {
        Log.i(LOG_TAG, "emergencyFotaDialog")
        val currentDialog = earbudsSaveInstanceState
        if (currentDialog != null && currentDialog.isShowing) {
            earbudsSaveInstanceState!!.close()
            earbudsSaveInstanceState = null
        }
        val userActionDialog = AlertDialogBuilder(this)
        val dialogTitle = StringRes.fota_miss_match_version_title
        val params = userActionDialog.params
        params.title = params.context.getText(dialogTitle)
        userActionDialog.setMessage(StringRes.fota_miss_match_version_content)

        userActionDialog.setPositiveButton(StringRes.update, HomeDialogClickListener(this, 3))
        userActionDialog.setNegativeButton(StringRes.later, HomeDialogClickListener(this, 4))

        val dialog = userActionDialog.create()
        earbudsSaveInstanceState = dialog
        dialog.show()
    }

    /**
     * Levels below 10 use the low-battery color: 9 is low, and 10 or above uses the normal home
     * color.
     */
    fun getBatteryColor(level: Int): Int {
        val colorId = if (level < 10) ColorResources.color_battery_text_low else ColorResources.color_home_battery
        return ContextColorResolver.getColor(this, colorId)
    }

    /**
     * Acts only when cards[0] is a CardTips. It removes the adapter's first item when that item is
     * non-null, then redraws the whole list.
     */
    fun removeTipCard() {
        if (cards[0] is CardTips) {
            val cardAdapter = this.cardAdapter
            val items = cardAdapter.items as ArrayList<Card?>
            if (items[0] != null) {
                items.removeAt(0)
                cardAdapter.notifyDataSetChanged()
            }
        }
    }
}
