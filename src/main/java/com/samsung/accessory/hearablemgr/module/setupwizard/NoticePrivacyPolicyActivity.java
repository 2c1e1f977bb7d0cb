/*
 * Supplies the privacy notice to NoticeBaseActivity as a fixed title, a log tag, a privacy_blue
 * image resource and a description built by PrivacyNotice.create().
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;

import app.res.ColorIds;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

import java.util.HashSet;

import app.setupwizard2.NoticeBaseActivity;

public class NoticePrivacyPolicyActivity extends NoticeBaseActivity {
    @Override
    public final String getDescription() {
        return PrivacyNotice.create().toString();
    }

    @Override
    public final Integer getImageResource() {
        // The return type is a boxed Integer, so this resource id is wrapped before
        // NoticeBaseActivity receives it.
        return ColorIds.privacy_blue;
    }

    @Override
    public final String getLogTag() {
        return "Zenith_NoticePrivacyPolicyActivity";
    }

    @Override
    public final String getTitleText() {
        return getString(StringRes.privacy_policy);
    }
}
