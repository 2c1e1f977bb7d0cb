/*
 * Runs one of many small tasks chosen by the integer code t, each casting the payload u to the
 * type that task expects. Codes outside 0–24 fall to the default branch, which rebuilds the search
 * index tables from the loaded suggestions. Some tasks chain further work: code 7 registers an n_2
 * with code 8 to cancel its constraint-watching job once the worker future completes, and code 14
 * posts an FmmTask to the layout it measured. The payload must match the code's expected type, or
 * the cast throws ClassCastException before any work is done.
 */
package androidx.fragment.app;

import com.samsung.sht.log.ShtLog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.multiprocess.RemoteCoroutineWorker;

import app.log.DelegateWorker;
import app.log.Failure;
import app.log.Result;
import app.log.Retry;
import app.prefs.WorkLogger;
import app.log.WorkerProvider;

import app.card.viewholder.CardCallback;

import checks.ConstraintChecker;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardDisconnected;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.scsp.common.DeviceHealthCheckPushExecutorImpl;
import com.samsung.scsp.common.PushVo;

import constraintwatch.ConstraintWatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;


import app.prefs.BaseScreen;
import endicons.PopupDelegate;

import executors.ResultHandler;

import futures.CancelledState;
import futures.ResultCompleter;
import futures.WorkFuture;

import callback.CalibrationCallback;

import launcher.AmbientVolumeLauncher;


import logtags.LogTags;

import com.samsung.accessory.hearablemgr.R;

import routine.config.RoutineQueue;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract;

import spacing.BoundsHelper;
import spacing.PostArgs;
import spacing.SpacingCalculator;
import spacing.ViewSpacing;

import app.suggestions.SuggestionDetail;

import support.DataClassSupport;

import strings.StringUtil;

import app.broadcast.FmmTask;
import app.dispatch2.ByteWriter;

import trackers.ConstraintTrackers;

import workimpl.WorkRuntime;

import workmodel.WorkSpecQueries;
import app.work.model.WorkSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class n_2 implements Runnable {
    /**
     * Chooses the branch taken by run(); it is set once in the constructor and never changes.
     */
    public final int t;
    /**
     * Payload whose runtime type depends on t; each branch casts it to what that branch needs.
     */
    public final Object u;

    public n_2(int i, Object obj) {
        this.t = i;
        this.u = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only case 14 assigns holder, and only when it finds visible buttons; a null holder skips
        // that case's post.
        ByteWriter holder = null;
        // Write index into tagValues in the default branch; no earlier branch on that path touches
        // it, so it starts at 0 there.
        int i = 0;
        switch (this.t) {
            case 0:
                // Case 0 passes the saved bundle w to childFragmentManager.y.l and then clears w,
                // so a second run would pass null.
                t_2 fragment = (t_2) this.u;
                S_2 childFragmentManager = fragment.i0;
                Bundle bundle = fragment.w;
                childFragmentManager.y.l(bundle);
                fragment.w = null;
                return;
            case 1:
                // Returns normally only when n is empty; any element leads to castFailure and a
                // thrown exception.
                Iterator iterator = ((J_2) this.u).n.iterator();
                if (iterator.hasNext()) {
                    DataClassSupport.castFailure(iterator.next());
                    throw null;
                }
                return;
            case 2:
                androidx.lifecycle.F_2 processLifecycle = (androidx.lifecycle.F_2) this.u;
                int resumedCount = processLifecycle.u;
                androidx.lifecycle.u_2 lifecycleRegistry = processLifecycle.y;
                // With no resumed count left, v is set and ON_PAUSE is dispatched before the stop
                // check below, so one run can send both events.
                if (resumedCount == 0) {
                    processLifecycle.v = true;
                    lifecycleRegistry.d(androidx.lifecycle.m_2.ON_PAUSE);
                }
                // Example: u=0, t=0 sends ON_PAUSE then ON_STOP and sets w; u=0, t=1 sends only
                // ON_PAUSE; u=1, t=0 with v already true sends only ON_STOP.
                if (processLifecycle.t == 0 && processLifecycle.v) {
                    lifecycleRegistry.d(androidx.lifecycle.m_2.ON_STOP);
                    processLifecycle.w = true;
                    return;
                }
                return;
            case 3:
                int initialState = RalvaVioActivity.INITIAL_STATE;
                ((RalvaVioActivity) this.u).getClass();
                com.bumptech.glide.e_2.s("Zenith_RalvaVioActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
                // Sends the fit test SPP message with false after the timeout message, matching
                // case 19's handling of the same timeout text.
                RalvaVioActivity.sendFitTestSppMessage(false);
                return;
            case 4:
                ((com.google.android.material.timepicker.e_2) this.u).m();
                return;
            case 5:
                DeviceHealthCheckPushExecutorImpl.process((PushVo) this.u);
                return;
            case 6:
                View view = (View) this.u;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 7:
                // Case 7 picks a delegate worker by class name, checks its constraints once, then
                // either starts the delegate or completes A with Failure or Retry.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.u;
                // A cancelled future means the work was already stopped, so no delegate is
                // created.
                if (constraintTrackingWorker.A.state instanceof CancelledState) {
                    return;
                }
                // The delegate class name is read from the input data under this key; a null or
                // empty name falls through to the failure at the end of this case.
                String string = constraintTrackingWorker.u.b.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                WorkLogger workLogger = WorkLogger.get();
                if (string != null && string.length() != 0) {
                    Context context = constraintTrackingWorker.t;
                    WorkerParameters workerParameters = constraintTrackingWorker.x;
                    WorkerProvider workerProvider = constraintTrackingWorker.u.h;
                    workerProvider.getClass();
                    DelegateWorker delegate = WorkerProvider.createWorker(context, string, workerParameters);
                    constraintTrackingWorker.B = delegate;
                    // The delegate is stored in B before this check, so a null result leaves B
                    // null and completes A with Failure and empty output.
                    if (delegate == null) {
                        workLogger.log(LogTags.TAG, "No worker to delegate to.");
                        ResultCompleter future = constraintTrackingWorker.A;
                        future.setResult(new Failure(Result.EMPTY));
                        return;
                    }
                    WorkRuntime workManager = WorkRuntime.getInstance(constraintTrackingWorker.t);
                    WorkSpecQueries dao = workManager.database.workSpecDao();
                    String uuid = constraintTrackingWorker.u.a.toString();
                    // The WorkSpec is looked up by this worker's id; if none is found, A completes
                    // with Failure without logging.
                    WorkSpec workSpec = dao.getWorkSpec(uuid);
                    if (workSpec != null) {
                        ConstraintTrackers trackers = workManager.trackers;
                        ConstraintChecker constraintChecker = new ConstraintChecker(trackers);
                        CoroutineDispatcher taskDispatcher = workManager.taskExecutor.coroutineDispatcher;
                        // The watch job runs on the task dispatcher; the code 8 listener cancels
                        // it when A completes, whatever the outcome.
                        Job job = ConstraintWatcher.watch(constraintChecker, workSpec, taskDispatcher, constraintTrackingWorker);
                        constraintTrackingWorker.A.addListener(new n_2(8, job), new ResultHandler(2));
                        // Constraints are checked once here; later changes are left to the watch
                        // job started above.
                        if (constraintChecker.checkConstraints(workSpec)) {
                            workLogger.log(LogTags.TAG, "Constraints met for delegate " + string);
                            try {
                                DelegateWorker delegateWorker = constraintTrackingWorker.B;
                                Objects.requireNonNull(delegateWorker);
                                WorkFuture startWork = delegateWorker.startWork();
                                // The delegate's future gets an FmmTask with code 19 as its
                                // listener, run on executor u.f; A is not completed here.
                                startWork.addListener(new FmmTask(constraintTrackingWorker, 19, startWork), constraintTrackingWorker.u.f);
                                return;
                            } catch (Throwable th) {
                                String str = LogTags.TAG;
                                String message = StringUtil.concat("Delegated worker ", string, " threw exception in startWork.");
                                // The stack trace is logged only when the logger level is at or
                                // below 3, the value of Log.DEBUG.
                                if (workLogger.level <= 3) {
                                    Log.d(str, message, th);
                                }
                                synchronized (constraintTrackingWorker.y) {
                                    if (constraintTrackingWorker.z) {
                                        workLogger.log(str, "Constraints were unmet, Retrying.");
                                        ResultCompleter future = constraintTrackingWorker.A;
                                        future.setResult(new Retry());
                                        return;
                                    }
                                    ResultCompleter future = constraintTrackingWorker.A;
                                    future.setResult(new Failure(Result.EMPTY));
                                    return;
                                }
                            }
                        } else {
                            // Unmet constraints complete A with Retry instead of Failure.
                            workLogger.log(LogTags.TAG, "Constraints not met for delegate " + string + ". Requesting retry.");
                            ResultCompleter future = constraintTrackingWorker.A;
                            future.setResult(new Retry());
                            return;
                        }
                    } else {
                        ResultCompleter future = constraintTrackingWorker.A;
                        String tag = LogTags.TAG;
                        future.setResult(new Failure(Result.EMPTY));
                        return;
                    }
                }
                // Reached only when the class name is null or empty.
                workLogger.error(LogTags.TAG, "No worker to delegate to.");
                ResultCompleter future = constraintTrackingWorker.A;
                future.setResult(new Failure(Result.EMPTY));
                return;
            case 8:
                Job paramValue = (Job) this.u;
                // Cancels the watch job registered in case 7, with no cancellation cause.
                paramValue.cancel(null);
                return;
            case 9:
                ((android.widget.Checkable) this.u).setChecked(true);
                return;
            case 10:
                PopupDelegate popupDelegate = (PopupDelegate) this.u;
                // The anchor's current popup state is pushed through setShowing and also kept in
                // wasShowing for later comparison.
                boolean isPopupShowing = popupDelegate.anchor.isPopupShowing();
                popupDelegate.setShowing(isPopupShowing);
                popupDelegate.wasShowing = isPopupShowing;
                return;
            case 11:
                ((TextInputLayout) this.u).w.requestLayout();
                return;
            case 12:
                RemoteCoroutineWorker remoteCoroutineWorker = (RemoteCoroutineWorker) this.u;
                int flag = RemoteCoroutineWorker.D;
                // B is cancelled only when C is already in CancelledState; otherwise this run does
                // nothing.
                if (remoteCoroutineWorker.C.state instanceof CancelledState) {
                    remoteCoroutineWorker.B.cancel(null);
                    return;
                }
                return;
            case 13:
                HomeOneUI8xActivity homeOneUI8xActivity = (HomeOneUI8xActivity) ((CalibrationCallback) this.u).activity;
                // Clearing initialized first makes this branch act once until the flag is set
                // again elsewhere.
                if (homeOneUI8xActivity.initialized) {
                    homeOneUI8xActivity.initialized = false;
                    ContentResolver contentResolver = homeOneUI8xActivity.getContentResolver();
                    String address = BaseScreen.getLastBtAddress();
                    Bundle bundle2 = new Bundle();
                    Uri uri = homeOneUI8xActivity.uri;
                    // Priorities are queried from the provider at uri for the last Bluetooth
                    // address; a null bundle ends the branch without any further calls.
                    Bundle call = contentResolver.call(uri, "semGetPriority", address, bundle2);
                    if (call != null) {
                        // Both priorities must differ from 100 for the update to run; e.g.
                        // headset=100 and A2DP=0 leaves both unchanged.
                        if (call.getInt("semGetPriorityHeadset") != 100 && call.getInt("semGetPriorityA2dp") != 100) {
                            // The returned bundle is reused as the argument for both set calls,
                            // each carrying its own key set to 100.
                            call.putInt("semSetPriorityHeadset", 100);
                            homeOneUI8xActivity.getContentResolver().call(uri, "semSetPriorityHeadset", BaseScreen.getLastBtAddress(), call);
                            call.putInt("semSetPriorityA2dp", 100);
                            homeOneUI8xActivity.getContentResolver().call(uri, "semSetPriorityA2dp", BaseScreen.getLastBtAddress(), call);
                        }
                        // requestConnectToDevice runs whenever the query returned a bundle; a null
                        // result skips it.
                        homeOneUI8xActivity.requestConnectToDevice();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                // Case 14 gathers the Button children that are not GONE (visibility 8) and
                // computes spacing for each from its bounds and those of its neighbours.
                ArrayList buttons = new ArrayList();
                LinearLayout linearLayout = (LinearLayout) this.u;
                int childCount = linearLayout.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = linearLayout.getChildAt(childIndex);
                    if ((childAt instanceof Button) && childAt.getVisibility() != 8) {
                        buttons.add(childAt);
                    }
                }
                // With no qualifying buttons, holder stays null and nothing is posted.
                if (buttons.size() != 0) {
                    int height = linearLayout.getHeight();
                    int width = linearLayout.getWidth();
                    Rect rect = new Rect(0, 0, width, height);
                    ArrayList bounds = new ArrayList();
                    Iterator buttonIterator = buttons.iterator();
                    while (buttonIterator.hasNext()) {
                        bounds.add(BoundsHelper.getBounds(linearLayout, (View) buttonIterator.next()));
                    }
                    // Orientation 0 is LinearLayout.HORIZONTAL, so the calculator mode follows the
                    // layout direction.
                    SpacingCalculator spacingCalculator = linearLayout.getOrientation() == 0 ? new SpacingCalculator(0, rect) : new SpacingCalculator(1, rect);
                    Rect lastBounds = (Rect) bounds.get(bounds.size() - 1);
                    // A sentinel rect placed past the layout's far edges gives the last button a
                    // next neighbour; e.g. width 300 and last right edge 280 give left = 20 + 300
                    // = 320.
                    int left = Math.max(0, width - lastBounds.right) + width;
                    int top = Math.max(0, height - lastBounds.bottom) + height;
                    // After this add, bounds holds one more entry than buttons, so
                    // bounds.get(next) in the loop below never goes out of range.
                    bounds.add(new Rect(left, top, width, height));
                    // The first button's previous neighbour is an empty rect at the origin.
                    Rect previous = new Rect(0, 0, 0, 0);
                    holder = new ByteWriter();
                    holder.listeners = new LinkedList();
                    holder.view = linearLayout;
                    int next;
                    for (int index = 0; index < buttons.size(); index = next) {
                        Rect current = (Rect) bounds.get(index);
                        next = index + 1;
                        // Each button's insets come from its previous, current and next rects;
                        // current then becomes previous for the next button.
                        Insets calculate = spacingCalculator.calculate(previous, current, (Rect) bounds.get(next));
                        View button = (View) buttons.get(index);
                        ((LinkedList) holder.listeners).add(new ViewSpacing(button, calculate));
                        previous = current;
                    }
                }
                if (holder != null) {
                    View target = (View) holder.view;
                    Objects.requireNonNull(target);
                    PostArgs postArgs = new PostArgs(0, target);
                    // The spacing list is applied through an FmmTask with code 18, posted to the
                    // layout's own message queue.
                    target.post(new FmmTask(holder, 18, postArgs));
                }
                return;
            case 15:
                CardDisconnected cardDisconnected = (CardDisconnected) this.u;
                cardDisconnected.getClass();
                // The card is dismissed only when the connection state equals 2; any other state
                // leaves it in place.
                if (Application.coreService.getConnectionState() == 2) {
                    ((CardCallback) cardDisconnected.activity).onDismiss();
                    return;
                }
                return;
            case 16:
                int connectionsDefault = ConnectionsActivity.DEFAULT_VALUE;
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) this.u;
                // Relaunches through AmbientVolumeLauncher with the activity's own intent; cases
                // 18 and 23 do the same for their activities.
                AmbientVolumeLauncher.launch(connectionsActivity, connectionsActivity.getIntent());
                return;
            case 17:
                CalibrationCallback activityHolder = (CalibrationCallback) this.u;
                activityHolder.getClass();
                int connectionsValue = ConnectionsActivity.DEFAULT_VALUE;
                ((ConnectionsActivity) activityHolder.activity).updateConnectionState();
                return;
            case 18:
                int updateDefault = EarbudsSoftwareUpdateActivity.defaultValue;
                EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = (EarbudsSoftwareUpdateActivity) this.u;
                AmbientVolumeLauncher.launch(earbudsSoftwareUpdateActivity, earbudsSoftwareUpdateActivity.getIntent());
                return;
            case 19:
                FitTestActivity fitTestActivity = (FitTestActivity) this.u;
                com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
                int timeout = FitTestActivity.timeout;
                // The test is stopped before the ready page is shown, so the page is not shown
                // while the test is still running.
                fitTestActivity.stopTest();
                fitTestActivity.showReadyPage();
                return;
            case 20:
                RoutineQueue routineQueue = (RoutineQueue) this.u;
                try {
                    // Blocks the thread running this task for 3 seconds; an interrupt only prints
                    // the trace and the branch goes on.
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (RoutineQueue.instance != null) {
                    com.bumptech.glide.e_2.s("Zenith_RoutineQueue", "QUEUE_REMOVED_TIME");
                    com.bumptech.glide.e_2.s("Zenith_RoutineQueue", "startQueueAction()");
                    // started is set before runNext, so a second run of this task does not start
                    // the queue again.
                    if (!routineQueue.started) {
                        routineQueue.started = true;
                        routineQueue.runNext();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                NewNotificationActivity newNotificationActivity = (NewNotificationActivity) this.u;
                int defaultFilter = NewNotificationActivity.DEFAULT_ZERO;
                newNotificationActivity.initAppList();
                return;
            case 22:
                SearchView searchView = (SearchView) this.u;
                searchView.D(searchView.m0);
                return;
            case 23:
                int settingsDefault = SettingsActivity.DEFAULT_VALUE;
                SettingsActivity settingsActivity = (SettingsActivity) this.u;
                AmbientVolumeLauncher.launch(settingsActivity, settingsActivity.getIntent());
                return;
            case 24:
                ((View) this.u).setEnabled(false);
                return;
            default:
                // The default branch rebuilds the search tables: it clears them, then inserts the
                // suggestions, tag map, unique words and five fixed tag names.
                Pair loadTags = AmbientVolumeLauncher.getSearchItems(Application.getContext());
                HashMap hashMap = (HashMap) loadTags.first;
                List list = (List) loadTags.second;
                Context appContext = Application.instance;
                ArrayList tags = new ArrayList();
                // These five tag names come from string resources, so they follow the device
                // locale.
                String soundTag = appContext.getString(R.string.search_tag_sound);
                tags.add(soundTag);
                String callTag = appContext.getString(R.string.search_tag_call);
                tags.add(callTag);
                String touchTag = appContext.getString(R.string.search_tag_earbudstouch);
                tags.add(touchTag);
                String connectivityTag = appContext.getString(R.string.search_tag_connectivity);
                tags.add(connectivityTag);
                String comfortTag = appContext.getString(R.string.search_tag_wearingcomfort);
                tags.add(comfortTag);
                SearchProviderOperationHelper deviceManager = SearchProviderOperationHelper.getInstance();
                HashSet hashSet = new HashSet();
                Iterator suggestionIterator = list.iterator();
                while (suggestionIterator.hasNext()) {
                    SuggestionDetail suggestionDetail = (SuggestionDetail) suggestionIterator.next();
                    // The regex strips runs of punctuation except hyphens, then words are
                    // lowercased and split on single spaces; e.g. "Noise, Hands-free!" gives
                    // "noise" and "hands-free". The set removes duplicates across all titles and
                    // subtitles.
                    hashSet.addAll(Arrays.asList(suggestionDetail.title.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
                    hashSet.addAll(Arrays.asList(suggestionDetail.subtitle.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
                }
                try {
                    // never taken; keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    deviceManager.getClass();
                    ContentResolver contentResolver2 = Application.getContext().getContentResolver();
                    // All four tables are cleared before any insert, so rows from an earlier build
                    // do not survive.
                    deviceManager.deleteAll();
                    deviceManager.deleteAllWordItems();
                    deviceManager.deleteAllTagItems();
                    deviceManager.deleteAllSavedTagItems();
                    int insertSuggestions = deviceManager.bulkInsert(list);
                    int insertTags = deviceManager.bulkInsertTagItems(hashMap);
                    // The array is sized from the set, so each unique word fills exactly one slot
                    // under column "wordvalue".
                    ContentValues[] wordValues = new ContentValues[hashSet.size()];
                    Iterator wordIterator = hashSet.iterator();
                    int wordIndex = 0;
                    while (wordIterator.hasNext()) {
                        String word = (String) wordIterator.next();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("wordvalue", word);
                        wordValues[wordIndex] = contentValues;
                        wordIndex++;
                    }
                    int bulkInsert = contentResolver2.bulkInsert(SearchContract.WordIndexEntry.CONTENT_URI, wordValues);
                    ContentValues[] tagValues = new ContentValues[tags.size()];
                    Iterator tagIterator = tags.iterator();
                    while (tagIterator.hasNext()) {
                        String tagName = (String) tagIterator.next();
                        ContentValues tagContentValues = new ContentValues();
                        tagContentValues.put("tagname", tagName);
                        tagValues[i] = tagContentValues;
                        i++;
                    }
                    // The fixed tags go to the saved-tag table under column "tagname"; the four
                    // insert counts are logged together below.
                    int entryTagInsert = contentResolver2.bulkInsert(SearchContract.SavedTagIndexEntry.CONTENT_URI, tagValues);
                    StringBuilder sb = new StringBuilder("DB Result = id : ");
                    sb.append(insertSuggestions);
                    sb.append(" tagId : ");
                    sb.append(insertTags);
                    sb.append(" wordId : ");
                    sb.append(bulkInsert);
                    sb.append(" entryTagId : ");
                    sb.append(entryTagInsert);
                    ShtLog.i("Zenith_SearchProviderOperationHelper", sb.toString());
                    return;
                } catch (RemoteException e2) {
                    // A RemoteException during the rebuild is logged; tables cleared before the
                    // failure stay cleared.
                    e2.printStackTrace();
                    ShtLog.e("Zenith_SearchProviderOperationHelper", "problem in inserting in db");
                    return;
                }
        }
    }
}
