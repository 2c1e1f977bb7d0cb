/*
 * Shows a one-button screen and handles results from three child flows started elsewhere.
 * Successful results from the age-verification web view or request code 1000 end this activity
 * with RESULT_OK for its caller. Success on request code 1001 instead starts an access-token
 * request and leaves the activity open.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.res.IdRes;
import device.LayoutIds;

import app.receiver.AlertDialog2;
import compat.AppBaseActivity;

import calvatro.LmsHelperHolder;
import calvatro.ElsaNorLmsHelper;

import account.AccountSignInHelper;

import callback.ResultCallback;

import ui.clicklisteners.MultiClickListener;

import logformat.LogFormatter;

public final class AskParentActivity extends AppBaseActivity {
    /**
     * Set to this in onCreate; onActivityResult checks context for null before touching the shared
     * helper.
     */
    public AskParentActivity context;
    public AskParentActivity activity;

    public static final String[] parameterKeys = {"user_id", "birthday", "email_id", "mcc", "server_url", "cc", "api_server_url", "auth_server_url", "device_physical_address_text"};
    public final long timeoutMillis = 2000;
    public long lastTimestamp = 0;

    private static final String tag = "Zenith_AskParentActivity";

    public AlertDialog2 dialog = null;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == AdultVerifyWebViewActivity.requestCodeVerifyAge) {
            LogFormatter.logValue("onActivityResult() REQUEST_CODE_VERIFY_AGE, resultCode : ", i2, tag);
            // -1 is Activity.RESULT_OK; any other result code leaves the activity open so the user
            // can retry.
            if (-1 == i2) {
                setResult(-1, new Intent());
                finish();
            }
        } else if (i == 1000) {
            LogFormatter.logValue("onActivityResult() REQUEST_CODE_SA_CHILD, resultCode : ", i2, tag);
            if (-1 == i2) {
                Log.i(tag, "result OK");
                if (context != null) {
                    // Sets the helper's application context and zeroes its count before update()
                    // runs, so the update starts from a count of 0.
                    ElsaNorLmsHelper.appContext = Application.instance;
                    ElsaNorLmsHelper.count = 0;
                    LmsHelperHolder.helper.update();
                } else {
                    Log.e(tag, "context is null");
                }
                // Returns RESULT_OK even when context was null and the helper update was skipped.
                setResult(-1, new Intent());
                finish();
            }
        } else if (i == 1001) {
            LogFormatter.logValue("onActivityResult() REQUEST_ID_GET_ACCESSTOKEN, resultCode : ", i2, tag);
            if (-1 == i2) {
                Log.i(tag, "result OK");
                String helperTag = AccountSignInHelper.TAG;
                // The callback is built with code 26 and this activity; nothing here calls
                // finish().
                AccountSignInHelper.requestAccessToken(context, new ResultCallback(26, this));
            } else {
                Log.i(tag, "result FAIL");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        activity = this;
        setContentView(LayoutIds.activity_ask_parent);
        // The click is routed through a MultiClickListener built with code 17 and this activity.
        findViewById(IdRes.sa_ask_parent_button).setOnClickListener(new MultiClickListener(17, this));
    }
}
