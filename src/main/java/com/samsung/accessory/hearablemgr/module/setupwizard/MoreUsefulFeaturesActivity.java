/*
 * Declares an activity that adds nothing to the behaviour it inherits from BaseActivity.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import base.BaseActivity;

public class MoreUsefulFeaturesActivity extends BaseActivity {
}
