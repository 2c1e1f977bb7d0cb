package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNotice;

/**
 * The end user license agreement. Its version is fixed; agreeing stores it.
 */
public final class EulaNotice implements LegalNotice {
    public static final String VERSION = "E01.01.00";

    @Override
    public String getVersion() {
        return VERSION;
    }
}
