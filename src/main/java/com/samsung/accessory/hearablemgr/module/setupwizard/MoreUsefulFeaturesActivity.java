package com.samsung.accessory.hearablemgr.module.setupwizard;

import activity.BaseCompatActivity;

/**
 * Adds nothing of its own. All behaviour comes from BaseCompatActivity.
 */
public class MoreUsefulFeaturesActivity extends BaseCompatActivity {
}
