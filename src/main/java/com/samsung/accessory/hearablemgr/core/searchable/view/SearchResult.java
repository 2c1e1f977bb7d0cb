package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.Intent;

/**
 * The search screen's contract: the view (SearchResultActivity) and the presenter
 * (SearchResultPresenter) that feeds it.
 */
public interface SearchResult {

    interface View {
        void setPresenter(Presenter presenter);

        void isInitialViewVisible(boolean isVisible);

        void isHistoryViewVisible(boolean isVisible);

        void saveSearchQuery(String query);

        void setViewData(ViewData viewData, int viewCategory);

        void removeView(int viewCategory);

        void removeAllView();

        void setCandidateQuery(String query);

        void hideCandidateQueryView();

        void onRootActivityItemClick(Intent intent);

        void onTouchListenerFromPresenter();

        void checkConditionAndShowEmptyResult();
    }

    interface Presenter {
        void start();

        void startSearch(String query);

        void stopSearch();

        void destroy();
    }
}
