/*
 * Setup-wizard screen that finishes with RESULT_OK once an age check or a child-account sign-in
 * succeeds. onCreate stores the activity in both self-reference fields and wires the ask-parent
 * button. onActivityResult dispatches on three request codes: the web age-verification id, 1000
 * and 1001. A success on 1001 runs checkAgeVerification, which hands an AgeVerifyCallback, wrapped
 * in AgeCheckCallback, to d.V. If the activity reference is unset, that callback is answered with
 * null immediately.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bumptech.glide.d
import com.samsung.accessory.hearablemgr.Application

import app.setupwizard.AgeCheckCallback
import app.notification.MultiClickListener
import helper.SaAccountConfig
import helper.SaAccountHelper
import app.log.Logger2
import app.res.IdRes
import app.res.LayoutRes
import dialog.AlertDialogHolder
import app.base.CompatActivity
import verify.AgeVerifyCallback

class AskParentActivity : CompatActivity() {

    companion object {
        /**
         * Nine preference key names, exposed as a static field; nothing in this class reads them.
         */
        @JvmField val personalDataKeys = arrayOf(
            "user_id",
            "birthday",
            "email_id",
            "mcc",
            "server_url",
            "cc",
            "api_server_url",
            "auth_server_url",
            "device_physical_address_text"
        )
    }

    /**
     * Assigned in onCreate; checkAgeVerification and the 1000 branch treat null as a missing
     * context.
     */
    @JvmField var activity: AskParentActivity? = null

    @JvmField var hostActivity: AskParentActivity? = null
    var pendingDialog: AlertDialogHolder? = null
    @JvmField val delayMillis: Long = 2_000L

    @JvmField var lastRequestTime: Long = 0

    fun checkAgeVerification() {
        val context: Context? = activity
        val adultVerificationListener = AgeVerifyCallback(15, this)

        Log.i("OOB:VerifyAgeManager", "isAgeVerificationNeeded invoked")
        // With no context, the age callback receives null right away instead of waiting for the
        // asynchronous check.
        if (context == null) {
            Log.i("OOB:VerifyAgeManager", "context is null")
            adultVerificationListener.onAgeChecked(null)
        } else {
            // The application context is passed rather than the activity, together with an empty
            // string argument.
            d.V(
                Application.instance,
                "",
                AgeCheckCallback(1, adultVerificationListener)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes the screen here; any other result leaves it open.
        if (requestCode == AdultVerifyWebViewActivity.instanceId) {
            Logger2.logValue(
                "onActivityResult() REQUEST_CODE_VERIFY_AGE, resultCode : ",
                "Zenith_AskParentActivity",
                resultCode
            )
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            return
        } else if (requestCode == 1000) {
            Logger2.logValue(
                "onActivityResult() REQUEST_CODE_SA_CHILD, resultCode : ",
                "Zenith_AskParentActivity",
                resultCode
            )
            if (Activity.RESULT_OK == resultCode) {
                Log.i("Zenith_AskParentActivity", "result OK")
                val context = activity
                if (context != null) {
                    // The account config is set to the application context and mode 0 before
                    // sign-in starts; even when context is null, the screen still reports
                    // RESULT_OK and finishes.
                    SaAccountConfig.context = Application.instance
                    SaAccountConfig.mode = 0

                    SaAccountHelper.instance.startSignIn()
                } else {
                    Log.e("Zenith_AskParentActivity", "context is null")
                }
                setResult(Activity.RESULT_OK, Intent())
                finish()
                return
            }
            return
        } else if (requestCode == 1001) {
            Logger2.logValue(
                "onActivityResult() REQUEST_ID_GET_ACCESSTOKEN, resultCode : ",
                "Zenith_AskParentActivity",
                resultCode
            )
            if (Activity.RESULT_OK == resultCode) {
                Log.i("Zenith_AskParentActivity", "result OK")
                checkAgeVerification()
                return
            }
            // A failed token request is only logged and the screen stays open; unrecognised
            // request codes do nothing beyond super.
            Log.i("Zenith_AskParentActivity", "result FAIL")
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity = this
        this.hostActivity = this
        setContentView(LayoutRes.activity_ask_parent)
        findViewById<View>(IdRes.sa_ask_parent_button)!!.setOnClickListener(
            MultiClickListener(
                2,
                this
            )
        )
    }
}
