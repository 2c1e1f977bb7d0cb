// Stand-in for com.accessorydm.ui.XUINotificationConnectActivity, the update agent's screen, outside code that no registry here serves: opened from a software update notification, it has no agent screen to show and closes.
package com.accessorydm.ui;

import android.app.Activity;
import android.os.Bundle;

public class XUINotificationConnectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
