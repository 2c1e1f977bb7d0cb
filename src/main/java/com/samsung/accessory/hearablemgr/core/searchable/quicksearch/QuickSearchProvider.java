/*
 * Serves search suggestions for the app's settings and tips through the content-provider query
 * contract. When the core service reports a connected device, query rebuilds the search text and
 * picks a candidate word by fuzzy matching against indexed words. It then asks the search helper
 * for matches in groups 0, 1 and 2, and appends each match as a cursor row under a localized group
 * heading. call returns an in-app search intent, and the write operations change nothing.
 * getImageUri and toJsonExtras turn each item's icon name and navigation fields into the row's
 * icon and extra data.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import app.prefs.BaseScreen;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.FuzzySearch;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import java.util.HashSet;
import java.util.List;

import com.samsung.sht.log.ShtLog;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSearchProvider extends ContentProvider {
    /**
     * Overwritten with the last Bluetooth address on each query that passes the connection check,
     * then written into every row's intent data column; it stays null until the first such query.
     */
    public String deviceId = null;

    public static Uri getImageUri(String string) {
        ShtLog.i("Zenith_QuickSearchProvider", "getImageURI : " + string);

        Uri uri = Uri.parse(
            "android.resource://"
                + Application.instance.getPackageName()
                + "/drawable/"
                + string);

        if (!string.equals("")) {
            return uri;
        } else {
            return null;
        }
    }

    @Override // android.content.ContentProvider
    public final Bundle call(String method, String arg, Bundle extras) {
        ShtLog.i("Zenith_QuickSearchProvider", "method : " + method);
        ShtLog.i("Zenith_QuickSearchProvider", "arg : " + arg);
        ShtLog.i("Zenith_QuickSearchProvider", "extras : " + extras);

        Intent intent;
        Bundle bundle;

        // Only "getInAppSearchIntent" is answered here, with a SearchResultActivity intent stored
        // under "inAppSearchIntent"; any other method name falls through to the ContentProvider
        // default.
        switch (method) {
            case "getInAppSearchIntent":
                intent = new Intent(this.getContext(), SearchResultActivity.class);

                intent.setAction("com.samsung.android.intent.action.SEARCH");

                bundle = new Bundle();

                bundle.putParcelable("inAppSearchIntent", intent);

                ShtLog.i("Zenith_QuickSearchProvider", "CALL_METHID_IN_APP_SEARCH_INTENT : " + bundle);

                return bundle;

            default:
                break;
        }

        return super.call(method, arg, extras);
    }

    /**
     * The provider is read-only: delete and update report zero rows changed, and insert and
     * getType return null.
     */
    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        return true;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(
        Uri uri,
        String[] projection,
        String selection,
        String[] selectionArgs,
        String sortOrder) {

        // Without a connected device, no suggestions are given and the method returns null rather
        // than an empty cursor.
        if (!Application.coreService.isConnected()) {
            ShtLog.i("Zenith_QuickSearchProvider", "deviceId not Connected");
            return null;
        }

        deviceId = BaseScreen.getLastBtAddress();

        // The first selection argument holds the search text, possibly in pieces separated by
        // "\n&\n". The pieces are rejoined with single spaces, so "noise\n&\ncontrol" becomes
        // "noise control".
        String[] splitData = selectionArgs[0].split("\n&\n");

        String stringBuiff;

        int length = splitData.length;

        // split drops trailing empty strings, so an argument made only of a separator, such as
        // "\n&\n", gives zero pieces and an empty query.
        if (length == 0) {
            stringBuiff = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(splitData[0]);
            for (int i = 1; i < length; i++) {
                sb.append(' ');
                sb.append(splitData[i]);
            }
            stringBuiff = sb.toString();
        }

        String qSGetQueryData = stringBuiff.trim();
        String queryParameterLimit = uri.getQueryParameter("limit");

        ShtLog.i("Zenith_QuickSearchProvider", "query: " + qSGetQueryData);
        ShtLog.i("Zenith_QuickSearchProvider", "limit: " + queryParameterLimit);

        // The default candidate is the trimmed query in its original case, and it is kept as-is
        // for queries of two characters or fewer.
        FuzzySearch.CandidateWord candidate = new FuzzySearch.CandidateWord(
            qSGetQueryData,
            false,
            false);

        String lowerQuerry = qSGetQueryData.toLowerCase();

        // Longer queries are lower-cased and fuzzy-matched against the helper's indexed words,
        // with the HashSet removing duplicates first; "anc" takes this path while "ok" keeps the
        // default candidate.
        if (lowerQuerry.length() > 2) {
            HashSet<String> uniqueWordList = new HashSet<>();

            uniqueWordList.addAll(SearchProviderOperationHelper.getInstance().getIndexedWordList(lowerQuerry));

            ShtLog.i(
                "Zenith_QuickSearchProvider",
                "uniqueWordList = " + uniqueWordList.size());

            candidate = FuzzySearch.findCandidate(
                lowerQuerry,
                uniqueWordList);
        }

        ShtLog.i(
            "Zenith_QuickSearchProvider",
            "Candidate word detected. Candidate word "
                + candidate
                + " when query "
                + lowerQuerry);

        MatrixCursor matrixCursor = new MatrixCursor(new String[]{
            "suggest_icon_1",
            "suggest_text_1",
            "suggest_text_2",
            "suggest_group",
            "suggest_intent_data",
            "suggest_intent_extra_data"
        });

        // Row order follows the three lookups: group 0 under the galaxy_wearable heading, then
        // group 1 under earbuds_settings, then group 2 under tips_title.
        List<SearchItem> settingsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 0);

        ShtLog.i(
            "Zenith_QuickSearchProvider",
            "settingsList Size = " + settingsList.size());

        // An empty group adds no rows, so if every group is empty the cursor is returned with
        // columns but no rows.
        if (!settingsList.isEmpty()) {
            for (SearchItem currentSearchItem : settingsList) {
                matrixCursor.addRow(new Object[]{
                    getImageUri(currentSearchItem.icon),
                    currentSearchItem.title,
                    currentSearchItem.subtext,
                    Application.instance.getString(StringRes.galaxy_wearable),
                    deviceId,
                    toJsonExtras(currentSearchItem),
                });
            }
        }

        settingsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 1);

        ShtLog.i(
            "Zenith_QuickSearchProvider",
            "settingsList Size = " + settingsList.size());

        if (!settingsList.isEmpty()) {
            for (SearchItem currentSearchItem : settingsList) {
                matrixCursor.addRow(new Object[]{
                    getImageUri(currentSearchItem.icon),
                    currentSearchItem.title,
                    currentSearchItem.subtext,
                    Application.instance.getString(StringRes.earbuds_settings),
                    deviceId,
                    toJsonExtras(currentSearchItem),
                });
            }
        }

        List<SearchItem> tipsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 2);

        ShtLog.i(
            "Zenith_QuickSearchProvider",
            "tipsList Size = " + tipsList.size());

        if (!tipsList.isEmpty()) {
            for (SearchItem i : tipsList) {
                matrixCursor.addRow(new Object[]{
                    getImageUri(i.icon),
                    i.title,
                    i.subtext,
                    Application.instance.getString(StringRes.tips_title),
                    deviceId,
                    toJsonExtras(i),
                });
            }
        }

        return matrixCursor;
    }

    @Override // android.content.ContentProvider
    public final int update(
        Uri uri,
        ContentValues values,
        String selection,
        String[] selectionArgs) {
        return 0;
    }

    /**
     * Writes the item's navigation fields under fixed keys; on a JSONException the trace is
     * printed and the fields added before it are still returned.
     */
    public static String toJsonExtras(SearchItem i) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("fragment", i.fragment);
            jo.put("depth", i.depth);
            jo.put("menutype", i.menuType);
            jo.put("menuid", i.menuId);
            jo.put("state", i.state);
            jo.put("clickid", i.clickId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
