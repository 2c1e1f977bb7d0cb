/*
 * Answers device-wide search requests through the SamsungSearchProvider base class, with the same
 * matches the suggestion provider builds. getSearchResult returns null when cancelled or when no
 * device is connected. Otherwise it rejoins the query, chooses a candidate word by fuzzy matching
 * against indexed words, and adds items from helper groups 0, 1 and 2 in that order, each labelled
 * with a localized heading. buildViewIntent and getImageUri supply each item's view intent and
 * icon, and the two make*Intent methods give launch and in-app search intents for
 * SearchResultActivity.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import app.prefs.BaseScreen;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.FuzzySearch;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.google.gson.internal.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider;

import result.SearchResult;
import result.SearchResultImpl;

import item.SearchResultItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import text.LogUtil;

import com.samsung.sht.log.ShtLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SFinderSearchContentProvider extends SamsungSearchProvider {
    /**
     * Works like the drawable lookup in QuickSearchProvider but takes the package name from this
     * provider's context; an empty name gives null.
     */
    public final Uri getImageUri(String seachItemImageUriName) {
        ShtLog.i("SFinderSearchContentProvider", "getImageURI : " + seachItemImageUriName);
        Uri uri = Uri.parse("android.resource://" + this.getContext().getPackageName() + "/drawable/" + seachItemImageUriName);
        if (!seachItemImageUriName.equals("")) {
            return uri;
        }
        return null;
    }

    /**
     * The intent opens SearchResultActivity with the VIEW action and carries the item's navigation
     * fields as one JSON string under "intent_extra_data_key". The keys match
     * QuickSearchProvider.toJsonExtras, and on a JSONException the fields already put are kept.
     */
    public final Intent buildViewIntent(SearchItem item) {
        String extras;
        Intent intent = new Intent(this.getContext(), SearchResultActivity.class);
        intent.setAction("android.intent.action.VIEW");
        JSONObject jo = new JSONObject();

        try {
            jo.put("fragment", item.fragment);
            jo.put("depth", item.depth);
            jo.put("menutype", item.menuType);
            jo.put("menuid", item.menuId);
            jo.put("state", item.state);
            jo.put("clickid", item.clickId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        extras = jo.toString();
        intent.putExtra("intent_extra_data_key", extras);

        return intent;
    }

    @Override
    public final String getModuleKey() {
        return super.getModuleKey();
    }

    @Override
    public final SearchResult getSearchResult(
        String queryString,
        int maxResults,
        CancellationSignal cancellationSignal) {
        ShtLog.i("SFinderSearchContentProvider", "getSearchResult");
        // Cancellation is checked only once, before any lookup, so a signal raised later does not
        // stop the three group lookups.
        if (cancellationSignal.isCanceled()) {
            return null;
        }

        if (!Application.coreService.isConnected()) {
            ShtLog.i("SFinderSearchContentProvider", "deviceId not Connected");
            return null;
        }

        BaseScreen.getLastBtAddress();

        // TextUtils.join rejoins the pieces split on "\n&\n" with spaces; input made only of a
        // separator yields an empty array and so an empty query.
        String query = TextUtils.join(" ", queryString.split("\n&\n")).trim();

        ShtLog.i("SFinderSearchContentProvider", "query: " + query);

        FuzzySearch.CandidateWord candidate = new FuzzySearch.CandidateWord(query, false, false);

        String lowerQuery = query.toLowerCase();

        // As in the suggestion provider, queries longer than two characters replace the raw
        // candidate with a fuzzy match over the de-duplicated indexed words.
        if (lowerQuery.length() > 2) {
            HashSet<String> uniqueWordList = new HashSet<>();
            uniqueWordList.addAll(SearchProviderOperationHelper.getInstance().getIndexedWordList(lowerQuery));
            ShtLog.i("SFinderSearchContentProvider", "uniqueWordList = " + uniqueWordList.size());
            candidate = FuzzySearch.findCandidate(lowerQuery, uniqueWordList);
        }

        ShtLog.i("SFinderSearchContentProvider", "Candidate word detected. Candidate word " + candidate.toString() + " when query " + lowerQuery);
        SearchResult searchResult = new SearchResultImpl(query);
        List settingsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 0);
        ShtLog.i("SFinderSearchContentProvider", "homeList Size = " + settingsList.size());
        SearchItem i;
        String id;
        Iterator iterator;

        if (!settingsList.isEmpty()) {
            // The counter restarts for each group, so ids come from positions within a group; the
            // first item of every group is built from idx 1, and ids can repeat across groups.
            int idx = 0;
            iterator = settingsList.iterator();
            while (iterator.hasNext()) {
                ++idx;
                i = (SearchItem) iterator.next();
                id = LogUtil.concat(idx, "");
                // Each item gets its id, icon, title, the group heading as its second text, and
                // the item's view intent.
                SearchResultItem resultItem = new SearchResultItem(
                    id,
                    this.getImageUri(i.icon),
                    i.title,
                    Application.instance.getString(StringRes.galaxy_wearable),
                    new e_2(8, this.buildViewIntent(i)));

                searchResult.addItem(resultItem);
            }
        }

        settingsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 1);
        ShtLog.i("SFinderSearchContentProvider", "settingsList Size = " + settingsList.size());
        if (!settingsList.isEmpty()) {
            int idx = 0;
            iterator = settingsList.iterator();
            while (iterator.hasNext()) {
                ++idx;
                i = (SearchItem) iterator.next();
                id = LogUtil.concat(idx, "");
                searchResult.addItem(new SearchResultItem(id, this.getImageUri(i.icon), i.title, Application.instance.getString(StringRes.earbuds_settings), new e_2(8, this.buildViewIntent(i))));
            }
        }

        List<SearchItem> tipsList = SearchProviderOperationHelper.getInstance().findCandidates(candidate, 2);
        ShtLog.i("SFinderSearchContentProvider", "tipsList Size = " + tipsList.size());

        if (!tipsList.isEmpty()) {
            int idx = 0;
            iterator = tipsList.iterator();
            while (iterator.hasNext()) {
                ++idx;
                i = (SearchItem) iterator.next();
                id = LogUtil.concat(idx, "");
                searchResult.addItem(
                    new SearchResultItem(
                        id,
                        this.getImageUri(i.icon),
                        i.title,
                        Application.instance.getString(StringRes.tips_title),
                        new e_2(8, this.buildViewIntent(i))));
            }
        }

        searchResult.resultType = 10;

        return searchResult;
    }

    @Override
    public final Intent makeAppLaunchIntent() {
        ShtLog.i("SFinderSearchContentProvider", "makeAppLaunchIntent");
        // The launch intent targets SearchResultActivity with the QUICKSEARCH action and is built
        // from this provider's context.
        Intent resultIntent = new Intent(this.getContext(), SearchResultActivity.class);
        resultIntent.setAction("com.samsung.android.intent.action.QUICKSEARCH");

        return resultIntent;
    }

    @Override
    public final Intent makeInAppSearchIntent() {
        ShtLog.i("SFinderSearchContentProvider", "makeInAppSearchIntent");

        // The in-app search intent uses the SEARCH action with an explicit SearchResultActivity
        // component, built from the application instance rather than the provider context.
        Intent intent = new Intent("com.samsung.android.intent.action.SEARCH");
        intent.setComponent(new ComponentName(Application.instance, SearchResultActivity.class));
        intent.addFlags(872415232);

        return intent;
    }

    @Override
    public final boolean onCreate() {
        ShtLog.i("SFinderSearchContentProvider", "onCreate");
        return true;
    }
}
