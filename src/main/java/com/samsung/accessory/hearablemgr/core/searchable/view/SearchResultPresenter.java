/*
 * Drives the search screen. `startSearch` debounces queries by 500 ms on `ViewResultHandler`,
 * whose message 0 sends a query starting with '#' to tag search and any other query to fuzzy text
 * search. Both searches run as reusable `Runnable`s on a background `HandlerThread`, query
 * `SearchProviderOperationHelper`, and build `SettingsView` and `TipsView`. They report to the UI
 * with messages 1 to 6 on `mViewResultHandler`, which applies them to `SearchResult.View`.
 * `destroy` nulls that handler and quits the thread; background steps read the field once into a
 * local and return early when it is null.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.FuzzySearch;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.view.settings.SettingsView;
import com.samsung.accessory.hearablemgr.core.searchable.view.settings.TipsView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

/**
 * Listens to user actions from the UI ({@link SearchResult.View}), retrieves the data and updates
 * the UI as required.
 */
public class SearchResultPresenter implements SearchResult.Presenter {
    private static final String TAG = "Zenith_SearchResultPresenter";

    private static final String BUNDLE_KEY_VISIBILITY = "visibility";
    private static final String BUNDLE_KEY_QUERY = "query";

    private static final String BUNDLE_KEY_CATEGORY = "category";

    private final Context mContext;
    private final SearchResult.View mView;
    /**
     * Runs the search `Runnable`s on `handlerThread`'s looper, off the thread that owns
     * `mViewResultHandler`.
     */
    private final Handler mHandler;
    private final SearchResultPresenter mPresenter;
    private final HandlerThread handlerThread;
    /**
     * Set to null by `destroy`. Background code copies it into a local before use, so one null
     * check covers the whole step.
     */
    public Handler mViewResultHandler;
    private SearchViewsHelperInterfaceClass viewsListener;

    /**
     * These hold the last views built by a search; messages 3 and 4 call `createView` on them.
     */
    private SearchView settingItemsView;
    private SearchView tipsView;

    /**
     * Holds the latest query. Message 0 reads it when it fires, so only the query current at that
     * moment is searched.
     */
    private String mQuery;

    private CandidateWordRunnable candidateWordRunnable;
    private SettingTagItemsRunnable settingTagItemsRunnable;

    /**
     * `ViewResultHandler` uses the constructing thread's looper, so this must run on a thread with
     * a `Looper`.
     */
    SearchResultPresenter(SearchResult.View view, Context context) {
        mContext = context;
        mView = view;
        mViewResultHandler = new ViewResultHandler(this);
        view.setPresenter(this);
        mPresenter = this;
        handlerThread = new HandlerThread("SearchResultHandlerThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());

        // The field is always null at this point in the constructor, so the listener is always
        // created here.
        if(viewsListener == null) {
            viewsListener = new SearchViewsHelperInterfaceClass(this);
        }
    }

    @Override
    public void start() {
    }

    /**
     * Each call cancels the pending message 0 before re-sending it. Typing "v", "vo", "vol" less
     * than 500 ms apart runs one search for "vol", 500 ms after the last call.
     */
    @Override
    public void startSearch(String query) {
        ShtLog.i(TAG, "startSearch: query: " + query);
        mQuery = query;

        // message 0: start search
        mViewResultHandler.removeMessages(0);
        mViewResultHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void stopSearch() {
        ShtLog.i(TAG, "stopSearch()");
        // This also drops result messages that are queued but not yet handled.
        if(mViewResultHandler!=null)
            mViewResultHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy(){
        ShtLog.i(TAG,"destroy");
        if(mViewResultHandler!=null) {
            mViewResultHandler.removeCallbacksAndMessages(null);
            // After this, stopSearch does nothing and background work stops at its null check.
            mViewResultHandler = null;
        }
        // Quitting drops `Runnable`s still queued on the background thread. One that is already
        // running finishes, but its UI messages stop once it sees the null handler.
        handlerThread.quit();
    }

    /**
     * Applies search progress to the view on the looper that created the presenter; each message
     * number is one UI step.
     */
    private static class ViewResultHandler extends Handler {
        private final SearchResultPresenter searchResultPresenter;

        ViewResultHandler(SearchResultPresenter presenter) {
            searchResultPresenter = presenter;
        }

        @Override
        public void handleMessage(Message msg) {
            ShtLog.i(TAG, "SearchResult handleMessage what: " + msg.what);
            switch (msg.what) {
                case 0: // start search
                    // A leading '#' is stripped from `mQuery` itself and the rest is searched as a
                    // tag name.
                    if (searchResultPresenter.mQuery.charAt(0) == '#') {
                        searchResultPresenter.mQuery = searchResultPresenter.mQuery.substring(1);
                        searchResultPresenter.startSettingItemsForTagsSearch(searchResultPresenter.mQuery);
                    } else {
                        searchResultPresenter.startSearching(searchResultPresenter.mQuery);
                    }

                    break;
                // Background searches send this first, so old results are cleared before new ones
                // arrive.
                case 1: // remove all views
                    searchResultPresenter.mView.removeAllView();
                    break;
                case 2: // show or hide typo correction
                    searchResultPresenter.mView.isInitialViewVisible(false);
                    Bundle candidateInfo = msg.getData();
                    // The bundle comes from `CandidateWordRunnable`. When the visibility flag is
                    // true, the candidate query is shown; otherwise that view is hidden.
                    if (candidateInfo.getBoolean(BUNDLE_KEY_VISIBILITY)) {
                        searchResultPresenter.mView.setCandidateQuery(candidateInfo.getString(BUNDLE_KEY_QUERY));
                    } else {
                        searchResultPresenter.mView.hideCandidateQueryView();
                    }
                    break;
                case 3: // settings results ready
                    searchResultPresenter.mView.isInitialViewVisible(false);
                    // The second argument is 0 for settings and 1 for tips, the same numbers
                    // `removeView(0)` and `removeView(1)` send through message 6.
                    searchResultPresenter.mView.setViewData(new ViewData(searchResultPresenter.settingItemsView.createView(), 3), 0);
                    break;
                case 4: // tips results ready
                    searchResultPresenter.mView.isInitialViewVisible(false);
                    searchResultPresenter.mView.setViewData(new ViewData(searchResultPresenter.tipsView.createView(), 4), 1);
                    break;
                case 5: // no result found
                    searchResultPresenter.mView.isInitialViewVisible(false);
                    searchResultPresenter.mView.checkConditionAndShowEmptyResult();
                    break;
                case 6: // remove one category view
                    // The category is 0 or 1, as passed to `removeView`.
                    Bundle bundle = msg.getData();
                    searchResultPresenter.mView.removeView(bundle.getInt(BUNDLE_KEY_CATEGORY));
                    break;
                default:
                    ShtLog.i(TAG, "Default case");
                    break;
            }
        }
    }


    public void saveSearchQueryPresenter(String query) {
        ShtLog.i(TAG, "saveSearchQuery: SAVE HISTORY QUERY: " + query);
        if (mView != null) {
            mView.saveSearchQuery(query);
        }
    }

    public void openConditionalItem(Context context, String activity, int category, String clickId) {
        ShtLog.i(TAG, "openConditionalItem inside" + " fragmentName: " + activity +
                " menuId: " + category + " clickId: " + clickId);
    }

    /**
     * The result always carries "fragment_name". "click_id" is added only for category 1 or 2; any
     * other category, such as 3, only logs an error. The view then receives the intent either way.
     */
    public void openRootActivityItemPresenter(Context context, String activity, int category, String clickId) {
        ShtLog.i(TAG, "openRootActivityItem inside" + " fragmentName: " + activity +
                " menuId: " + category + " clickId: " + clickId);
        Intent result = new Intent();
        result.putExtra("fragment_name", activity);
        if (category != 1 &&
                category != 2) {
            ShtLog.e(TAG, "openConditionalItem not a valid menu ID");
        } else {
            result.putExtra("click_id", clickId);
        }

        if (mView != null) {
            mView.onRootActivityItemClick(result);
        }
    }

    public void onTouchListenerPresenter() {
        mView.onTouchListenerFromPresenter();
    }


    /**
     * Each callback copies the weakly held presenter into `searchResultPresenter` and forwards the
     * call only when that field is non-null.
     */
    public static class SearchViewsHelperInterfaceClass implements SearchViewsHelperInterface {
        WeakReference<SearchResultPresenter> presenterWeakReference;
        SearchResultPresenter searchResultPresenter;

        SearchViewsHelperInterfaceClass (SearchResultPresenter searchResultPresenter) {
            presenterWeakReference = new WeakReference<>(searchResultPresenter);
        }

        @Override
        public void saveSearchQuery(String query) {
            ShtLog.i(TAG, "saveSearchQuery: query: " + query);

            if(presenterWeakReference!=null)
                searchResultPresenter = presenterWeakReference.get();


            if(searchResultPresenter!=null)
                searchResultPresenter.saveSearchQueryPresenter(query);
        }

        @Override
        public void onTouchListener() {
            ShtLog.i(TAG, "onTouchListener: ");
            if(presenterWeakReference!=null)
                searchResultPresenter = presenterWeakReference.get();

            if(searchResultPresenter!=null)
                searchResultPresenter.onTouchListenerPresenter();
        }

        @Override
        public void openRootActivityItem(Context context, String activity, int category, String clickId) {
            ShtLog.i(TAG, "openRootActivityItem");
            if(presenterWeakReference!=null)
                searchResultPresenter = presenterWeakReference.get();
            if(searchResultPresenter!=null)
                searchResultPresenter.openRootActivityItemPresenter(context,activity,category, clickId);
        }
    }

    /**
     * One `Runnable` is reused; later calls only replace its query before it is posted again to
     * the background thread.
     */
    private void startSettingItemsForTagsSearch(String tagName) {
        ShtLog.i(TAG,"startSettingItemsForTagsSearch");

        if(settingTagItemsRunnable == null) {
            settingTagItemsRunnable = new SettingTagItemsRunnable(tagName);
        } else {
            settingTagItemsRunnable.setQuery(tagName);
            mHandler.removeCallbacksAndMessages(settingTagItemsRunnable);
        }

        mHandler.post(settingTagItemsRunnable);
    }


    /**
     * All pending background work, including a queued tag search, is removed before posting, so
     * only the newest query runs next. A search that is already running is not stopped.
     */
    private void startSearching(String query) {
        ShtLog.i(TAG,"startSearching");

        if(candidateWordRunnable == null) {
            candidateWordRunnable = new CandidateWordRunnable(query);
        } else {
            candidateWordRunnable.setQuery(query);
        }

        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(candidateWordRunnable);
    }

    /**
     * Sends message 1 to clear the views, then runs the tag lookup with the query as given,
     * without trimming.
     */
    class SettingTagItemsRunnable implements Runnable {

        private String query;
        SettingTagItemsRunnable(String query) {
            this.query = query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            Handler handler = mViewResultHandler;
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(1);
            searchTagItems(query);
        }
    }

    /**
     * Cleans up the query, works out a candidate word for it, reports that candidate to the UI,
     * and then searches settings and tips with it.
     */
    private class CandidateWordRunnable implements Runnable {

        private String query;

        CandidateWordRunnable(String query) {
            this.query = handleCaseForSpace(query);
        }

        /**
         * The query is trimmed unless it is only whitespace, which is kept unchanged: "  vol "
         * becomes "vol", while "   " stays "   ".
         */
        private String handleCaseForSpace(String query) {
            if(!query.trim().isEmpty()) {
                return query.trim();
            }
            return query;
        }

        public void setQuery(String query) {
            this.query = handleCaseForSpace(query);
        }

        @Override
        public void run() {
            Handler handler = mViewResultHandler;
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(1);

            // Queries of two chars or fewer keep `lowerQuery` with both flags false. Longer ones
            // collect the provider's indexed words for the query into a set, which drops
            // duplicates, and let `FuzzySearch.findCandidate` choose the candidate.
            String lowerQuery = query.toLowerCase();
            FuzzySearch.CandidateWord candidateWord = new FuzzySearch.CandidateWord(lowerQuery, false, false);
            if (lowerQuery.length() > 2) {
                HashSet<String> wordsTree = new HashSet<>();
                wordsTree.addAll(SearchProviderOperationHelper.getInstance().getIndexedWordList(lowerQuery));
                candidateWord = FuzzySearch.findCandidate(lowerQuery, wordsTree);
            }

            ShtLog.i(TAG, String.format("Candidate word detected. Candidate word %s when query %s", candidateWord.toString(), query));

            Bundle bundle = new Bundle();
            // `isTypoError` decides whether message 2 shows the candidate query or hides it.
            bundle.putBoolean(BUNDLE_KEY_VISIBILITY, candidateWord.isTypoError());
            bundle.putString(BUNDLE_KEY_QUERY, candidateWord.getQuery());

            Message msg = new Message();
            msg.what = 2;
            msg.setData(bundle);

            // A candidate message still pending from an earlier run is dropped, so only the latest
            // one reaches the view.
            handler.removeMessages(2);
            handler.sendMessage(msg);
            // Results are looked up with the candidate word, not with the raw query.
            searchSettingsAndTips(candidateWord);
        }
    }

    public void reRenderSettingsView() {
        if(settingItemsView != null) {
            ((SettingsView)settingItemsView).refreshSettingsView();
            ShtLog.i(TAG, "reRenderSettingsView ");
        }
    }

    /**
     * The `false`/`true` flag picks the settings or tips tag list. When both are empty, both
     * category views are removed and message 5 shows the empty state. Otherwise a new view is
     * built only for each non-empty list; a category whose list is empty keeps its previous view
     * object.
     */
    private void searchTagItems (String query) {
        Handler handler = mViewResultHandler;
        if (handler == null) {
            return;
        }
        List<SettingsItem> settingsItemListByTag = SearchProviderOperationHelper.getInstance().getSearchTagList(query, false);
        List<SettingsItem> tipsItemListByTag  = SearchProviderOperationHelper.getInstance().getSearchTagList(query, true);

        if (settingsItemListByTag.isEmpty() && tipsItemListByTag.isEmpty()) {
            ShtLog.i(TAG, "menus query result for tag is empty");
            removeView(0);
            removeView(1);
            handler.sendEmptyMessage(5);
        } else {
            if(!settingsItemListByTag.isEmpty()) {
                ShtLog.i(TAG, settingsItemListByTag.toString());
                settingItemsView = new SettingsView(mContext,
                        viewsListener, handler);
                settingItemsView.setData(settingsItemListByTag);
                settingItemsView.createData(query);
            }

            if(!tipsItemListByTag.isEmpty()) {
                ShtLog.i(TAG, tipsItemListByTag.toString());
                tipsView = new TipsView(mContext,
                        viewsListener, handler);
                tipsView.setData(tipsItemListByTag);
                tipsView.createData(query);
            }
        }
    }

    /**
     * Queues message 6 for one category, 0 for settings or 1 for tips. After `destroy`, the
     * message is dropped.
     */
    private void removeView(int category) {
                Bundle bundle = new Bundle();
                bundle.putInt(BUNDLE_KEY_CATEGORY, category);
                Message msg = new Message();
                msg.what = 6;
                msg.setData(bundle);
                Handler handler = mViewResultHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
    }

    /**
     * Works like `searchTagItems`, but matches on the candidate word. Each view's data is created
     * from the candidate's query rather than the text the user typed.
     */
    private void searchSettingsAndTips(FuzzySearch.CandidateWord candidateWord) {
        Handler handler = mViewResultHandler;
        if (handler == null) {
            return;
        }
        List<SettingsItem> settingsItems = SearchProviderOperationHelper.getInstance().getSearchResultList(candidateWord, false);
        List<SettingsItem> tipsItems  = SearchProviderOperationHelper.getInstance().getSearchResultList(candidateWord, true);

        if (settingsItems.isEmpty() && tipsItems.isEmpty()) {
            ShtLog.i(TAG, "menus query result for tag is empty");
            removeView(0);
            removeView(1);
            handler.sendEmptyMessage(5);
        } else {
            if(!settingsItems.isEmpty()) {
                ShtLog.i(TAG, settingsItems.toString());
                settingItemsView = new SettingsView(mContext,
                        viewsListener, handler);
                settingItemsView.setData(settingsItems);
                settingItemsView.createData(candidateWord.getQuery());
            }

            if(!tipsItems.isEmpty()) {
                ShtLog.i(TAG, tipsItems.toString());
                tipsView = new TipsView(mContext,
                        viewsListener, handler);
                tipsView.setData(tipsItems);
                tipsView.createData(candidateWord.getQuery());
            }
        }
    }
}
