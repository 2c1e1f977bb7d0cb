package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice;

import java.util.Locale;

/**
 * A locale's language as the notices' file names spell it: "pt", "pt_BR", "zh_Hant".
 */
public final class Language {
    private final Locale mLocale;

    public Language(Locale locale) {
        mLocale = locale;
    }

    public String toStringWithCountry() {
        return mLocale.getLanguage() + "_" + mLocale.getCountry();
    }

    public String toStringWithScript() {
        return mLocale.getLanguage() + "_" + mLocale.getScript();
    }

    @Override
    public String toString() {
        return mLocale.getLanguage();
    }
}
