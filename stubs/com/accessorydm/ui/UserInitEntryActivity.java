// Stands in for outside code: com.accessorydm.ui.UserInitEntryActivity, the update agent's screen that starts a user-requested download and install; with no agent here it has nothing to show and closes.
package com.accessorydm.ui;

import android.app.Activity;
import android.os.Bundle;

public class UserInitEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
