/*
 * Runs the terms-and-conditions step of the setup wizard. In onCreate it picks a country-specific
 * TermsScreen presenter, puts that presenter's layout inside this screen and passes itself to it
 * as the SetupWizardView. Continue clicks, resumes and dialog callbacks all drive
 * processContinueState, a state machine kept in continueState. The machine checks runtime
 * permissions, then companion-device association, then notification access, and finally stores the
 * agreed EULA and privacy notice versions before handing control back to the presenter.
 * onActivityResult handles the Home launch and the age-verification results, and the companion
 * object gives static access to the stored versions and the notification-access helpers.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard

import notification.NotificationHelper
import calvatro.PermissionHelper
import agree.AgreeCallback
import android.app.Dialog
import android.companion.CompanionDeviceManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.setupwizard2.LoopingAnimationCallback
import app.bluetooth.helper.DebugLog
import base.ActivityHolder
import base.BaseActivity
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity
import dialog.AlertDialogBuilder
import aboutmenu.listeners.DismissListener
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice
import analytics.Analytics
import app.setupwizard.DialogButtonListener
import app.log.Logger2
import app.ui.mainmenu.MainMenuClickListener
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice
import app.callstate.AlarmSettings
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import app.res.ColorRes as ColorResources
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import app.setupwizard.TermsAndConditionsGlobalImpl
import app.setupwizard.TermsAndConditionsUsaImpl
import app.setupwizard.TermsChinaPresenter
import app.setupwizard.TermsGdprPresenter
import app.setupwizard.TermsScreen
import calibration.CalibrationState
import app.setupwizard2.TermsResultCallback
import agreement.DialogClickListener
import agreement.DialogCancelListener
import app.setupwizard2.SetupWizardView
import app.view.AnimationView
import app.pelletia.SaUtil
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil
import com.samsung.accessory.hearablemgr.common.util.SendLMSHelper
import app.zenith.util.ZenithUtil
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil

import com.samsung.accessory.hearablemgr.common.util.Util
import app.prefs.BaseScreen
class TermsAndConditionsActivity : BaseActivity(), SetupWizardView {
    /**
     * Self-reference set in onCreate and passed to the SaUtil and BaseScreen age checks; it is
     * null until onCreate runs.
     */
    var activity: TermsAndConditionsActivity? = null
    lateinit var buttonContinue: Button
    lateinit var imageButtonProgress: ImageView
    /**
     * Created in onCreate with needsPermissionCheck turned off. It requests and checks the runtime
     * permissions for the state machine, and onRequestPermissionsResult feeds it the results.
     */
    lateinit var permissionHelper: ActivityHolder
    /**
     * Chosen by country in onCreate; onResume and processContinueState read it, so they must not
     * run before onCreate.
     */
    lateinit var stepView: TermsScreen
    lateinit var textCancel: TextView

    /**
     * Raw state value; processContinueState branches on CalibrationState.ordinal of it, not on the
     * number itself. It starts at 1 and is set to 2 when the user starts continuing.
     */
    var continueState = 1
    /**
     * Set only when the progress image's drawable is an AnimatedVectorDrawable; while it is null,
     * resetContinueButton does nothing.
     */
    var progressDrawable: AnimatedVectorDrawable? = null
    /**
     * Loaded from "preference_setup_wizard.under.14" in onCreate and set true after a successful
     * adult or kid-account verification.
     */
    var isUnder14 = false
    val animationCallback = LoopingAnimationCallback()

    /**
     * The last notification-access dialog, kept so that a second request cancels a dialog that is
     * still showing instead of stacking a new one on it.
     */
    var allowNotificationAccessDialog: Dialog? = null
    @JvmField var associated = false
    val checkStates = AnimationView()

    /**
     * The views handed to the presenter through SetupWizardView; buttonContinue and textCancel
     * only exist after onCreate has found them.
     */
    override fun getAnimationView(): AnimationView = checkStates

    override fun getActionButton(): Button = buttonContinue

    override fun getTitleView(): TextView = textCancel

    // The step presenters' item and link clicks: EULA, privacy notice, diagnostic data, permissions.
    override fun hideContent() = onClickEULA2()

    override fun showProgress() = onClickPrivacyPolicy2()

    override fun showContent() = onClickReportDiagnosticInfo2()

    override fun resetState() = onClickPermissions2()

    /**
     * The presenter's request to end the busy state goes to resetContinueButton.
     */
    override fun hideProgress() = resetContinueButton()

    override fun finishSetup() = finish()

    // Asks for the companion device association again; AgreeCallback goes on from the stored state.
    fun showAssociateAlert() {
        PermissionHelper.requestPermissions(this, AgreeCallback(3, this), BaseScreen.getLastBtAddress())
    }

    // The notification access dialog was left without access; the flow goes on from state 8.
    fun onNotificationAccessDialogCancelled() {
        processContinueState()
    }

    /**
     * Entry point of the continue flow: storing 2 makes the state machine request runtime
     * permissions first.
     */
    fun onClickButtonContinueStart2() {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickButtonContinueStart() : true")
        continueState = 2
        processContinueState()
    }

    /**
     * An earlier verification (isUnder14) continues straight away. A signed-in account runs the
     * age check, and TermsResultCallback gets the outcome together with proceed. With neither, the
     * flow goes on only when proceed is true, so the call from onCreate with false does nothing
     * for an account that is not signed in.
     */
    fun onClickButtonContinueUnder14YearsOld2(proceed: Boolean) {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickButtonContinueUnder14YearsOld()")
        if (isUnder14) {
            onClickButtonContinueStart2()
        } else if (SaUtil.isSignedIn(activity)) {
            val callback = TermsResultCallback(this, proceed)
            BaseScreen.needToShowAgeVerification(activity) { callback.onResult(it) }
        } else if (proceed) {
            onClickButtonContinueStart2()
        }
    }

    fun onClickEULA2() {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickEULA()")
        startActivity(Intent(this, NoticeEULAActivity::class.java))
    }

    fun onClickPermissions2() {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickPermissions()")
        startActivity(Intent(this, PermissionsActivity::class.java))
    }

    fun onClickPrivacyPolicy2() {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickPrivacyPolicy()")
        startActivity(Intent(this, NoticePrivacyPolicyActivity::class.java))
    }

    fun onClickReportDiagnosticInfo2() {
        Log.i("Zenith_TermsAndConditionsActivity", "onClickReportDiagnosticInfo()")
        startActivity(Intent(this, NoticeDiagnosticInfoActivity::class.java))
    }

    /**
     * Undoes the busy look of the continue button: stops the animation, hides the spinner,
     * restores white text and makes the button clickable again. All of these steps sit inside the
     * null check, so with no animated drawable the button is left as it is.
     */
    fun resetContinueButton() {
        val animatedVectorDrawable = this.progressDrawable
        if (animatedVectorDrawable != null) {
            animatedVectorDrawable.stop()
            this.imageButtonProgress.visibility = View.GONE
            this.buttonContinue.setTextColor(Application.instance.getColor(ColorResources.color_white))
            this.buttonContinue.isClickable = true
        }
    }

    /**
     * Storing 1 (the idle state) also resets the continue button, so every path that falls back to
     * 1 re-enables the user's continue action.
     */
    fun setContinueState2(state: Int) {
        Log.i(
            "Zenith_TermsAndConditionsActivity",
            "setContinueState() : " + CalibrationState.toModeName(state)
        )
        if (state == 1) {
            resetContinueButton()
        }
        continueState = state
    }

    fun showAllowNotificationAccessDialog2() {
        Log.i(
            "Zenith_TermsAndConditionsActivity",
            "showAllowNotificationAccessDialog()"
        )
        // A dialog that is still showing is cancelled before the new one is built, which fires its
        // cancel listener.
        val existing = allowNotificationAccessDialog
        if (existing != null && existing.isShowing) {
            existing.cancel()
            allowNotificationAccessDialog = null
        }
        AlertDialogBuilder(this).apply {
            params.title = getString(StringRes.turn_on_notifications_dialog_title, getString(StringRes.app_name))
            params.message = getString(StringRes.turn_on_notifications_dialog_content, getString(StringRes.app_name))
            setPositiveButton(
                StringRes.ok,
                DialogClickListener(6, this@TermsAndConditionsActivity)
            )
            setNegativeButton(
                StringRes.cancel,
                DialogButtonListener(16)
            )
            params.onDismissListener = DismissListener(4, this@TermsAndConditionsActivity)
            params.onCancelListener = DialogCancelListener(3, this@TermsAndConditionsActivity)
            // With cancelable false, back presses and outside touches cannot close the dialog;
            // only its buttons can, which routes each exit through the numbered listeners.
            params.cancelable = false
        }.create().also { allowNotificationAccessDialog = it }.show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.i(
            "Zenith_TermsAndConditionsActivity",
            "onActivityResult() : requestCode=$requestCode, resultCode=$resultCode"
        )
        // -1 is Activity.RESULT_OK. Success for request code 0 ends the wizard: this screen
        // reports OK to its caller, opens Home in a new task (268435456 is FLAG_ACTIVITY_NEW_TASK)
        // with auto-connect and setup-wizard extras, and finishes.
        if (requestCode == 0 && resultCode == -1) {
            setResult(-1)
            Log.i("Zenith_TermsAndConditionsActivity", "startHomeActivity()")
            val launch = Intent(this, HomeActivity::class.java).apply {
                addFlags(268435456)
                putExtra("HomeActivity.extra.AUTO_CONNECT", true)
                putExtra("HomeActivity.extra.FROM_SETUPWIZARD", true)
            }
            startActivity(launch)
            finish()
        } else if (requestCode == AdultVerifyWebViewActivity.instanceId) {
            Logger2.logInfo(
                "REQUEST_CODE : Adult verify : ",
                resultCode,
                "Zenith_TermsAndConditionsActivity"
            )
            if (resultCode == -1) {
                isUnder14 = true
                Preferences.putBoolean("preference_setup_wizard.under.14", true)
            } else {
                AlertDialogBuilder(this).apply {
                    setMessage(StringRes.authentication_failed)
                    setPositiveButton(
                        StringRes.ok,
                        DialogButtonListener(14)
                    )
                }.show()
                resetContinueButton()
            }
        } else if (requestCode == SamsungKidAccountUtil.REQUEST_CODE) {
            Logger2.logInfo(
                "REQUEST_CODE : Samsung Account Kids : ",
                resultCode,
                "Zenith_TermsAndConditionsActivity"
            )
            if (resultCode == -1) {
                isUnder14 = true
                Preferences.putBoolean("preference_setup_wizard.under.14", true)
                SendLMSHelper.getInstance(Application.instance).sendMessageToParentForChildConsentAgreement()
            } else {
                AlertDialogBuilder(this).apply {
                    setMessage(StringRes.authentication_failed)
                    setPositiveButton(
                        StringRes.ok,
                        DialogButtonListener(14)
                    )
                }.show()
                resetContinueButton()
            }
        } else if (requestCode == 0) {
            resetContinueButton()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        Log.i("Zenith_TermsAndConditionsActivity", "onCreate()")
        super.onCreate(bundle)
        activity = this
        // The permission helper must exist before processContinueState can run, which happens from
        // onResume or the age-check path.
        permissionHelper = ActivityHolder(this)
        permissionHelper.needsPermissionCheck = false
        setContentView(LayoutIds.activity_terms_and_conditions)
        textCancel = findViewById(IdRes.text_cancel) as TextView
        buttonContinue = findViewById(IdRes.button_continue) as Button
        val countryIso = Util.getCountryIso()
        // Outside China and the USA the continue button gets 96-pixel side margins. The cast
        // assumes its container sits in a LinearLayout and would throw otherwise.
        if (!SOAgentServiceUtil.isChina() && !ZenithUtil.isUsa(countryIso)) {
            val element = findViewById(IdRes.layout_button_continue) as FrameLayout
            val marginParams: ViewGroup.MarginLayoutParams = element.layoutParams as LinearLayout.LayoutParams
            marginParams.marginStart = 96
            marginParams.marginEnd = 96
        }
        imageButtonProgress = findViewById(IdRes.image_button_progress) as ImageView
        val drawable = imageButtonProgress.drawable
        // The animation callback is only registered when the image really holds an animated
        // vector; otherwise progressDrawable stays null.
        if (drawable is AnimatedVectorDrawable) {
            progressDrawable = drawable
            drawable.registerAnimationCallback(animationCallback)
        }
        buttonContinue.setOnClickListener(MainMenuClickListener(18, this))
        val stateCountry = Util.getCountryIso()
        // The checks run in order, so a country that passes the GDPR or LGPD test gets that
        // presenter (flag 0) even if a later test would also match. Turkey gets the same presenter
        // with flag 1, and any country matching none of the tests gets the global one.
        stepView = if (Util.isGDPRCountry(stateCountry) || Util.isLGPDCountry(stateCountry)) {
            TermsGdprPresenter(this, this, 0)
        } else if (ZenithUtil.isUsa(stateCountry)) {
            TermsAndConditionsUsaImpl(this, this)
        } else if (Util.isTurkey(stateCountry)) {
            TermsGdprPresenter(this, this, 1)
        } else if (ZenithUtil.isChina2(stateCountry)) {
            TermsChinaPresenter(this, this)
        } else {
            TermsAndConditionsGlobalImpl(this, this)
        }
        (findViewById(IdRes.layout_linear) as LinearLayout).addView(
            LayoutInflater.from(this).inflate(this.stepView.getLayoutResId(), null as ViewGroup?)
        )
        // The presenter's own onCreate runs only after its layout has been inflated and added, so
        // it can find its views. With a null root, the XML layout attributes of that layout's root
        // view are not applied, and the LinearLayout uses default layout params instead.
        this.stepView.onCreate2(bundle)
        Log.i("Zenith_TermsAndConditionsActivity", "requestConnectToDevice()")
        // A device connection is requested on emulators right away and on real hardware only when
        // the Bluetooth manager is ready.
        if (Util.isEmulator()) {
            Application.coreService.connectToDevice()
        } else if (Application.bluetoothManager.isReady()) {
            Application.coreService.connectToDevice()
        }
        // A verification saved in an earlier run is reused; only without it does the age check
        // run, with proceed false.
        isUnder14 = Preferences.getBoolean("preference_setup_wizard.under.14", false)
        if (!this.isUnder14) {
            onClickButtonContinueUnder14YearsOld2(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.i("Zenith_TermsAndConditionsActivity", "onRequestPermissionsResult()")
        // The request code is ignored; every result goes to the helper.
        permissionHelper.handlePermissionResult(permissions, grantResults)
    }

    override fun onResume() {
        Log.i("Zenith_TermsAndConditionsActivity", "onResume()")
        super.onResume()
        Log.i("Zenith_TermsAndConditionsActivity", "updateUI()")
        // Each resume refreshes the presenter and then re-enters the state machine, so returning
        // from a permission screen, a settings screen or a notice page moves the flow on from
        // whatever state it had stored.
        this.stepView.onClickSkip()
        processContinueState()
    }

    fun processContinueState() {
        Log.i(
            "Zenith_TermsAndConditionsActivity",
            "nextToOnClickButtonAgree() : " + CalibrationState.toModeName(this.continueState)
        )
        // Branches on the mapped value. Every branch except 2, 8 and the catch-all stores a new
        // state and re-enters, chaining several steps in one call; branch 2, branch 8 and any path
        // that opens a request or a dialog return and wait for a callback or onResume.
        val state = CalibrationState.ordinal(this.continueState)
        if (state != 1) {
            if (state != 6) {
                // Stores 4 before asking for runtime permissions, so the result or the next resume
                // continues from 4 and not from the request again.
                if (state == 2) {
                    setContinueState2(4)
                    Log.i("Zenith_TermsAndConditionsActivity", "checkRuntimePermissions()")
                    permissionHelper.requestRuntimePermissions()
                    return
                } else if (state == 3) {
                    // After the permission step, all granted moves on to 5; otherwise 1 is stored,
                    // which also resets the continue button.
                    val bool =
                        permissionHelper.arePermissionsGranted()
                    Logger2.logInfo("isAllPermissionsAllowed() : ", bool, "Zenith_TermsAndConditionsActivity")
                    if (bool) {
                        setContinueState2(5)
                    } else {
                        setContinueState2(1)
                    }
                    processContinueState()
                    return
                } else if (state == 4) {
                    // Stores 6 first, so the association callback or the next resume lands on the
                    // notification-access step. When association is needed for the last Bluetooth
                    // address, the flow waits for it; otherwise it goes on at once.
                    setContinueState2(6)
                    if (PermissionHelper.isPermissionNeeded(BaseScreen.getLastBtAddress())) {
                        val btAddress = BaseScreen.getLastBtAddress()
                        PermissionHelper.requestPermissions(
                            this,
                            AgreeCallback(3, this),
                            btAddress
                        )
                        return
                    }
                    processContinueState()
                    return
                } else if (state == 5) {
                    // From 5, existing notification access jumps to 9; otherwise 7 is stored and
                    // handled in the same call.
                    if (hasNotificationAccessPermission2()) {
                        setContinueState2(9)
                    } else {
                        setContinueState2(7)
                    }
                    processContinueState()
                    return
                } else if (state == 7) {
                    // From 7, missing access stores 1 and the button comes back; granted access
                    // moves on to 9.
                    if (hasNotificationAccessPermission2()) {
                        setContinueState2(9)
                    } else {
                        setContinueState2(1)
                    }
                    processContinueState()
                    return
                } else if (state == 8) {
                    // Final step: 10 is stored, the privacy notice version and then the EULA
                    // version are saved, the debug log is refreshed and a privacy analytics event
                    // is sent. Then the presenter's onClickContinue2 takes over. isAgreed becomes
                    // true only once the EULA version has been written.
                    setContinueState2(10)
                    Log.i(
                        "Zenith_TermsAndConditionsActivity",
                        "onClickButtonContinue()"
                    )
                    Preferences.putString(
                        "terms_and_conditions.version_pn",
                        PrivacyNotice.create().getVersion()
                    )
                    DebugLog.refresh()
                    Analytics.sendPrivacyEvent()
                    Preferences.putString(
                        "terms_and_conditions.version_eula",
                        EulaNotice().getVersion()
                    )
                    stepView.onClickContinue2()
                    return
                } else {
                    return
                }
            }
            // Notification-access step, reached when the mapped value is 6. It stores 8 before any
            // request, so the dialog callbacks and onResume resume from there.
            setContinueState2(8)
            if (Util.isSamsungDevice()) {
                NotificationHelper.updateSamsungNotification()
            }
            if (hasNotificationAccessPermission2()) {
                setContinueState2(9)
                processContinueState()
                return
            } else if (PermissionHelper.isNotificationPermissionNeeded(BaseScreen.getLastBtAddress()) && Build.VERSION.SDK_INT >= 33) {
                try {
                    requestNotificationAccess2()
                } catch (e: Exception) {
                    showAllowNotificationAccessDialog2()
                }
            } else {
                showAllowNotificationAccessDialog2()
            }
        } else {
            // Idle branch, reached when the mapped value is 1: granted permissions skip straight
            // to notification access (5); otherwise 3 is stored and the permission branch decides
            // next.
            val handlerResults = permissionHelper.arePermissionsGranted()
            Logger2.logInfo("isAllPermissionsAllowed() : ", handlerResults, "Zenith_TermsAndConditionsActivity")
            if (handlerResults) {
                setContinueState2(5)
            } else {
                setContinueState2(3)
            }
            processContinueState()
        }
    }

    companion object {
        /**
         * Matches the request code 0 checked in onActivityResult.
         */
        const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        @Throws(Exception::class)
        fun requestNotificationAccess2() {
            Log.i("Zenith_TermsAndConditionsActivity", "requestNotificationAccess()")
            val packageName = Application.instance.packageName
            val className = AlarmSettings.getListenerClass()
            // The notification listener service of this app, identified by the app's package and
            // the listener class from AlarmSettings.
            val componentName = ComponentName(packageName, className)
            Log.d("Zenith_CompanionDeviceUtil", "requestNotificationAccess()")
            if (PermissionHelper.isSupported()) {
                try {
                    val systemService = Application.instance.getSystemService("companiondevice")
                    (systemService as CompanionDeviceManager).requestNotificationAccess(componentName)
                } catch (e: Exception) {
                    // Any failure is rethrown as a plain Exception whose message starts with
                    // "requestNotificationAccess ", so processContinueState can catch it and show
                    // its own dialog.
                    throw Exception(
                        CalibrationState.concat(
                            "requestNotificationAccess ",
                            e.message
                        )
                    )
                }
            } else {
                Log.w("Zenith_CompanionDeviceUtil", "requestNotificationAccess() : Not supported")
            }
        }

        // Returns the stored EULA version with its second and third characters set to "01".
        @JvmStatic
        fun getVersionEULA(): String? {
            // For example, a stored "5.2.0" comes back as "501.0". Values of two characters or
            // fewer come back unchanged, and a missing value stays null.
            val eulaVersion =
                Preferences.getString("terms_and_conditions.version_eula", null)
            val source = eulaVersion
            var acc = source
            if (source != null) {
                val chars = source.toCharArray()
                if (chars.size > 2) {
                    chars[1] = '0'
                    chars[2] = '1'
                }
                acc = String(chars)
            }
            return acc
        }

        @JvmStatic
        fun getVersionPN(): String? {
            // The raw stored privacy notice version, or null if none has been stored.
            return Preferences.getString("terms_and_conditions.version_pn", null)
        }

        @JvmStatic
        fun setEulaVersion(version: String?) {
            Preferences.putString("terms_and_conditions.version_eula", version)
        }

        @JvmStatic
        fun setPrivacyNoticeVersion(version: String?) {
            Preferences.putString("terms_and_conditions.version_pn", version)
        }

        // The terms count as agreed once an EULA version has been stored.
        @JvmStatic
        fun isAgreed(): Boolean {
            return getVersionEULA() != null
        }

        @JvmStatic
        fun wasShownAutomaticUpdateAgree(): Boolean {
            // Defaults to false; nothing shown here sets this flag.
            return Preferences.getBoolean(
                "terms_and_conditions.was_shown_automatic_update_agree",
                false
            )
        }

        @JvmStatic
        fun hasNotificationAccessPermission2(): Boolean {
            // Asks AlarmSettings whether the app's notification listener is enabled and logs the
            // answer; the state machine uses it to skip the notification-access step.
            val flag =
                AlarmSettings.isNotificationListenerEnabled()
            Logger2.logInfo("hasNotificationAccessPermission() : ", flag, "Zenith_TermsAndConditionsActivity")
            return flag
        }
    }
}
