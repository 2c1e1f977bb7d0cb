package com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview;

import android.app.Activity;
import android.os.Bundle;

import account.data.NotificationListenerBindManager;

/**
 * Relays the account sign-in and sign-out pages ("mode" extra) and returns their result. The
 * account service's pages are a sign-in service that this build does not have, so the relay
 * answers at once that nothing was signed in or out.
 */
public class SaWebViewRelayActivity extends Activity {
    public static int requestState;
    public NotificationListenerBindManager dataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHelper = new NotificationListenerBindManager(this);
        finishWithResult(RESULT_CANCELED);
    }

    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
