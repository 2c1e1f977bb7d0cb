/*
 * Shows the full list of search tag suggestions in a vertical list and publishes a fixed set of
 * tags through the shared view model. onCreate sets up the toolbar, hides the soft keyboard,
 * attaches observers to three live values of the view model, and binds an adapter built over an
 * empty list. It then reads five tags from string resources, sorts them, and sets the loading,
 * empty and suggestions values. The observers are attached before those values are set, so the
 * published list and flags reach them.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

import comparators.SuggestionComparator;

import com.samsung.accessory.hearablemgr.core.searchable.view.tags.AllSearchSuggestionAdapter;

import observers.SuggestionObserver;

import com.samsung.accessory.hearablemgr.core.searchable.viewmodel.SearchSuggestionsViewModel;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.suggestions.SavedSuggestionItem;

import base.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.samsung.sht.log.ShtLog;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import providers.DeviceManager;

public class SearchAllSuggestionActivity extends BaseActivity {

  public final String tag = "Zenith_SearchAllSuggestionActivity";
  public RecyclerView suggestionRecyclerView;
  public AllSearchSuggestionAdapter suggestionAdapter;
  public SearchSuggestionsViewModel viewModel;

  /**
   * Passed as the flags argument of hideSoftInputFromWindow, so no extra hide flags are requested.
   */
  public static final int DEFAULT_INDEX = 0;

  /**
   * Up navigation sends an analytics event and then closes this activity; returning true tells the
   * support library the navigation was handled.
   */
  @Override
  public final boolean onSupportNavigateUp() {
    SamsungAnalyticsUtil.sendEvent("SRCH00", "SRCH04", null, null);
    finish();
    return true;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.activity_search_all_suggestion);
    Toolbar toolbar = findViewById(IdRes.toolbar);
    setSupportActionBar(toolbar);

    ShtLog.i(tag, "hideKeyboard inside");
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    // With no focused view, a new View that is not attached to any window is used, and its window
    // token is null.
    View view = getCurrentFocus();
    if (view == null) {
      view = new View(getApplicationContext());
    }
    // requireNonNull turns a missing input service into an exception, which is caught and logged,
    // so onCreate goes on without hiding the keyboard.
    try {
      Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), DEFAULT_INDEX);
    } catch (Exception e) {
      ShtLog.e(tag, "hideKeyboard imm is Null");
    }
    // The view model must exist before the observers and the adapter below, since both take it.
    viewModel = new DeviceManager(this).get(SearchSuggestionsViewModel.class);
    ShtLog.i(tag, "observeViewModel");
    // Each observer gets this activity and an index of 0, 1 or 2, one for each live value it
    // observes.
    viewModel.suggestions.observe(this, new SuggestionObserver(this, 0));
    viewModel.isLoading.observe(this, new SuggestionObserver(this, 1));
    viewModel.queryIsSelected.observe(this, new SuggestionObserver(this, 2));

    suggestionRecyclerView = findViewById(IdRes.suggestionRecyclerView);

    ShtLog.i(tag, "initializeUI");
    // The adapter is built over this empty list; the tags are not added here but are published
    // afterwards through the view model.
    ArrayList<SavedSuggestionItem> suggestionData = new ArrayList<>();

    AllSearchSuggestionAdapter adapter = new AllSearchSuggestionAdapter(suggestionData, viewModel);
    suggestionAdapter = adapter;
    suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    suggestionRecyclerView.setAdapter(suggestionAdapter);

    SearchSuggestionsViewModel mViewModel = this.viewModel;
    // The five tags are read from string resources through the view model's context; wrapping
    // Arrays.asList in a new ArrayList gives a resizable list.
    List<SavedSuggestionItem> suggestions = new ArrayList<>(Arrays.asList(new SavedSuggestionItem(mViewModel.context.getString(StringRes.search_tag_sound)), new SavedSuggestionItem(mViewModel.context.getString(StringRes.search_tag_call)), new SavedSuggestionItem(mViewModel.context.getString(StringRes.search_tag_earbudstouch)), new SavedSuggestionItem(mViewModel.context.getString(StringRes.search_tag_connectivity)), new SavedSuggestionItem(mViewModel.context.getString(StringRes.search_tag_wearingcomfort))));

    Collections.sort(suggestions, new SuggestionComparator(2));
    Log.i("Zenith_[SEARCH]_SearchSuggestionsViewModel", "refreshAllSuggestionList: suggestionData: size: " + suggestions.size());
    // All three values are set synchronously with setValue, which must be called on the main
    // thread, where onCreate runs.
    mViewModel.isLoading.setValue(false);
    mViewModel.emptyState.setValue(false);
    mViewModel.suggestions.setValue(suggestions);


  }
}
