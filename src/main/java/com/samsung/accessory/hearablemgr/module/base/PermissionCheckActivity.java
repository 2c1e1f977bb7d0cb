package com.samsung.accessory.hearablemgr.module.base;

import base.BaseActivity;

/**
 * Base of the screens that may ask for runtime permissions; its screens use only what the app's
 * base activity gives.
 */
public abstract class PermissionCheckActivity extends BaseActivity {
}
