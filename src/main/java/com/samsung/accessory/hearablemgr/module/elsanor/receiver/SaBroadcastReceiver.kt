/*
 * Handles account and headset broadcasts to decide whether the last activated serial number still
 * needs a device-information upload, and wipes the account preference file on sign-out. Sign-in,
 * headset connection and setup-wizard completion all share one branch. That branch needs a
 * signed-in account, a non-empty stored serial, a false per-serial flag in "samsung_account_prefs"
 * and a non-empty model number before it builds a PrsUploadCallback. The sign-out branch clears
 * that same preference file, so the per-serial flags read by the upload branch are gone after
 * sign-out.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.bumptech.glide.d
import com.samsung.accessory.hearablemgr.Application

import app.pelletia.SaLog
import app.pelletia.SaUtil
import app.zenith2.ZenithDeviceHelper
import app.prefs.BaseScreen
import prs.PrsUploadCallback

class SaBroadcastReceiver : BroadcastReceiver() {

    private val TAG = "SaBroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent?) {
        SaLog.info(TAG, "onReceive() : " + intent?.action)
        val action: String? = intent?.action
        // A null intent or any action outside these four does nothing.
        if (action != null) when (action) {
            "com.samsung.account.ELSANOR_SIGNIN_COMPLETED",
            "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_HEADSET_CONNECTED",
            "com.samsung.accessory.hearablemgr.core.service.ACTION_SETUP_WIZARD_DONE" -> {
                val hexUtil = ZenithDeviceHelper(21)
                SaLog.info("SaUploadDeviceInformation", "uploadDeviceInformation")
                // Without a signed-in account the whole branch is skipped and nothing is logged
                // beyond the entry line.
                if (SaUtil.isSignedIn(context)) {
                    try {
                        val serialNumber =
                            BaseScreen.getStringPreference("preference_sell_out.last_activate_serial_number1", "")
                        SaLog.debug("SaUploadDeviceInformation", "SerialNumber: $serialNumber")
                        // The preference defaults to an empty string, so a serial that was never
                        // stored ends the branch here silently.
                        if (!TextUtils.isEmpty(serialNumber)) {
                            // The key is the account prefix followed by the serial, so each serial
                            // is tracked separately for each prefix; true means the upload is
                            // skipped with "Info already uploaded".
                            if (!context.getSharedPreferences("samsung_account_prefs", 0)
                                    .getBoolean(SaUtil.getAccountKeyPrefix(context) + serialNumber, false)
                            ) {
                                // If coreService is null, the !! throws, and the catch below logs
                                // the message instead of letting the receiver crash.
                                val modelNumber = Application.coreService!!.getEarBudsInfo().modelNumber
                                if (!TextUtils.isEmpty(modelNumber)) {
                                    SaLog.debug("SaUploadDeviceInformation", "ModelNumber: $modelNumber")
                                    SaLog.info("SaUploadDeviceInformation", "updatePRS")
                                    d.V(context, null, PrsUploadCallback(hexUtil, serialNumber, modelNumber, context))
                                }
                            } else {
                                SaLog.info("SaUploadDeviceInformation", "Info already uploaded")
                            }
                        }
                    } catch (e: Exception) {
                        // Every exception in the upload path ends up here and is only logged, so a
                        // failure does not stop later broadcasts from retrying.
                        SaLog.info(
                            "SaUploadDeviceInformation",
                            "error occurred when trying to upload deviceInfo to prs: " + e.message
                        )
                    }
                }
            }

            "com.samsung.account.ELSANOR_SIGNOUT_COMPLETED" -> {
                // Clears every key in the file, not only the per-serial flags, and writes
                // asynchronously through apply().
                context.getSharedPreferences("samsung_account_prefs", 0).edit().clear().apply()
            }
        }
    }
}
