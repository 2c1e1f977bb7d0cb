package com.samsung.accessory.hearablemgr.module.base;

import base.BaseActivity;

/**
 * Base of the settings screens that work on the connected earbuds; its screens use only what the
 * app's base activity gives.
 */
public abstract class ConnectionActivity extends BaseActivity {
}
