package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The privacy notice shipped in the app's assets under LegalNotice/PrivacyNotice; its version is
 * the one written in the notice text.
 */
public final class PrivacyNotice extends AssetNotice {

    public PrivacyNotice(Locale[] locales) {
        super("PrivacyNotice", locales);
    }

    public static PrivacyNotice create() {
        LocaleList localeList = LocaleList.getDefault();
        Locale[] locales = new Locale[localeList.size()];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = localeList.get(i);
        }
        return new PrivacyNotice(locales);
    }

    @Override
    public String getDefaultAssetFilename() {
        return "PrivacyNotice.txt";
    }
}
