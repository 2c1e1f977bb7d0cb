package com.samsung.accessory.hearablemgr.module.setupwizard;

import compat.BaseActivity;

/**
 * Adds nothing of its own. All behaviour comes from BaseCompatActivity.
 */
public class MoreUsefulFeaturesActivity extends BaseActivity {
}
