/*
 * Supplies the diagnostic and usage data notice to NoticeBaseActivity as a title, a log tag and a
 * description. The description joins four string resources and converts the result for display.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.log.Logger2;

import app.res.StringRes;

import text.TextBuilder;

import com.samsung.accessory.hearablemgr.Application;

import app.setupwizard2.NoticeBaseActivity;

public class NoticeDiagnosticInfoActivity extends NoticeBaseActivity {
    @Override
    public final String getDescription() {
        StringBuilder builder = new StringBuilder();
        // The first three parts go through appendResource with a "\n\n" argument, while the fourth
        // is appended directly with none.
        Logger2.appendResource(Application.instance, StringRes.diagnostic_and_usage_data_01, builder, "\n\n");
        Logger2.appendResource(Application.instance, StringRes.diagnostic_and_usage_data_02, builder, "\n\n");
        Logger2.appendResource(Application.instance, StringRes.diagnostic_and_usage_data_03, builder, "\n\n");
        builder.append(Application.instance.getString(StringRes.diagnostic_and_usage_data_04));
        // The joined text goes through TextBuilder.toDisplayText before it is returned.
        return TextBuilder.toDisplayText(builder.toString());
    }

    @Override
    public final String getLogTag() {
        return "Zenith_NoticeDiagnosticInfoActivity";
    }

    @Override
    public final String getTitleText() {
        return getString(StringRes.report_diagnostic_info);
    }
}
