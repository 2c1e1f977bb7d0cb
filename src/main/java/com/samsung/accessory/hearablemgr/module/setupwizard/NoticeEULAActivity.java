/*
 * Supplies the license notice to NoticeBaseActivity: the description comes from a TextBuilder, and
 * the title depends on the device's country.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.res.StringRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import app.zenith.util.ZenithUtil;
import text.TextBuilder;

import app.setupwizard2.NoticeBaseActivity;

public class NoticeEULAActivity extends NoticeBaseActivity {
    @Override
    public final String getDescription() {
        return new TextBuilder(25).toString();
    }

    @Override
    public final String getLogTag() {
        return "Zenith_NoticeEULAActivity";
    }

    @Override
    public final String getTitleText() {
        // When the country code from Util.getCountryIso() passes ZenithUtil.isUsa, the title reads
        // terms and conditions; in every other country it reads end user license agreement.
        if (ZenithUtil.isUsa(Util.getCountryIso())) {
            return getString(StringRes.terms_and_conditions);
        }
        return getString(StringRes.end_user_license_agreement);
    }
}
