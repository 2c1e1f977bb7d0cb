package com.samsung.accessory.hearablemgr.core.service;

import app.bluetooth.manager.AppUtils;

/**
 * Entry point of the earbud log for the core service: each line goes to the log worker under its
 * category.
 */
public class BudsLogManager {

    public static void sendLog(int category, String text) {
        AppUtils.sendLogMessage(category, text);
    }
}
