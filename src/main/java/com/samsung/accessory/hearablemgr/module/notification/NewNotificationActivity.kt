/*
 * Shows a searchable, filterable list of apps with per-app and all-apps switches, plus an ignore
 * switch backed by the "preference_notification.ignore" preference. onCreate builds the views,
 * registers a broadcast receiver and calls initSpinner before initAppList, because initAppList
 * dereferences filterAdapter. initAppList builds the CoreService adapter only when not paused and
 * the NotificationManager2 instance is active; otherwise it shows a retrieve dialog and leaves a
 * callback object on the manager. applyFilter then fills the adapter from the manager's app list.
 * Permission and notification-access requests leave the screen, so their outcome travels in
 * boolean preferences that onResume and onRequestPermissionsResult read, clear and apply to the
 * row at adapter.pendingPosition or to all apps.
 */
package com.samsung.accessory.hearablemgr.module.notification

import dialog.AlertDialogBuilder
import base.BaseActivity
import animation.Interpolators
import app.adapter.ComponentHandler
import app.galdafen.listeners.SpinnerItemSelectedListener
import app.bluetooth.helper.DeviceUtils
import calvatro.PermissionHelper
import app.callstate.AlarmConstants
import app.callstate.AlarmSettings
import app.callstate.CachedBitmap
import app.callstate.NotificationManager2
import app.fota.ui.ZenithBroadcastReceiver
import app.log.Logger2
import strings.StringUtil
import app.notification.DialogCancelListener
import app.notification.DialogClickListener
import app.notification.DialogDismissListener
import app.notification.FilterSpinnerAdapter
import app.notification.CoreService
import app.notification.NotificationClickListener
import app.notification.NotificationFilter
import app.notification.NotificationSwitchListener
import app.notification.RetrieveDialog
import app.prefs.BaseScreen
import app.res.ColorIds
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import res.MenuRes
import app.res.StringRes
import app.res.StyleIds
import res.DrawableRes as WidgetDrawables
import app.res.IdRes as WidgetIds
import compat.ReceiverCompat
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import filter.AppViewHolder
import res.DrawableRes as ListDrawables
import recycler.GoToTopAnimatorListener
import recycler.GoToTopUpdateListener
import search.SearchListener
import alert.AlertDialogBuilderParams
import dialog.AlertDialogHolder
import g.q_2
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import util.DeviceSettings
import android.Manifest
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * NewNotificationActivity
 */
class NewNotificationActivity : BaseActivity(), SearchListener {

    companion object {
        private const val TAG = "Zenith_NotificationActivity"
        const val DEFAULT_ZERO = 0

        /**
         * Returns false at the first entry that ReceiverCompat reports as denied, before writing
         * anything. Only when every entry passes does it store false under each permission's own
         * name, skipping POST_NOTIFICATIONS. An empty array returns true and writes nothing; a
         * duplicated name is checked and written once per occurrence.
         */
        @JvmStatic
        fun checkPermissions(context: Context, sPermissionList: Array<String>): Boolean {
            // - Check granted basic permissions
            for (permission in sPermissionList) {
                if (ReceiverCompat.checkPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    e_2.s(TAG, "No permission!")
                    return false
                }
            }
            for (permission in sPermissionList) {
                // - Clear the never-ask-again flag of each granted permission
                if (permission != Manifest.permission.POST_NOTIFICATIONS) {
                    e_2.s(
                        "Zenith_PermissionManager",
                        "setPermissionNaverAskAgain val = false"
                    )
                    BaseScreen.putBooleanPreference(permission, false)
                }
            }
            return true
        }
    }

    /**
     * Set to this in onCreate. Many calls dereference it with !!, so they rely on onCreate having
     * run first.
     */
    private var activity: NewNotificationActivity? = null
    /**
     * Set true in onPause and cleared in onResume after initAppList. While it is true, initAppList
     * returns at once, and onResume treats it as the sign of a return from a pause.
     */
    internal var paused: Boolean = false
    @JvmField internal var limitDialog: AlertDialogHolder? = null
    @JvmField internal var ignoreSettingLayout: LinearLayout? = null
    @JvmField internal var ignoreEnableSwitch: SwitchCompat? = null
    private var searchView: SearchView? = null
    @JvmField internal var pendingFlag: Boolean = false
    internal var noApplicationText: TextView? = null
    @JvmField internal var allSwitch: SwitchCompat? = null
    internal var allowRecyclerView: RecyclerView? = null
    /**
     * Stays null until initAppList builds the list, and applyFilter does nothing while it is null.
     * Its pendingPosition is -1 when no row waits for a permission result; the code compares
     * against -1 before using it as an index.
     */
    private var adapter: CoreService? = null
    /**
     * Rebuilt by applyFilter for filter indices 0, 1 and 2; any other index keeps the previous
     * list. It can still be null when initAppList creates the adapter, before applyFilter fills
     * it.
     */
    private var filteredApps: ArrayList<CachedBitmap>? = null
    @JvmField var filterAdapter: FilterSpinnerAdapter? = null
    @JvmField internal var retrieveDialog: RetrieveDialog? = null
    @JvmField internal var handler: ComponentHandler? = null
    /**
     * Null or empty means no active search, so applyFilter refreshes the whole adapter instead of
     * filtering it.
     */
    internal var searchQuery: String? = null
    /**
     * Read from preferences in initSpinner. updateAllSwitch acts only when this is 2, the index
     * for which applyFilter shows the full app list and the all-apps layout.
     */
    @JvmField var selectedSpinnerPosition: Int = DEFAULT_ZERO
    /**
     * Number of apps, over the whole list and not only the filtered one, whose failed flag
     * applyFilter last set to true.
     */
    internal var enabledCount: Int = DEFAULT_ZERO
    @JvmField internal var permissionDialog: AlertDialog? = null
    /**
     * Read in onResume's select-all branch. Because it is lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var necessaryPermissions: ArrayList<String>
    @JvmField internal var switchPending = false
    @JvmField internal var accessDialog: AlertDialogHolder? = null
    /**
     * While true, onResume's select-all branch does not start another notification-access request.
     */
    @JvmField internal var requestInProgress = false
    @JvmField internal var isRetrieving = false

    /**
     * Registered in onCreate for the list-update and setting-update actions, and unregistered in
     * onDestroy.
     */
    private val notificationReceiver = ZenithBroadcastReceiver(6, this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate()::savedInstanceState =$savedInstanceState")
        setContentView(LayoutRes.activity_new_notification)
        activity = this
        this.paused = false
        this.allowRecyclerView = findViewById(IdRes.allow_recyclerview)
        // With no item animator, rebinding rows after switch changes does not play change
        // animations.
        allowRecyclerView!!.itemAnimator = null
        allowRecyclerView!!.layoutManager = LinearLayoutManager(1)
        handler = ComponentHandler(15, this)
        noApplicationText = findViewById(IdRes.no_application)
        // Tablets only. The button's image view starts fully transparent. Two animators are
        // created: one from 0 to 1 over 333 ms with the fade-in interpolator, and one from 1 to 0
        // over 150 ms.
        if (DeviceUtils.isTablet()) {
            // Set up the list's go-to-top button
            val recyclerView = allowRecyclerView!!
            val context = recyclerView.N0
            val darkMode = DeviceSettings.isDarkMode(context)
            recyclerView.j1 = context.resources.getDrawable(
                if (darkMode) WidgetDrawables.sesl_list_go_to_top_light else WidgetDrawables.sesl_list_go_to_top_dark
            )
            if (recyclerView.j1 != null) {
                if (recyclerView.k1 == null) {
                    recyclerView.k1 = ImageView(context)
                }
                recyclerView.k1.setBackground(
                    context.resources.getDrawable(
                        if (darkMode) ListDrawables.sesl_go_to_top_background_light else ListDrawables.sesl_go_to_top_background_dark,
                        null
                    )
                )
                recyclerView.k1.setElevation(recyclerView.v1)
                recyclerView.k1.setImageDrawable(recyclerView.j1)
                // Starts fully transparent, so the button is not visible until an animation raises
                // its alpha.
                recyclerView.k1.setAlpha(0.0f)
                if (!recyclerView.h1) {
                    recyclerView.overlay.add(recyclerView.k1)
                }
                recyclerView.h1 = true
                recyclerView.q1 = ValueAnimator.ofFloat(0.0f, 1.0f)
                recyclerView.q1.setDuration(333L)
                recyclerView.q1.setInterpolator(Interpolators.FADE_IN)
                recyclerView.q1.addUpdateListener(GoToTopUpdateListener(recyclerView, 2))
                recyclerView.r1 = ValueAnimator.ofFloat(1.0f, 0.0f)
                recyclerView.r1.setDuration(150L)
                recyclerView.r1.setInterpolator(RecyclerView.Z2)
                recyclerView.r1.addUpdateListener(GoToTopUpdateListener(recyclerView, 3))
                recyclerView.r1.addListener(GoToTopAnimatorListener(recyclerView, 0))
            }
        }
        val fetchToolbar = findViewById<Toolbar>(IdRes.toolbar)
        setSupportActionBar(fetchToolbar)
        supportActionBar!!.setSubtitle(activity!!.getString(StringRes.read_notifications_aloud))
        allSwitch = findViewById(IdRes.all_switch)
        val filter = IntentFilter()
        filter.addAction("android.intent.action.NOTIFICATION_LIST_UPDATE")
        filter.addAction("android.intent.action.NOTIFICATION_SETTTING_UPDATE")
        // Pairs with unregisterReceiver in onDestroy, so the receiver lives for exactly the
        // activity's lifetime.
        ReceiverCompat.registerReceiver(this, notificationReceiver, filter, null, 2)
        // Must run before initAppList, which reads filterAdapter with !! and would throw if the
        // spinner adapter did not exist yet.
        initSpinner()
        val ignoreEnableText = findViewById<TextView>(IdRes.ignore_enable_text)
        ignoreEnableSwitch = findViewById(IdRes.ignore_enable_switch)
        // The stored value defaults to true, and the switch shows its inverse, so a missing value
        // starts the switch off. When the lock-screen check is on and the value is already false,
        // the switch is forced on and false is written again.
        if (AlarmSettings.isLockScreenEnabled() && !BaseScreen.getBooleanPreference(
                "preference_notification.ignore", true
            )
        ) {
            Log.i(TAG, "no lock screen")
            ignoreEnableSwitch!!.isChecked = true
            BaseScreen.putBooleanPreference("preference_notification.ignore", false)
        } else {
            ignoreEnableSwitch!!.isChecked = !BaseScreen.getBooleanPreference("preference_notification.ignore", true)
        }
        val ignoreEnableDesc = findViewById<TextView>(IdRes.ignore_enable_text_desc)
        ignoreSettingLayout = findViewById(IdRes.ignore_notification_settingLayout)
        ignoreSettingLayout!!.isFocusable = true
        ignoreSettingLayout!!.setOnClickListener(
            NotificationClickListener(
                this,
                1
            )
        )
        ignoreEnableSwitch!!.setOnCheckedChangeListener(
            NotificationSwitchListener(
                this,
                1
            )
        )
        // A list marked dirty is announced as updated before the app list is built below.
        if (NotificationManager2.getInstance(activity!!).listDirty) {
            NotificationManager2.getInstance(activity!!).notifyListUpdated2(activity!!)
        }
        val MISSCALL_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CALL_LOG
        )
        // Without the call-log permission, the state under AlarmConstants.keys[1] is turned off.
        // The calendar check below does the same for keys[3].
        val isMissCallGranted = checkPermissions(activity!!, MISSCALL_PERMISSIONS)
        Logger2.logValue("isMissCallGranted: ", TAG, isMissCallGranted)
        if (!isMissCallGranted) {
            AlarmSettings.setState(AlarmConstants.keys[1], "off")
        }
        val SCHEDULE_PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR)
        val isScheduleGranted = checkPermissions(activity!!, SCHEDULE_PERMISSIONS)
        Logger2.logValue("isScheduleGranted: ", TAG, isScheduleGranted)
        if (!isScheduleGranted) {
            AlarmSettings.setState(AlarmConstants.keys[3], "off")
        }
        // Runs last, after the spinner exists and the permission-driven states are written, so the
        // first build sees them.
        initAppList()
    }

    /**
     * onCreateOptionsMenu
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.i(TAG, "onCreateOptionsMenu")
        super.onCreateOptionsMenu(menu)
        // Clearing first keeps items from being added twice when the menu is created again.
        menu.clear()
        val menuInflater = menuInflater
        menuInflater.inflate(MenuRes.menu_notification_searchview, menu)
        searchView = menu.findItem(IdRes.action_search).getActionView() as SearchView
        searchView!!.queryHint = resources.getString(StringRes.search_apps)
        // This activity receives query changes through its SearchListener methods.
        searchView!!.setOnQueryTextListener(this)
        // findViewById with !! throws if the plate view is absent; the catch only logs, so the
        // rest of the menu is still set up.
        try {
            searchView!!.findViewById<View>(WidgetIds.search_plate)!!.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        searchView!!.setOnSearchClickListener(
            NotificationClickListener(
                this,
                2
            )
        )
        // Same guard as above. A missing search button only skips the icon and tint change.
        try {
            val button =
                searchView!!.findViewById<ImageView>(IdRes.search_button)!!
            button.setImageDrawable(resources.getDrawable(ColorIds.search_find))
            button.clearColorFilter()
            button.setImageTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        ColorRes.color_list_item_text
                    )
                )
            )
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        return true
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        Log.i(TAG, "onDestroy()")
        super.onDestroy()
        unregisterReceiver(notificationReceiver)
        if (handler != null) {
            // Drops queued messages, including the one initAppList sends on a locale change, so
            // none are handled after destruction.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * onKeyDown
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.i(TAG, "onKeyDown")
        // Only Back is handled here; every other key returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        // Same branching as onSupportNavigateUp but without the analytics event. The branch that
        // does not finish also shows ignoreSettingLayout again, and every Back press returns true.
        if (searchView != null) {
            if (!searchView!!.m0) {
                searchView!!.e()
                ignoreSettingLayout!!.visibility = View.VISIBLE
            } else {
                finish()
            }
        }
        return true
    }

    /**
     * onOptionsItemSelected
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger2.logValue("onOptionsItemSelected() : ", TAG, item.itemId)
        return super.onOptionsItemSelected(item)
    }

    /**
     * onPause
     */
    public override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause()")
        // Makes the next initAppList call return at once until onResume clears the flag.
        this.paused = true
        // The query is kept so onResume can tell whether a search is active. With no search view,
        // an empty string is stored.
        var searchViewQuery: CharSequence = ""
        if (searchView != null) {
            searchViewQuery = searchView!!.query
        }
        searchQuery = searchViewQuery.toString() + ""
    }

    /**
     * onPointerCaptureChanged
     */
    public override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    /**
     * onRequestPermissionsResult
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        e_2.s(TAG, "onRequestPermissionsResult()")
        // Runtime permission results matter only from API 23 onward, so older versions ignore this
        // callback.
        if (DeviceUtils.getSdkInt() > 22) {
            // Select-all flow: if every returned permission is granted and the listener is
            // enabled, all apps are switched on. If granted but the listener is off, nothing
            // changes here. If denied, the flag is cleared and the all switch is unchecked.
            if (BaseScreen.getBooleanPreference("request_permission_select_all_app", false)) {
                if (checkPermissions(
                        activity!!,
                        permissions
                    )
                ) {
                    if (AlarmSettings.isNotificationListenerEnabled()) {
                        setAllAppsEnabled(true)
                    }
                } else {
                    BaseScreen.putBooleanPreference(
                        "request_permission_select_all_app",
                        false
                    )
                    allSwitch!!.isChecked = false
                }
            } else if (permissions.size > DEFAULT_ZERO && adapter!!.pendingPosition != -1) {
                if (checkPermissions(this, permissions)) {
                    e_2.s(TAG, "isBasicPermissionGranted()")
                    BaseScreen.putBooleanPreference("request_granted_permission", true)
                } else {
                    e_2.s(TAG, "Not isBasicPermissionGranted()")
                    adapter!!.items!![adapter!!.pendingPosition].enabled = false
                    adapter!!.getMainSwitch().isChecked = false
                    adapter!!.callback!!.t(adapter!!.pendingPosition)
                    adapter!!.updateItem(adapter!!.pendingPosition, adapter!!.pendingHolder)
                }
            }
        }
    }

    /**
     * onResume
     */
    public override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume()")
        // Only after a pause, and only when call reading is allowed. The "incoming call" state
        // follows the global call_read_caller_id setting: 1 gives on, while a missing value reads
        // as -1 and gives off.
        if (paused && AlarmSettings.isCallReadAllowed()) {
            AlarmSettings.setState(
                "incoming call",
                if (Settings.Global.getInt(
                        Application.instance.contentResolver,
                        "call_read_caller_id",
                        -1
                    ) == 1
                ) "on" else "off"
            )
            val instance = NotificationManager2.getInstance(activity!!)
            val enabledState2 = AlarmSettings.isNotificationEnabled("incoming call")
            // The manager's shared list is changed under its own lock, and only the first entry
            // named "incoming call" is updated.
            synchronized(instance) {
                for (i in NotificationManager2.appList.indices) {
                    if (NotificationManager2.appList.get(i).dirName == "incoming call") {
                        NotificationManager2.appList.get(i).enabled = enabledState2
                        break
                    }
                }
            }
            // Reapplies the stored filter without scrolling, but only when there is no search
            // text, so an active search result is not replaced.
            if (filterAdapter != null && adapter != null && TextUtils.isEmpty(searchQuery)) {
                filterAdapter!!.selectedIndex = BaseScreen.getIntPreferenceOrDefault(
                    2,
                    "current_selected_spinner_position"
                )
                applyFilter(filterAdapter!!.selectedIndex, false)
            }
        }
        SamsungAnalyticsUtil.sendPage("660")
        // A pause before the list was ever built would make initAppList below skip again, so the
        // flag is cleared early in that case.
        if (paused && adapter == null) {
            paused = false
        }
        // Listeners are set again on every resume, replacing any earlier ones.
        allSwitch!!.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))
        findViewById<View>(IdRes.all_switch_layout).setOnClickListener(NotificationClickListener(this, 0))
        if (AlarmSettings.isLockScreenEnabled() && !ignoreEnableSwitch!!.isChecked) {
            Log.i(TAG, "onResume - no lock screen")
            ignoreEnableSwitch!!.isChecked = true
        }
        // On keyboard devices the switches take neither focus nor clicks, so input reaches the
        // enclosing layouts, which carry their own click listeners.
        if (DeviceUtils.isKeyboardDevice()) {
            allSwitch!!.isFocusable = false
            allSwitch!!.isClickable = false
            ignoreEnableSwitch!!.isFocusable = false
            ignoreEnableSwitch!!.isClickable = false
        } else {
            allSwitch!!.isFocusable = true
            allSwitch!!.isClickable = true
            ignoreEnableSwitch!!.isFocusable = true
            ignoreEnableSwitch!!.isClickable = true
        }
        // While paused is true, initAppList returns at once, so after a pause with the list built it
        // is refreshed by the applyFilter call above, not rebuilt here.
        initAppList()
        // Cleared only after initAppList, so that call still sees the value left by onPause.
        paused = false
        // The flag is consumed once. The branches run in order: a message with no waiting row is
        // only cleared; a message with the listener enabled switches the waiting row on; any other
        // message switches it off. Without a message, the complete, select-all and per-app detail
        // cases follow.
        if (BaseScreen.getBooleanPreference("request_permission_from_setting", false)) {
            Log.i(TAG, "onResume: REQUEST_PERMISSION_FROM_SETTING")
            BaseScreen.putBooleanPreference("request_permission_from_setting", false)
            if (BaseScreen.getBooleanPreference("request_permission_message", false) && adapter!!.pendingPosition == -1) {
                // An app's own page set the flags: no row of this list waits, and the rows show
                // the stored states that onActivityResult read again.
                BaseScreen.putBooleanPreference("request_permission_message", false)
            } else if (BaseScreen.getBooleanPreference("request_permission_message", false) && AlarmSettings.isNotificationListenerEnabled()) {
                BaseScreen.putBooleanPreference("request_permission_message", false)
                adapter!!.items!![adapter!!.pendingPosition].enabled = true
                adapter!!.getMainSwitch().isChecked = true
                adapter!!.callback!!.t(adapter!!.pendingPosition)
                adapter!!.updateItem(adapter!!.pendingPosition, adapter!!.pendingHolder)
            } else if (BaseScreen.getBooleanPreference(
                    "request_permission_message",
                    false
                )
            ) {
                BaseScreen.putBooleanPreference("request_permission_message", false)
                adapter!!.items!![adapter!!.pendingPosition].enabled = false
                adapter!!.getMainSwitch().isChecked = false
                adapter!!.callback!!.t(adapter!!.pendingPosition)
                adapter!!.updateItem(adapter!!.pendingPosition, adapter!!.pendingHolder)
            } else if (adapter != null) {
                // Set by the select-all branch below before it leaves for the access request, so
                // the next return here applies the result. The listener enabled means all apps are
                // switched on; otherwise the all switch is unchecked.
                val permissionComplete = BaseScreen.getBooleanPreference("request_permission_complete", false)
                if (permissionComplete == true) {
                    Log.i(TAG, "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST_PERMISSION_COMPLETE")
                    BaseScreen.putBooleanPreference("request_permission_complete", false)
                    if (AlarmSettings.isNotificationListenerEnabled()) {
                        setAllAppsEnabled(true)
                    } else {
                        allSwitch!!.isChecked = false
                    }
                } else if (BaseScreen.getBooleanPreference("request_permission_select_all_app", false)) {
                    Log.i(TAG, "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST_PERMISSION_SELECT_ALL_APP")
                    BaseScreen.putBooleanPreference("request_permission_select_all_app", false)
                    val permissionNecessary = necessaryPermissions
                    if (com.bumptech.glide.d.J(
                            activity!!,
                            permissionNecessary.toTypedArray()
                        )
                    ) {
                        if (AlarmSettings.isNotificationListenerEnabled()) {
                            setAllAppsEnabled(true)
                        } else if (!requestInProgress) {
                            // Example: permissions pass but the listener is off, so both flags are
                            // set. On the next resume, request_permission_from_setting leads to
                            // request_permission_complete, which enables all apps if access was
                            // granted.
                            BaseScreen.putBooleanPreference("request_permission_from_setting", true)
                            BaseScreen.putBooleanPreference("request_permission_complete", true)
                            // From API 33, when the helper says it is needed, access is requested
                            // directly. Any exception from that request falls back to the
                            // explanatory dialog.
                            if (PermissionHelper.isNotificationPermissionNeeded(BaseScreen.getLastBtAddress())
                                && Build.VERSION.SDK_INT >= 33
                            ) {
                                try {
                                    val packageName = Application.instance.packageName
                                    val listenerClass = AlarmSettings.getListenerClass()
                                    PermissionHelper.requestNotificationAccess(ComponentName(packageName, listenerClass))
                                    Log.i(TAG, "requestNotificationAccessDialog() Try")
                                } catch (e: Exception) {
                                    Log.i(TAG, "requestNotificationAccessDialog() Exception")
                                    showAllowNotificationAccessDialog()
                                }
                            } else {
                                showAllowNotificationAccessDialog()
                            }
                        }
                    } else {
                        allSwitch!!.isChecked = false
                    }
                } else {
                    Log.i(TAG, "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST DETAILS APP")
                    // Per-app return from settings: the waiting row is switched on only if its
                    // permission list is non-empty and passes the check. A list of exactly 3 also
                    // refreshes the service.
                    val permissionsCount = adapter!!.permissions.size
                    if (permissionsCount > DEFAULT_ZERO && com.bumptech.glide.d.J(this, adapter!!.permissions.toTypedArray())) {
                        if (permissionsCount == 3) {
                            Application.notificationCoreService!!.refresh()
                        }
                        adapter!!.items!![adapter!!.pendingPosition].enabled = true
                        adapter!!.getMainSwitch().isChecked = true
                        adapter!!.callback!!.t(adapter!!.pendingPosition)
                        adapter!!.updateItem(adapter!!.pendingPosition, adapter!!.pendingHolder)
                    }
                }
            }
        }
        // Set by onRequestPermissionsResult on a grant. It switches the waiting row on and rebinds
        // it, but unlike the branches above it leaves the main switch as it is.
        if (BaseScreen.getBooleanPreference("request_granted_permission", false)) {
            BaseScreen.putBooleanPreference("request_granted_permission", false)
            adapter!!.items!![adapter!!.pendingPosition].enabled = true
            adapter!!.callback!!.t(adapter!!.pendingPosition)
            adapter!!.updateItem(adapter!!.pendingPosition, adapter!!.pendingHolder)
        }
    }

    /**
     * onStart
     */
    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart()")
    }

    /**
     * onStop
     */
    public override fun onStop() {
        super.onStop()
    }

    override fun onQuerySubmitted(query: String) {
    }

    /**
     * onSupportNavigateUp
     */
    public override fun onSupportNavigateUp(): Boolean {
        Log.i(TAG, "onSupportNavigateUp")
        // The branch that finishes the activity also sends an analytics event first. The
        // superclass result is returned in both cases.
        if (!searchView!!.m0) {
            searchView!!.e()
            ignoreSettingLayout!!.visibility = View.VISIBLE
        } else {
            SamsungAnalyticsUtil.sendEvent("1000", "660", null, null)
            finish()
        }
        return super.onSupportNavigateUp()
    }

    override fun onQueryChanged(query: String) {
        // Before the list exists the query is only stored; applyFilter applies it once the adapter
        // is built.
        searchQuery = query
        if (adapter != null) {
            AppViewHolder(adapter!!).filter(searchQuery)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult $requestCode $resultCode")
        // Only request code 123 with a built list causes a refresh.
        if (requestCode == 123 && adapter != null) {
            adapter!!.refresh()
        }
    }


    /**
     * initAppList
     */
    fun initAppList() {
        // Has three outcomes: nothing while paused; a retrieve dialog plus a callback object on
        // the manager while the manager is inactive; otherwise a new adapter, filter and observer.
        // The dialog is created once and is not cancelable, and a call while it is showing returns
        // before the callback is set again.
        Log.i(TAG, "initAppList()::")
        if (this.paused) {
            Log.i(TAG, "after pause, do not init Applist")
            return
        }
        if (!NotificationManager2.getInstance(activity!!).active) {
            Log.i(TAG, "retrieveDialog initAppList not yet!")
            if (retrieveDialog == null) {
                retrieveDialog = RetrieveDialog(activity!!)
                retrieveDialog!!.message = resources.getString(StringRes.retrieve_dialog_desc)
                retrieveDialog!!.setCancelable(false)
            } else if (retrieveDialog!!.isShowing) {
                return
            }
            retrieveDialog!!.show()
            Log.i(TAG, "checkComplete() start Call.")
            NotificationManager2.getInstance(activity!!).cache =
                com.google.gson.internal.e_2(14, this)
            return
        }
        findViewById<View>(IdRes.recently_recent_layout).visibility = View.VISIBLE
        val apps = filteredApps
        val callback = q_2(8, this)
        // filteredApps may still be null here on the first build; applyFilter just below fills the
        // adapter's items.
        adapter = CoreService(this, apps, callback)
        allowRecyclerView!!.adapter = adapter
        val spinnerAdapter = filterAdapter!!
        // initSpinner always writes this preference first, so the default of 2 applies only if
        // that write is absent.
        val pos = BaseScreen.getIntPreferenceOrDefault(
            2,
            "current_selected_spinner_position"
        )
        spinnerAdapter.selectedIndex = pos
        applyFilter(pos, true)
        val savedLocale = BaseScreen.getStringPreference("preference_notification.locale", null)
        val currentLocale = activity!!.resources.configuration.locale.toString()
        Log.i(TAG, "Util.getConfigChange(getActivity()):" + savedLocale + ":")
        Log.i(TAG, "mCurLocale:" + currentLocale + ":")
        // Example: a stored "en_US" against a current "ko_KR" sends message 3. A missing stored
        // value is null and also differs, so it sends the message too.
        if (currentLocale != savedLocale && handler != null) {
            Log.i(TAG, "handle MSG_RETRIEVE_APPNAME_UPDATE")
            handler!!.sendMessage(Message.obtain(handler, 3))
        }
        val appAdapter = adapter!!
        val observer = androidx.viewpager2.adapter.a_2(2, this)
        // A new adapter is built on every successful call, and the observer is registered on that
        // new adapter.
        appAdapter.dataObservable.registerObserver(observer)
    }

    private fun initSpinner() {
        // Missing reads as 0 here. The value is written back below, so later reads with a default
        // of 2 find it stored.
        selectedSpinnerPosition = BaseScreen.getIntPreferenceOrDefault(0, "current_selected_spinner_position")
        Logger2.logValue("initSpinner : ", TAG, selectedSpinnerPosition)
        val spinner = findViewById<Spinner>(IdRes.filter_spinner)

        val spinnerAdapter = FilterSpinnerAdapter(this, LayoutRes.item_notification_spinner_normal)
        spinnerAdapter.selectedIndex = 0
        spinnerAdapter.setDropDownViewResource(LayoutRes.item_notification_spinner_check)
        // The entries are every NotificationFilter value in declaration order; applyFilter handles
        // positions 0, 1 and 2.
        spinnerAdapter.addAll(NotificationFilter.values().toList())
        filterAdapter = spinnerAdapter

        filterAdapter!!.selectedIndex = selectedSpinnerPosition
        BaseScreen.putIntegerPreference("current_selected_spinner_position", selectedSpinnerPosition)
        spinner.setAdapter(filterAdapter)
        // Passing false sets the initial position without animation.
        spinner.setSelection(selectedSpinnerPosition, false)
        spinner.setOnItemSelectedListener(
            SpinnerItemSelectedListener(
                1,
                this
            )
        )
    }

    /**
     * Skips the "incoming call" entry and writes "on" or "off" under "vn_enable_" plus each
     * dirName for the last Bluetooth address. The service is refreshed only when enabling. The
     * adapter must already exist, since it is dereferenced with !!.
     */
    fun setAllAppsEnabled(enabled: Boolean) {
        val list = ArrayList<CachedBitmap>()
        list.addAll(NotificationManager2.getInstance(activity!!).getAppList())

        val size1 = list.size
        for (i in 0 until size1) {
            val appInfo = list.get(i)
            if (appInfo.dirName == "incoming call") {
                continue
            }
            list[i].enabled = enabled
            BaseScreen.putPreference(
                StringUtil.concat("vn_enable_", appInfo.dirName),
                if (enabled) "on" else "off",
                BaseScreen.getLastBtAddress(),
                false
            )
        }
        if (enabled) {
            Application.notificationCoreService!!.refresh()
        }
        allSwitch!!.isChecked = enabled
        switchPending = false
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Index 0 and 1 take the manager's filtered lists for true and false; index 2 takes the whole
     * list and shows the all-apps layout.
     */
    fun applyFilter(filterIndex: Int, scrollToTop: Boolean) {
        if (adapter == null) {
            return
        }

        findViewById<View>(IdRes.all_apps_layout).visibility = View.GONE
        if (filterIndex == 0) {
            filteredApps =
                ArrayList<CachedBitmap>(
                    NotificationManager2.getInstance(this).getAppsFiltered(true)
                )
        } else if (filterIndex == 1) {
            filteredApps =
                ArrayList<CachedBitmap>(
                    NotificationManager2.getInstance(this).getAppsFiltered(false)
                )
        } else if (filterIndex == 2) {
            findViewById<View>(IdRes.all_apps_layout).visibility = View.VISIBLE
            filteredApps =
                ArrayList<CachedBitmap>(NotificationManager2.getInstance(activity!!).getAppList())
        }
        noApplicationText!!.setText(StringRes.no_applications)
        noApplicationText!!.visibility =
            if (filteredApps!!.size == 0) View.VISIBLE else View.GONE
        val apps = filteredApps
        if (apps != null) {
            // items gets a fresh list, while sourceItems holds filteredApps itself.
            adapter!!.items = ArrayList<CachedBitmap>()
            adapter!!.items!!.addAll(apps)
        }
        adapter!!.sourceItems = apps
        // Sets each app's failed flag from AlarmSettings over the full list, whatever the filter.
        // Example: of 5 apps, 3 returning true give an enabledCount of 3.
        var appsCounted = 0
        for (app in ArrayList<CachedBitmap>(NotificationManager2.getInstance(adapter!!.activity).getAppList())) {
            app.failed = AlarmSettings.isEnabledForApp(
                app.attempts,
                app.dirName,
                app.overwrite
            )
            if (app.failed) appsCounted++
        }
        enabledCount = appsCounted
        // Without a search the adapter is refreshed; otherwise the stored query runs again over
        // the new items.
        if (searchQuery == null || searchQuery == "") {
            adapter!!.refresh()
        } else {
            AppViewHolder(adapter!!).filter(searchQuery)
        }
        // initAppList passes true; the onResume reapply passes false, which keeps the scroll
        // position.
        if (scrollToTop) {
            allowRecyclerView!!.z0(0)
        }
    }

    fun showAllowNotificationAccessDialog() {
        Log.i(TAG, "showAllowNotificationAccessDialog()")
        // A dialog still showing is cancelled first, so at most one access dialog is open at a
        // time.
        if (accessDialog != null && accessDialog!!.isShowing) {
            accessDialog!!.cancel()
            accessDialog = null
        }
        val builder = AlertDialogBuilder(this, StyleIds.CustomDialogTheme)
        val params = builder.params as AlertDialogBuilderParams
        params.title =
            getString(
                StringRes.turn_on_notifications_dialog_title,
                getString(StringRes.app_name)
            )
        params.message =
            getString(
                StringRes.turn_on_notifications_dialog_content,
                getString(StringRes.app_name)
            )
        builder.setPositiveButton(StringRes.ok, DialogClickListener(this, 1))
        builder.setNegativeButton(StringRes.cancel, DialogClickListener(this, 2))
        params.onDismissListener = DialogDismissListener(0, this)
        params.onCancelListener = DialogCancelListener(this)
        // Not cancelable, so only the two buttons close it; both listeners receive this activity.
        params.cancelable = false
        accessDialog = builder.create()
        accessDialog!!.show()
    }

    fun updateAllSwitch(checked: Boolean) {
        // Acts only for position 2. It also stops when there is no switch, or when a built adapter
        // has no items; a null adapter does not stop it.
        if (selectedSpinnerPosition != 2) {
            return
        }
        if (allSwitch == null || adapter != null && adapter!!.getItemCount() == DEFAULT_ZERO) {
            return
        }
        allSwitch!!.isChecked = checked
        // Records the new state as 1 for checked and 0 for unchecked.
        SamsungAnalyticsUtil.setStatusInt("6604", if (checked) 1 else 0)
    }

}
