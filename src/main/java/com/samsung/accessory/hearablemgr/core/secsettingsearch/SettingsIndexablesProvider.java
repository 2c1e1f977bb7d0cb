/*
 * Feeds the system settings search with entries for this app. queryRawData2 returns one top-level
 * row for the app and then one row for each search item, querySiteMapPairs2 returns links from the
 * app to item categories, and queryFingerprint returns a value built from the app version and the
 * default locale. onCreate stores the provider's Context in the context field, and each query
 * method reads it from there. Both cursor methods read their search items from the second member
 * of the pair that AmbientVolumeLauncher.getSearchItems returns.
 */
package com.samsung.accessory.hearablemgr.core.secsettingsearch;

import launcher.AmbientVolumeLauncher;

import res.DrawableRes;
import app.res.StringRes;

import app.bluetooth.manager.AppUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.UserHandle;
import android.util.Log;
import android.util.Pair;

import app.defaults.FotaRequestController;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.system.CountryCodeUtil;

import strings.StringUtil;

import app.suggestions.SuggestionDetail;

import android.provider.SearchIndexablesContract;
import indexables.IndexablesProviderBase;

public class SettingsIndexablesProvider extends IndexablesProviderBase {
    /**
     * Set only by onCreate, and stays null when the provider has no Context.
     */
    public Context context;

    public SettingsIndexablesProvider() {
        super();
        // extras is inherited from the base class and starts as an empty Bundle.
        extras = new Bundle();
    }

    @Override
    public final MatrixCursor queryRawData2() {
        e_2.s("Zenith_SettingsIndexablesProvider", "queryRawData()");

        // Without a Context no rows can be built, so null is returned instead of a cursor.
        if (context == null) {
            e_2.s("Zenith_SettingsIndexablesProvider", "queryRawData(): context null");
            return null;
        }

        MatrixCursor matrixCursor = new MatrixCursor(SearchIndexablesContract.INDEXABLES_RAW_COLUMNS);
        // Any user other than user 0 gets a cursor that has the column set but no rows, so search
        // shows nothing from this app for that user.
        if (UserHandle.myUserId() != 0) {
            e_2.s("Zenith_SettingsIndexablesProvider", "queryRawData(): SEM_USER_OWNER");
            return matrixCursor;
        }

        // The top-level settings label is read through the Application context and is put in front
        // of each item's description below.
        String string = Application.getContext().getString(StringRes.top_level_accessory_settings);
        String packageName = context.getPackageName();
        String string2 = context.getString(StringRes.app_name);
        // top-level entry for the app itself
        matrixCursor.addRow(new Object[]{null, string2, null, null, null, null, string2, packageName, DrawableRes.ic_gw_launcher, "com.sec.android.intent.action.SEC_APPLICATION_SETTINGS", packageName, HomeOneUI8xActivity.class.getName(), string, null, null, null});
        // The items come from the second member of this pair; the first member is not used here.
        Pair q = AmbientVolumeLauncher.getSearchItems(context);
        ArrayList<SuggestionDetail> arrayList = new ArrayList<>((Collection<SuggestionDetail>) q.second);
        e_2.s("Zenith_SettingsIndexablesProvider", "queryRawData() Search Size" + arrayList.size());
        for (SuggestionDetail searchItem : arrayList) {
            e_2.t("Zenith_SettingsIndexablesProvider", "SearchItem = " + searchItem.toString());

            // UHQ audio and Auracast entries are hidden when unsupported
            if (Application.getContext().getString(StringRes.DREAM_WMGR_TMBODY_ULTRA_HIGH_QUALITY_HUHQ_AUDIO).equals(searchItem.getTitle())
                    && (!FotaRequestController.isUhqAudioSupported())) {

            } else if (Application.getContext().getString(StringRes.settings_auracast).equals(searchItem.getTitle()) && !AmbientVolumeLauncher.isAuracastSupported()) {

            } else {
                // The title also fills the row's keywords value. An empty category makes the row
                // fall back to the app name and the bare package name. Otherwise the category is
                // used, and the package name is joined to the image URL with a slash, so package p
                // and image URL X give p/X. The image URL is also the target class, and the
                // description is appended right after the top-level label with no separator.
                matrixCursor.addRow(new Object[]{null, searchItem.getTitle(), null, null, null, searchItem.getTitle(), "".equals(searchItem.getCategory()) ? string2 : searchItem.getCategory(), "".equals(searchItem.getCategory()) ? packageName : StringUtil.builderOf(packageName, "/").append(searchItem.getImageUrl()).toString(), null, "com.sec.android.intent.action.SEC_APPLICATION_SETTINGS", packageName, searchItem.getImageUrl(), StringUtil.builderOf(string).append(searchItem.getDescription()).toString(), null, null, null});
            }
        }
        e_2.s("Zenith_SettingsIndexablesProvider", "queryRawData() ] Cursor Size : " + matrixCursor.getCount());
        return matrixCursor;
    }

    /**
     * Only items with a non-empty category give a row: package, app name, package slash image URL,
     * then category. The p/X value matches the value queryRawData2 builds for the same item, so
     * both cursors refer to the same entry.
     */
    @Override
    public final MatrixCursor querySiteMapPairs2() {
        e_2.s("Zenith_SettingsIndexablesProvider", "querySiteMapPairs()");

        MatrixCursor matrixCursor = new MatrixCursor(SearchIndexablesContract.SITE_MAP_COLUMNS);
        String packageName = context.getPackageName();
        String string = context.getString(StringRes.app_name);

        Pair q = AmbientVolumeLauncher.getSearchItems(context);

        ArrayList<SuggestionDetail> arrayList = new ArrayList<>((Collection<SuggestionDetail>) q.second);
        e_2.s("Zenith_SettingsIndexablesProvider", "querySiteMapPairs() Search Size" + arrayList.size());
        for (SuggestionDetail searchItem : arrayList) {
            if (!"".equals(searchItem.category)) {
                matrixCursor.addRow(new Object[]{packageName, string, StringUtil.builderOf(packageName, "/").append(searchItem.imageUrl).toString(), searchItem.category});
            }
        }
        e_2.s("Zenith_SettingsIndexablesProvider", "querySiteMapPairs() ] Cursor Size : " + matrixCursor.getCount());

        return matrixCursor;
    }

    /**
     * The version name comes from this app's package info, and a NameNotFoundException is rethrown
     * unchecked. The log joins version and locale with a space, while the returned value is built
     * by AppUtils.join from the same two parts.
     */
    @Override
    public final String queryFingerprint() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String locale = Locale.getDefault().toString();
            String str = versionName + " " + locale;
            Log.i("Zenith_SettingsIndexablesProvider", "secQueryGetFingerprint: " + str);
            return AppUtils.join(new StringBuilder(), versionName, locale);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false when the provider has no Context, which leaves context null so that
     * queryRawData2 returns null. Otherwise it stores the Context for the query methods. The
     * country-code check only feeds the log line.
     */
    @Override
    public final boolean onCreate() {
        String str = AmbientVolumeLauncher.TAG;
        e_2.s("Zenith_SettingsIndexablesProvider", "onCreate() isChina = " + "China".equals(CountryCodeUtil.getSystemProperty("ro.csc.country_code")));

        Context context = getContext();
        if (context == null) {
            e_2.s("Zenith_SettingsIndexablesProvider", "onCreate() null");
            return false;
        }
        e_2.s("Zenith_SettingsIndexablesProvider", "onCreate() " + context.getPackageName());
        this.context = context;
        return true;
    }
}
