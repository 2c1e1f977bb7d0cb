package com.samsung.accessory.hearablemgr.core.uhmdb;

import android.content.Context;

import app.device.DeviceCheck;

/**
 * The host manager's device table under the name the core code uses; the one object and all its
 * work are DeviceCheck (Application.uhmDatabase).
 */
public class UhmDatabase extends DeviceCheck {

    private UhmDatabase(Context context) {
        super(context);
    }
}
