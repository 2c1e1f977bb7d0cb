package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings screen reached from search whose main switch is toggled by a click on its row
 * (DispatchClickListener case 1).
 */
public class SearchSettingActivity extends Activity {
    public SwitchCompat switchView;
}
