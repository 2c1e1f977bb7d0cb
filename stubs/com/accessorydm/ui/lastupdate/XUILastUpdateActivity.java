// Stand-in for com.accessorydm.ui.lastupdate.XUILastUpdateActivity, the update agent's last update screen, outside code that no registry here serves: it has no agent screen to show and closes.
package com.accessorydm.ui.lastupdate;

import android.app.Activity;
import android.os.Bundle;

public class XUILastUpdateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
