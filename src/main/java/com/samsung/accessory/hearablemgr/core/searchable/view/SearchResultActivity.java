/*
 * Hosts the search screen: a search bar in the toolbar, recent-query and tag-suggestion cards
 * shown while the query is empty, and a list of result sections otherwise. Every change to the
 * query text starts or stops a search on the presenter. The presenter reports back through
 * setViewData, removeView and removeAllView, which keep one entry per view category in
 * viewsDataList; a single adapter displays that list. Saved queries flow through
 * SavedQueryController into the history adapter, and suggestions arrive through
 * SearchSuggestionsViewModel LiveData. Incoming intents either put a query into the search bar or,
 * for ACTION_VIEW, open a target screen and finish.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.searchable.command.Controller;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.savedqueries.SavedQueryController;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import com.samsung.accessory.hearablemgr.core.searchable.util.TextHighlightUtil;
import com.samsung.accessory.hearablemgr.core.searchable.view.recentsearch.SearchHistoryAdapter;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchSuggestionAdapter;
import com.samsung.accessory.hearablemgr.core.searchable.viewmodel.SearchSuggestionsViewModel;
import com.samsung.accessory.hearablemgr.module.base.PermissionCheckActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will serve the basic purpose of displaying the search content. Also it will have
 * the features of the search bar, history view and candidate query.
 */
public class SearchResultActivity extends PermissionCheckActivity implements SearchResult.View {

    /**
     * Set to the running activity in onCreate and reset to null in onDestroy.
     */
    private static SearchResultActivity instance;
    private static final String TAG = "Zenith_SearchResultActivity";
    /**
     * True until the first onResume, and set true again by onUserLeaveHint; onResume clears
     * search-view focus only while this is false.
     */
    private boolean isFromOnCreate = true;

    private SavedQueryController mSavedQueryController;

    private RecyclerView mHistoryRecyclerView;
    private RecyclerView mSuggestionRecyclerView;
    private TextView candidateQuery;
    private CardView mHistoryLayout;
    private CardView mSuggestionLayout;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchSuggestionAdapter mSearchSuggestionAdapter;
    private OnClickSearchHistoryItemClass onClickSearchHistoryItem;
    private LinearLayout mSearchLayout;
    private RelativeLayout mProgressBarLayout;
    private RelativeLayout mNoResultTextView;
    private TextView mClearAll;
    private androidx.appcompat.widget.SearchView searchView;
    private String mQueryText;

    /**
     * Shared by reference with SearchResultRecyclerViewAdapter, so every change here must be
     * followed by a notify. It holds at most one entry per view category, sorted by ascending
     * category, and the methods that change it are synchronized.
     */
    private List<ViewData> viewsDataList = Collections.synchronizedList(new ArrayList<>());
    private SearchResultRecyclerViewAdapter adapter;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private Controller actionController;
    private SearchResult.Presenter mSearchResultPresenter;
    protected TextView mTitleText;

    private SearchSuggestionsViewModel viewModel;
    /**
     * True while the empty-query view with history and suggestions is showing; onBackPressed uses
     * it to choose between returning to that view and leaving the activity.
     */
    private boolean isSearchInitialView = true;

    /**
     * Returns the stored instance; when none is stored it creates one with the constructor and
     * stores that.
     */
    public static synchronized SearchResultActivity getInstance() {
        if (instance == null) {
            instance = new SearchResultActivity();
        }
        return instance;
    }

    /**
     * Static class holding the activity only through a WeakReference, so the history adapter
     * holding this listener does not reach the activity through it. Each callback resolves the
     * reference again and forwards to the matching public method, or does nothing when the
     * activity is gone.
     */
    private static class OnClickSearchHistoryItemClass implements OnClickSearchHistoryItem {

        WeakReference<SearchResultActivity> activityWeakReference;
        /**
         * Overwritten from the weak reference at the start of every callback before it is used.
         */
        SearchResultActivity activity;

        OnClickSearchHistoryItemClass(SearchResultActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(String query) {
            ShtLog.i(TAG, "OnClickSearchHistoryItemClass onClick");
            if (activityWeakReference != null) {
                activity = activityWeakReference.get();
            }
            if (activity != null) {
                activity.onClickHistoryActivity(query);
            }
        }

        @Override
        public void searchHistoryIsEmpty(boolean isEmpty) {
            ShtLog.i(TAG, "OnClickSearchHistoryItemClass searchHistoryIsEmpty");
            if (activityWeakReference != null) {
                activity = activityWeakReference.get();
            }
            if (activity != null) {
                activity.searchHistoryIsEmptyActivity(isEmpty);
            }
        }

        @Override
        public void removeFromHistory(String query) {
            ShtLog.i(TAG, "OnClickSearchHistoryItemClass removeFromHistory");
            if (activityWeakReference != null) {
                activity = activityWeakReference.get();
            }
            if (activity != null) {
                activity.removeFromHistoryActivity(query);
                // The analytics event is sent only when the removal was actually forwarded to a
                // live activity.
                SamsungAnalyticsUtil.sendEvent("SRCH0103", "SRCH01");
            }
        }

        @Override
        public void onTouchListener() {
            ShtLog.i(TAG, "OnClickSearchHistoryItemClass onTouchListener");
            if (activityWeakReference != null) {
                activity = activityWeakReference.get();
            }
            if (activity != null) {
                activity.onTouchListenerActivity();
            }
        }
    }

    /**
     * Puts the history text into the search field without submitting. The text change reaches
     * onQueryTextChange, which starts the search for non-empty text.
     */
    public void onClickHistoryActivity(String s) {
        ShtLog.i(TAG, "onClick of history item: " + s);
        ShtLog.i(TAG, "searchView : " + searchView);
        if (searchView != null) {
            searchView.setQuery(s, false);
            SamsungAnalyticsUtil.sendEvent("SRCH0102", "SRCH01");
        } else {
            ShtLog.e(TAG, "onClick: SearchView is null");
        }
    }

    /**
     * Suggestion tags are searched with a leading "#": a tag "bass" becomes the query "#bass".
     * That prefixed form is also saved into history, while analytics receives the bare tag.
     */
    public void onClickSuggestionActivity(String s) {
        final String query = "#" + s;
        if (searchView != null) {
            searchView.setQuery(query, false);
            viewModel.refreshSelectedSuggestionItem();
            mSavedQueryController.saveQuery(query);
            SamsungAnalyticsUtil.sendEvent("SRCH0105", "SRCH01", s);
        } else {
            ShtLog.i(TAG, "search view is null");
        }
        ShtLog.i(TAG, "onClickSuggestionActivity inside: " + query);
    }

    /**
     * Hides the result list and candidate line only when history is empty and the search field is
     * also empty. The history card itself is hidden whichever way isEmpty is set.
     */
    public void searchHistoryIsEmptyActivity(boolean isEmpty) {
        ShtLog.i(TAG, "searchHistoryIsEmpty: inside");
        if (isEmpty && searchView != null && searchView.getQuery() != null && searchView.getQuery().toString().isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            candidateQuery.setVisibility(View.GONE);
        } else {
            ShtLog.e(TAG, "not going to hide the parent recycler view");
        }
        mHistoryLayout.setVisibility(View.GONE);
    }

    public void removeFromHistoryActivity(String s) {
        ShtLog.i(TAG, "removeFromHistory: inside");
        if (mSavedQueryController != null) {
            mSavedQueryController.removeQuery(s);
        } else {
            ShtLog.e(TAG, "removeFromHistory: mSavedQueryController is NULL");
        }
    }

    public void clearAllSearchHistoryActivity() {
        ShtLog.i(TAG, "inside clearAllSearchHistory: " + mSavedQueryController);
        if (mSavedQueryController != null) {
            mSavedQueryController.removeQueries();
        }
    }

    public void onTouchListenerActivity() {
        ShtLog.i(TAG, "onTouchListener hide keyboard");
        hideKeyboard();
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The result code from the all-suggestions screen picks the action in
     * updateSearchAdapterValue, and a result without a data intent is ignored.
     */
    ActivityResultLauncher<Intent> SearchResultActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // There are no request codes
                    if (result.getData() != null) {
                        ShtLog.i(TAG, "getResultCode : " + result.getResultCode());
                        Intent data = result.getData();
                        updateSearchAdapterValue(result.getResultCode(), data.getStringExtra("query"));
                    }
                }
            });

    /**
     * Code 101 routes the text through the history path, where it is set unchanged. Code 102
     * routes it through the suggestion path, where it is prefixed with "#" and saved. Any other
     * code does nothing: for example result code 102 with query "anc" puts "#anc" in the search
     * bar.
     */
    public void updateSearchAdapterValue(int selectedID, String query) {
        ShtLog.i(TAG, "updateSearchAdapterValue :" + selectedID + "_" +
                "query : " + query);
        switch (selectedID) {
            case 101:
                onClickHistoryActivity(query);
                break;
            case 102:
                onClickSuggestionActivity(query);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the layout is set, so getInstance returns this activity from here on.
        instance = SearchResultActivity.this;
        // The layout must be set before initViews looks up the views.
        setContentView(R.layout.searchable_activity_result);
        // Created before initHistoryAndSuggestionRecyclerView, which hands it to the history
        // adapter.
        onClickSearchHistoryItem = new OnClickSearchHistoryItemClass(this);
        // The presenter reference is not kept here; mSearchResultPresenter is assigned only in
        // setPresenter.
        new SearchResultPresenter(this,this);
        viewModel = new ViewModelProvider(this).get(SearchSuggestionsViewModel.class);
        isSearchInitialView = true;
        // The entry-suggestions observer uses mSearchSuggestionAdapter, which is created later in
        // initHistoryAndSuggestionRecyclerView. That works because LiveData delivers to an
        // observer only once its owner is started, after onCreate returns.
        observeSuggestionsViewModel();
        initViews();
        // Must run after initViews, because isInitialViewVisible and the adapter setup use the
        // views found there.
        initHistoryAndSuggestionRecyclerView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        ShtLog.i(TAG, "inside initViews");
        // initializing the UI
        mSearchLayout = findViewById(R.id.search_layout);
        candidateQuery = findViewById(R.id.matched_query);
        mRecyclerView = findViewById(R.id.parent_recycler_view);
        mHistoryRecyclerView = findViewById(R.id.recent_searches_recycler_view);
        mHistoryLayout = findViewById(R.id.recent_searches_layout);
        mSuggestionRecyclerView = findViewById(R.id.suggestion_searches_recycler_view);
        mSuggestionLayout = findViewById(R.id.suggestion_searches_layout);
        mProgressBarLayout = findViewById(R.id.progress_layout);
        mNoResultTextView = findViewById(R.id.no_results_found);
        mClearAll = findViewById(R.id.recent_searches_text_clear);
        mToolbar = findViewById(R.id.toolbar);
        mNoResultTextView.setVisibility(View.GONE);
        candidateQuery.setVisibility(View.GONE);
        setupSearchView();
    }

    private void initHistoryAndSuggestionRecyclerView() {
        ShtLog.i(TAG, "initHistoryRecyclerView");
        // Shows the history and suggestion cards and hides results, progress and the no-result
        // message before any data arrives.
        isInitialViewVisible(true);
        // Both adapters start empty. History is filled by SavedQueryController through the adapter
        // listener, and suggestions by the entrySuggestionItems observer.
        mSearchHistoryAdapter = new SearchHistoryAdapter(new ArrayList<>(), onClickSearchHistoryItem);
        mSearchSuggestionAdapter = new SearchSuggestionAdapter(this, new ArrayList<>(), viewModel);
        LoaderManager loaderManager = getSupportLoaderManager();
        // Built on the application context and the activity's loader manager, so that loaded
        // queries are delivered to the history adapter's listener.
        mSavedQueryController = new SavedQueryController(getApplicationContext(), loaderManager,
                mSearchHistoryAdapter.getAdapterListener());
        mHistoryRecyclerView.setAdapter(mSearchHistoryAdapter);
        mSuggestionRecyclerView.setAdapter(mSearchSuggestionAdapter);
        // Flexbox lays the history and suggestion chips out in rows that wrap.
        mHistoryRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mSuggestionRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        // The two list loads run only after both recycler views have their adapters.
        mSavedQueryController.loadSavedQueries();
        viewModel.refreshEntrySuggestionsList();
    }

    private void observeSuggestionsViewModel() {
        // A null list hides the suggestion list; any non-null list, even an empty one, shows it
        // and replaces the adapter's items.
        viewModel.entrySuggestionItems.observe(this, mSuggestionItems -> {
            ShtLog.e(TAG, "savedSuggestionItems size :  " + (mSuggestionItems != null ? mSuggestionItems.size() : 0));
            if (mSuggestionItems != null) {
                mSuggestionRecyclerView.setVisibility(View.VISIBLE);
                mSearchSuggestionAdapter.updateMQueryItems(mSuggestionItems);
            } else {
                mSuggestionRecyclerView.setVisibility(View.GONE);
            }
        });
        //footerIsSelected livedata
        viewModel.footerViewIsSelected.observe(this, isSelected ->
        {
            // Only a true value opens the all-suggestions screen, through the launcher so its
            // result comes back to updateSearchAdapterValue.
            if (isSelected != null) {
                if (isSelected) {
                    Intent intent = new Intent(this, SearchAllSuggestionActivity.class);
                    SearchResultActivityLauncher.launch(intent);
                    SamsungAnalyticsUtil.sendEvent("SRCH0106", "SRCH01");
                }
            }
        });
        // The keyboard is hidden on every change of this value. A true value sends the selected
        // query through code 102, so it gets the "#" prefix and is saved to history.
        viewModel.queryIsSelected.observe(this, isSelected ->
        {
            hideKeyboard();
            if (isSelected != null) {
                if (isSelected) {
                    updateSearchAdapterValue(102,
                            viewModel.selectedQuery.getValue());
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSearchView() {
        // Any touch on the content area hides the keyboard; returning false lets the touch
        // continue to the views beneath.
        mSearchLayout.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return false;
        });
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // With no toolbar the method returns before the search view, its listeners and the
        // clear-all listener are set up.
        if (mToolbar == null) {
            return;
        }
        // Inflated with no parent and then added with MATCH_PARENT params, because inflating
        // without a parent discards the root's layout params.
        searchView = (SearchView) LayoutInflater.from(this)
                .inflate(R.layout.searchable_search_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mToolbar.addView(searchView,params);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            Drawable drawable = getDrawable(R.color.color_background);
            actionBar.setBackgroundDrawable(drawable);
        }
        // Opens the search view expanded, so the field is ready for input when the screen appears.
        searchView.onActionViewExpanded();
        if (searchManager != null) {
            SearchableInfo searchableInfo = searchManager
                    .getSearchableInfo(getComponentName());
            // The searchable info comes from this activity's own component; without it the view
            // still works but has no searchable configuration.
            if (searchableInfo != null) {
                searchView.setSearchableInfo(searchableInfo);
            } else {
                ShtLog.e(TAG, "SearchableInfo is Null");
            }
        } else {
            ShtLog.e(TAG, "searchManager is Null");
        }
        // The search view's inner field and buttons are looked up by id so their text, hint and
        // icon colours can be set.
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.search_item_text_color));
        searchText.setHintTextColor(getResources().getColor(R.color.search_hint_color));
        ImageView searchBackButton = searchView.findViewById(R.id.search_back_btn);
        searchBackButton.setColorFilter(getResources().getColor(R.color.search_item_text_color), PorterDuff.Mode.SRC_IN);
        ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setColorFilter(getResources().getColor(R.color.search_item_text_color), PorterDuff.Mode.SRC_IN);
        // Only logs an analytics event when the touch is lifted; returning false leaves the close
        // button's own click handling intact.
        searchCloseButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SamsungAnalyticsUtil.sendEvent("SRCH0201",
                            "SRCH01");
                }
                return false;
            }
        });

        ImageView searchVoiceButton = searchView.findViewById(R.id.search_voice_btn);
        searchVoiceButton.setColorFilter(getResources().getColor(R.color.search_item_text_color), PorterDuff.Mode.SRC_IN);
        // Same pattern as the close button: analytics on lift, and false so the voice button still
        // performs its action.
        searchVoiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SamsungAnalyticsUtil.sendEvent("SRCH0101",
                            "SRCH01");
                }
                return false;
            }
        });
        // The up button runs NavigationUpListener, so it acts like back.
        searchView.seslGetUpButton().setOnClickListener(new NavigationUpListener());
        showNaviUpButton(true);
        // Passing true shows the voice button only while the query is empty.
        showVoiceButton(true);
        searchView.setQueryHint(getResources().getString(R.string.search_bar_hint_text));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                ShtLog.i(TAG, "onQueryTextSubmit Going to save the query");
                // Saving happens on submit only, not on every text change. Returning false leaves
                // the SearchView's default submit handling in place.
                saveSearchQuery(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                ShtLog.i(TAG, "onQueryTextChange: newText: " + newText);
                // Stored before branching so that setViewData can ignore results that arrive after
                // the text was cleared.
                mQueryText = newText;
                // An empty text (cleared by the close button or by onBackPressed) restores the
                // history and suggestion view, reloads history and stops the running search. Any
                // other text starts a new search.
                if (newText.isEmpty()) {
                    ShtLog.i(TAG, "searchView cancel button clicked");
                    isInitialViewVisible(true);
                    mSavedQueryController.loadSavedQueries();
                    isSearchInitialView = true;
                    mSearchResultPresenter.stopSearch();
                } else {
                    startSearch(newText);
                    isSearchInitialView = false;
                }
                // Runs on every change, so a candidate line from the last search never outlives
                // the text that produced it.
                hideCandidateQueryView();
                return false;
            }
        });
        mClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved queries through the controller and sends the analytics event;
                // the history adapter is updated through the controller's listener.
                clearAllSearchHistoryActivity();
                SamsungAnalyticsUtil.sendEvent("SRCH0303",
                        "SRCH01");
            }
        });
    }

    /**
     * true shows history and suggestions and hides results, candidate line and no-result message.
     * false hides suggestions and shows the result list, but leaves history, candidate line and
     * no-result message as they were. Progress is hidden either way.
     */
    @Override
    public void isInitialViewVisible(boolean isVisible) {
        ShtLog.i(TAG, "isInitialViewVisible: flag: " + isVisible);
        isHistoryViewVisible(isVisible);
        if (isVisible) {
            candidateQuery.setVisibility(View.GONE);
            mSuggestionLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoResultTextView.setVisibility(View.GONE);
        } else {
            mSuggestionLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mProgressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void isHistoryViewVisible(boolean isVisible) {
        ShtLog.i(TAG, "isHistoryViewVisible: flag: " + isVisible);
        if (isVisible) {
            mHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShtLog.i(TAG, "onResume");
        // Focus is cleared only when coming back from another screen. The first resume and a
        // resume after leaving via home keep the focused, expanded search field.
        if (!isFromOnCreate) {
            if (searchView != null) {
                ShtLog.i(TAG, "searchView = " + searchView);
                searchView.clearFocus();
            }
        }
        ShtLog.i(TAG, "searchView = " + searchView);
        isFromOnCreate = false;
        // Rebuilt only if missing, using the same adapter listener as in
        // initHistoryAndSuggestionRecyclerView, and then history is reloaded on every resume.
        if (mSavedQueryController == null) {
            LoaderManager loaderManager = getSupportLoaderManager();
            mSavedQueryController = new SavedQueryController(getApplicationContext(), loaderManager,
                    mSearchHistoryAdapter.getAdapterListener());
        }
        mSavedQueryController.loadSavedQueries();

        ((SearchResultPresenter)mSearchResultPresenter).reRenderSettingsView();
        // The stored intent is handled on each resume; it is the launch intent or the one stored
        // in onNewIntent.
        handleIntent(getIntent());
        // The intent's query is applied once: a query typed since then stays when the user comes back.
        setIntent(new Intent());
    }

    @Override
    protected void onUserLeaveHint() {
        ShtLog.i(TAG, "KEYCODE_HOME clicked");
        // Makes the next onResume skip clearFocus, so the search field keeps focus after returning
        // from home.
        isFromOnCreate = true;
        super.onUserLeaveHint();
    }

    /**
     * quick search will use this function
     * See also : startSearch(String query)
     */
    private void startQuickSearch(Intent intent) {
        // Reads the JSON in the "intent_extra_data_key" extra into a SearchItem, and loads the
        // class named by its fragment value. A click id of "fragment" opens it as a search
        // fragment; any other click id opens it as an activity with launch_type_search set to true
        // and click_id passed along. The activity finishes only after a successful launch; on a
        // JSON or class-loading error the trace is printed and the screen stays.
        Log.d(TAG, "startQuickSearch");
        Log.d(TAG, "intent : " + intent);
        Class fragmentClass;
        String intentData = intent.getStringExtra("intent_extra_data_key");
        try {
            JSONObject jsonObject = new JSONObject(intentData);
            Log.d(TAG, "jsonObject : " + jsonObject);
            SearchItem searchDataValue = SearchUtil.getSettingsItemDataFromBundle(jsonObject);
            // The class is looked up by the name carried in the intent, so a name not present in
            // the app raises ClassNotFoundException and nothing is opened.
            fragmentClass = Class.forName(searchDataValue.getFragment());
            if (searchDataValue.getClickId().equals("fragment")) {
                Navigator.startSearchFragment(getApplicationContext(),
                        fragmentClass, null, true);
            } else {
                Navigator.startSearchActivity(getApplicationContext(), fragmentClass,
                        x -> {
                            final Bundle args = new Bundle();
                            args.putBoolean("launch_type_search", true);
                            args.putString("click_id", searchDataValue.getClickId());
                            x.putExtras(args);
                        });
            }
            finish();
        } catch (JSONException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showNaviUpButton(boolean flag) {
        // Shows or removes the search view's up button.
        searchView.seslSetUpButtonVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void showVoiceButton(boolean flag) {
        // A request to show is ignored when the search field already has text; a request to hide
        // always applies.
        if (flag && !TextUtils.isEmpty(searchView.getQuery())) {
            return;
        }
        View view = searchView.findViewById(R.id.search_voice_btn);
        if (view != null) {
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ShtLog.i(TAG, "inside onNewIntent");
        super.onNewIntent(intent);
        // Stored so getIntent returns it. When onResume follows, it handles the same intent again
        // and then replaces it with an empty one.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * ACTION_SEARCH and the custom search action both copy the SearchManager.QUERY extra into the
     * field without submitting, so the search starts through onQueryTextChange. ACTION_VIEW goes
     * to startQuickSearch. The empty intent that onResume stores has no action and matches no
     * branch.
     */
    private void handleIntent(Intent intent) {
        ShtLog.i(TAG, "handleIntent : " + intent);
        if (intent != null) {
            if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                String query = intent.getStringExtra(SearchManager.QUERY);
                searchView.setQuery(query, false);
                ShtLog.i(TAG, "query: " + query);
            } else if ("com.samsung.android.intent.action.SEARCH".equals(intent.getAction())) {
                ShtLog.i(TAG, "QUICK_SEARCH_IN_APP_INTENT");
                String queryData = intent.getStringExtra(SearchManager.QUERY);
                ShtLog.i(TAG, "query : " + queryData);
                searchView.setQuery(queryData,false);
            } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                ShtLog.i(TAG, "QUICK_SEARCH_VIEW_CLICK_ACTION_INTENT");
                startQuickSearch(intent);
            }
        }
    }

    /**
     * Drops the previous results and notifies the adapter first, so old sections disappear before
     * the presenter reports new ones.
     */
    private void startSearch(String query) {
        ShtLog.i(TAG, "startSearch: inside");
        showProgressLayout();
        if (viewsDataList.size() > 0) {
            ShtLog.i(TAG, "handleIntent: inside viewsDataList is not empty");
            viewsDataList.clear();
            if (adapter != null) {
                ShtLog.i(TAG, "handleIntent: going to notify the adapter");
                adapter.notifyDataSetChanged();
            }
        } else {
            ShtLog.i(TAG, "viewsDataList : " + viewsDataList.size());
        }
        mSearchResultPresenter.startSearch(query);
    }

    /**
     * Shows only the progress layout, hiding history, suggestions, results, candidate line and
     * no-result message.
     */
    private void showProgressLayout() {
        mHistoryLayout.setVisibility(View.GONE);
        mProgressBarLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mNoResultTextView.setVisibility(View.GONE);
        candidateQuery.setVisibility(View.GONE);
        mSuggestionLayout.setVisibility(View.GONE);
    }

    @Override
    public void saveSearchQuery(String query) {
        ShtLog.i(TAG, "saveSearchQuery query: " + query);
        // A null or empty query, or a missing controller, is not saved.
        if (!TextUtils.isEmpty(query) && mSavedQueryController != null) {
            mSavedQueryController.saveQuery(query);
        } else {
            ShtLog.e(TAG, "saveSearchQuery query not got saved due to some issue");
        }
    }

    @Override
    public void setPresenter(SearchResult.Presenter presenter) {
        ShtLog.i(TAG, "Inside serPresenter");
        // The only place mSearchResultPresenter is assigned.
        this.mSearchResultPresenter = presenter;
    }

    @Override
    public synchronized void setViewData(ViewData viewData, int viewCategory) {
        ShtLog.i(TAG, "setView: inside setAppsView");
        if (TextUtils.isEmpty(mQueryText)) {
            isInitialViewVisible(true);
            return;
        }

        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        for (final Iterator<ViewData> i = viewsDataList.iterator(); i.hasNext(); ) {
            ViewData viewAvailable = i.next();
            if (viewAvailable.getViewCategory() == viewCategory) {
                i.remove();
            }
        }
        viewsDataList.add(viewData);
        Collections.sort(viewsDataList, (parentViewData, viewData1) ->
                Integer.compare(parentViewData.getViewCategory(), viewData1.getViewCategory()));
        setView();
    }

    @Override
    public synchronized void removeView(int viewCategory) {
        // Removes every entry of the given category and refreshes the list; an absent category
        // leaves the list unchanged.
        for (final Iterator<ViewData> i = viewsDataList.iterator(); i.hasNext(); ) {
            ViewData viewAvailable = i.next();
            if (viewAvailable.getViewCategory() == viewCategory) {
                i.remove();
            }
        }
        setView();
    }

    @Override
    public synchronized void removeAllView() {
        // Clears the shared list and lets setView refresh the adapter, creating it on the first
        // call.
        viewsDataList.clear();
        setView();
    }
    @Override
    public void setCandidateQuery(String query) {

        candidateQuery.setVisibility(View.VISIBLE);
        // Fills the query into the candidate string resource and highlights the query within the
        // formatted text before showing it.
        CharSequence formatted = TextHighlightUtil.highlightText(this, query, String.format(getResources().getString(R.string.search_candidate_word_initial_text), query));
        candidateQuery.setText(formatted);
    }

    @Override
    public void hideCandidateQueryView() {
        candidateQuery.setVisibility(View.GONE);
    }

    /**
     * The first call creates the adapter on viewsDataList itself and attaches a vertical layout
     * manager; later calls only notify, because the adapter already sees the changed list.
     */
    private void setView() {
        if (adapter == null) {
            adapter = new SearchResultRecyclerViewAdapter(viewsDataList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The intent is not used here; the click only hides the keyboard.
     */
    @Override
    public void onRootActivityItemClick(Intent intent) {
        hideKeyboard();
    }

    @Override
    public void onTouchListenerFromPresenter() {
        ShtLog.i(TAG, "onTouchListenerFromPresenter hide keyboard");
        hideKeyboard();
    }

    @Override
    public void checkConditionAndShowEmptyResult() {
        ShtLog.i(TAG, "checkConditionAndShowEmptyResult: inside");
        // The no-result message depends only on whether any section is held, so it is shown only
        // when the presenter has removed or never set every category.
        if (viewsDataList.isEmpty()) {
            mNoResultTextView.setVisibility(View.VISIBLE);
        } else {
            mNoResultTextView.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        ShtLog.i(TAG, "hideKeyboard inside");
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view, a new unattached View is used to supply the window token.
        View v = getCurrentFocus();
        if (v == null) {
            v = new View(this);
        }
        try {
            // A missing input method manager throws here and is caught, so the failure is only
            // logged.
            imm = Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            ShtLog.e(TAG, "hideKeyboard imm is Null");
        }
    }

    @Override
    protected void onDestroy() {
        ShtLog.i(TAG, "onDestroy");
        // The presenter is destroyed first, and then references are dropped so that no later
        // callback reaches this activity through them.
        if (mSearchResultPresenter != null) {
            mSearchResultPresenter.destroy();
        }
        mSearchResultPresenter = null;
        onClickSearchHistoryItem = null;
        instance = null;
        super.onDestroy();
    }

    /**
     * The up button behaves like back, so from results it first returns to the initial view and
     * only leaves the activity from there.
     */
    private class NavigationUpListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyboard();
            onBackPressed();
            SamsungAnalyticsUtil.sendEvent("SRCH0100",
                    "SRCH01");
        }
    }

    @Override
    public void onBackPressed() {
        // From results, back restores history and suggestions and clears the field, which also
        // reaches the empty-text branch of onQueryTextChange. From the initial view it closes the
        // activity as usual.
        if (!isSearchInitialView) {
            isInitialViewVisible(true);
            isSearchInitialView = true;
            searchView.setQuery(null, false);
        } else {
            super.onBackPressed();
        }
    }

    public void setCurrentActiveActionItem(Controller actionController) {
        // Stores the controller in actionController.
        this.actionController = actionController;
    }
}
