/*
 * Runs one deferred action chosen by the kind code given at construction, with two untyped
 * arguments that each branch casts to the types it needs. Most branches pass arg2 to arg1, or call
 * a static handler with both: they complete futures, apply layout changes, relay cloud request
 * outcomes, swap calibration steps and widen toolbar touch areas. Kind 3 walks a series of
 * hot-command requests, sending each over SPP and broadcasting its progress. The default branch
 * handles Fmm intents. It checks that the uid matches the connected buds' address and then answers
 * the operation. For SET_DEVICE_INFO it rebuilds the shared FmmConfigs.config from JSON, packs it
 * into a byte payload and sends it over SPP. The task keeps no state of its own beyond its three
 * final fields; the objects it acts on hold all the state it changes.
 */
package app.broadcast;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.okhttp.OkHttpNetworkImpl;
import com.samsung.wearable.cloudhelper.scsp.odm.configuration.ConfigurationRequest;
import com.samsung.wearable.cloudhelper.scsp.odm.configuration.ContentInfo;
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceInfo;
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;
import app.dispatch2.ByteWriter;
import futures.CancelledState;
import futures.ResultCompleter;
import calibration.CalibrationStep;
import app.pelletia.ResultConsumer;
import futures.WorkFuture;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.dialog.AlertDialogHolder;
import java.util.concurrent.CancellationException;
import app.fmm.FmmConfigRequest;
import app.fmm.FmmConfigs;
import app.fmm.MuteRequest;
import app.fmm.ReplyRequest;
import app.fmm.RingRequest;
import app.fmmbase.FmmRequest;
import app.font.TypefaceReceiver;
import app.hcmrequest.HotCommandRequest;
import app.hotcommand.HotCommandFragment;
import app.hotcommand.HotCommandState;
import launcher.AmbientVolumeLauncher;
import app.launcher.TokenSender;
import app.listeners.Listener;
import app.log.Logger2;
import logtags.LogTags;
import app.message.DiagnosticsMsgFmmConfig;
import app.message.PayloadMessage;
import app.findmy.FmmConfigValue;
import app.processor.Owner;
import javax.inject.Provider;
import quickpanel.QuickPanelManager;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.tasks.TaskCompleter;
import app.touch.CompositeTouchDelegate;
import app.tracker.Listeners;
import java.nio.charset.StandardCharsets;
import app.work.WorkToken;
import app.work.runner.WorkerRunner;
import app.welnetix.action.SerialExecutor;
import app.welnetix.action.WorkerWrapper;
import java.util.concurrent.Callable;
import inject.support.DelegatingProvider;
import inject.support.LazySetProvider;

/**
 * A kind selector plus two argument slots whose types depend on the kind. Every cast happens
 * inside run(), so a wrong pairing passed to the constructor only surfaces as a ClassCastException
 * when the task actually runs on its executor or handler.
 */
public final class FmmTask implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 have their own case. Any other value, negative
     * ones included, falls to the default branch, which treats arg1 as an Intent and arg2 as a
     * Context.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * The parameter order is first, kind, second: first becomes arg1 and second becomes arg2.
     * Nothing is checked here; a bad argument fails only when run() casts or uses it.
     */
    public FmmTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final void run() {
        // Used only by kind 25, to carry the initializer read inside the lock out to the null
        // check after it.
        Dispatcher initializer;
        switch (this.kind) {
            // The completer is completed from a() on the messaging object. Any Exception thrown by
            // a() is stored in the completer's future rather than thrown, so the waiting side sees
            // the failure and run() itself returns normally.
            case 0:
                Object completerArg = this.arg2;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.arg1;
                TaskCompleter completer = (TaskCompleter) completerArg;
                AlertDialogHolder alertDialogHolder = FirebaseMessaging.l;
                // getClass() is a null check: a null arg1 throws NullPointerException here, before
                // the try block, so that failure escapes run() instead of reaching the completer.
                firebaseMessaging.getClass();
                try {
                    completer.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    completer.future.setException(e);
                    return;
                }
            // Same pattern as kind 0 for an arbitrary Callable: its value completes the completer,
            // and any Exception it throws becomes the future's exception instead of escaping
            // run().
            case 1:
                Object holderCompleterArg = this.arg2;
                Callable resultHolder = (Callable) this.arg1;
                TaskCompleter holderCompleter = (TaskCompleter) holderCompleterArg;
                // A null Callable fails here with NullPointerException, outside the try, so it is
                // not routed into the completer.
                resultHolder.getClass();
                try {
                    holderCompleter.setResult(resultHolder.call());
                    return;
                } catch (Exception e2) {
                    holderCompleter.future.setException(e2);
                    return;
                }
            // Replaces the view's layout params with the given object and then requests a new
            // measure and layout pass, so that the new size or margins take effect on screen.
            case 2:
                Object layoutView = this.arg1;
                Object layoutParams = this.arg2;
                ((View) layoutView).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                ((View) layoutView).requestLayout();
                return;
            case 3:
                // Sends up to requestCount follow-up requests, each starting stepSize further
                // along. For example, with startOffset 500, stepSize 100 and requestCount 3, the
                // entry offsets are 500, 600 and 700, unless a request is marked last first.
                HotCommandRequest hcmRequest = (HotCommandRequest) this.arg1;
                HotCommandState hcmState = (HotCommandState) this.arg2;
                for (int requestIndex = 0; requestIndex < hcmRequest.requestCount; requestIndex++) {
                    // The state's type is read again on every pass. Type 0 ends the whole walk at
                    // once. A type other than 0 or 3 does nothing on that pass, but the loop still
                    // runs to requestCount.
                    int commandType = hcmState.type;
                    if (commandType == 0) {
                        return;
                    }
                    // The product stepSize * requestIndex is computed in int and only widened to
                    // long when it is added to startOffset below.
                    int stepOffset = hcmState.stepSize * requestIndex;
                    if (commandType == 3) {
                        HotCommandFragment stateFragment = hcmState.fragment;
                        Objects.requireNonNull(stateFragment);
                        long entryOffset = stepOffset + hcmRequest.startOffset;
                        // Each new request takes its fragment, request code and step size from the
                        // shared state and only its offset from the loop. The three flags below
                        // are then copied from the incoming request, so every request in the
                        // series carries the same flags.
                        HotCommandRequest nextRequest = new HotCommandRequest(stateFragment, hcmState.requestCode, entryOffset, hcmState.stepSize);
                        HotCommandFragment requestFragment = nextRequest.fragment;
                        nextRequest.flagA = hcmRequest.flagA;
                        nextRequest.flagB = hcmRequest.flagB;
                        nextRequest.flagC = hcmRequest.flagC;
                        // isLast() is stored in the state, and that stored flag ends the loop
                        // after this request's broadcast. The entry offset is also kept in the
                        // state, so the last values stay readable after the loop finishes.
                        boolean lastFragment = hcmState.lastFragmentFlag = nextRequest.isLast();
                        hcmState.lastEntryOffset = entryOffset;
                        Log.d("Zenith_HotCommandManager", "mLastFragment : " + lastFragment);
                        Log.d("Zenith_HotCommandManager", "mLastEntryOffset : " + hcmState.lastEntryOffset);
                        // With no manager the request is not sent, but the progress broadcast
                        // below still goes out for it.
                        CoreService hcmManager = hcmState.manager;
                        if (hcmManager != null) {
                            hcmManager.sendSppMessage(nextRequest);
                        }
                        // The extra keys are spelled "reuqest" exactly as written. Any receiver
                        // must read the same misspelled keys, or it will get its default values.
                        Intent downloadIntent = new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_HCM_DOWNLOADING_DATA_FILE");
                        Long requestOffset = null;
                        Long logOffset = requestFragment != null ? Long.valueOf(requestFragment.offset) : null;
                        // Both branches of this conditional yield requestNum, so the log shows the
                        // request number whether or not the request is last.
                        int requestNum = nextRequest.isLast() ? nextRequest.requestNum : nextRequest.requestNum;
                        Log.d("Zenith_HotCommandManager", "send ACTION_HCM_DOWNLOADING_DATA_FILE " + logOffset + "/" + requestNum);
                        downloadIntent.putExtra("hcm_index_reuqest_num", nextRequest.isLast() ? nextRequest.requestNum : nextRequest.requestNum);
                        if (requestFragment != null) {
                            requestOffset = requestFragment.offset;
                        }
                        // If the new request has no fragment, requestOffset stays null and this
                        // throws NullPointerException. At that point the SPP message has already
                        // been sent but no broadcast goes out.
                        Objects.requireNonNull(requestOffset);
                        // The long fragment offset is narrowed to int, keeping only its low 32
                        // bits.
                        downloadIntent.putExtra("hcm_reuqest_num", (int) requestOffset.longValue());
                        // The broadcast goes through DeviceUtils.sendBroadcastSafely with the
                        // context held in the shared state, not through a context of this task.
                        DeviceUtils.sendBroadcastSafely(hcmState.context, downloadIntent);
                        if (hcmState.lastFragmentFlag) {
                            return;
                        }
                    }
                }
                return;
            case 4:
                // Passes cancellation on to the work future: if the runner's completer is already
                // cancelled, the future is cancelled with interruption allowed. In any other state
                // nothing happens here.
                Object runnerArg = this.arg1;
                Object futureArg = this.arg2;
                WorkerRunner workerRunner = (WorkerRunner) runnerArg;
                Future future = (WorkFuture) futureArg;
                if (workerRunner.completer.state instanceof CancelledState) {
                    future.cancel(true);
                    return;
                }
                return;
            case 5:
                // The owner's client must be a TokenSender; a client of any other type throws
                // ClassCastException. The token is sent with the fixed argument 3.
                Object ownerArg = this.arg1;
                WorkToken workToken = (WorkToken) this.arg2;
                Owner owner = (Owner) ownerArg;
                ((TokenSender) owner.client).sendToken(workToken, 3);
                return;
            case 6:
                ((TypefaceReceiver) this.arg1).onTypefaceLoaded((Typeface) this.arg2);
                return;
            case 7:
                int jobServiceFlags = JobInfoSchedulerService.t;
                ((JobInfoSchedulerService) this.arg1).jobFinished((JobParameters) this.arg2, false);
                return;
            case 8:
                // Kinds 8, 9 and 10 carry the three possible outcomes of a ConfigurationRequest:
                // content received, an SCSP exception, or any other exception. Each goes to its
                // own static handler on the request class.
                ConfigurationRequest.handleContentInfo((ConfigurationRequest) this.arg1, (ContentInfo) this.arg2);
                return;
            case 9:
                ConfigurationRequest.handleScspException((ConfigurationRequest) this.arg1, (ScspException) this.arg2);
                return;
            case 10:
                ConfigurationRequest.handleException((ConfigurationRequest) this.arg1, (Exception) this.arg2);
                return;
            case 11:
                // Notifies every listener in the list, in list order. listeners.state is read anew
                // for each call, so if one listener changes it, the listeners after it see the new
                // value.
                Object listenersArg = this.arg1;
                Object ownerListenersArg = this.arg2;
                List listenersList = (List) listenersArg;
                Listeners listeners = (Listeners) ownerListenersArg;
                Iterator listenerIterator = ((Iterable) listenersList).iterator();
                while (listenerIterator.hasNext()) {
                    ((Listener) listenerIterator.next()).onChanged(listeners.state);
                }
                return;
            case 12:
                // Kinds 12, 13 and 14 mirror kinds 8 to 10 for ResourceRequest: resource info,
                // SCSP exception, other exception, each with its own static handler.
                ResourceRequest.handleResourceInfo((ResourceRequest) this.arg1, (ResourceInfo) this.arg2);
                return;
            case 13:
                ResourceRequest.handleScspException((ResourceRequest) this.arg1, (ScspException) this.arg2);
                return;
            case 14:
                ResourceRequest.handleException((ResourceRequest) this.arg1, (Exception) this.arg2);
                return;
            case 15:
                // Passes the wrapper's outcome to an outer completer. If the wrapper's future was
                // cancelled, the outer completer is cancelled too. Otherwise it takes the worker's
                // result.
                Object taskArg = this.arg1;
                Object completerResultArg = this.arg2;
                WorkerWrapper workTask = (WorkerWrapper) taskArg;
                ResultCompleter resultCompleter = (ResultCompleter) completerResultArg;
                if (!(workTask.future.state instanceof CancelledState)) {
                    resultCompleter.set(workTask.worker.getResult());
                    return;
                } else {
                    resultCompleter.cancel(true);
                    return;
                }
            case 16:
                // Hands the accessibility delegate and the sparse array to C_2.a unchanged.
                androidx.compose.ui.platform.C_2.a((AndroidComposeViewAccessibilityDelegateCompat) this.arg1, (LongSparseArray) this.arg2);
                return;
            case 17:
                // Hands the network object and the predicate to OkHttpNetworkImpl.applyPredicate
                // unchanged.
                OkHttpNetworkImpl.applyPredicate((OkHttpNetworkImpl) this.arg1, (Predicate) this.arg2);
                return;
            case 18:
                // Builds a new composite touch delegate on the writer's view. Each consumer stored
                // in the writer's listener list then receives it in list order, and the consumer
                // passed as arg2 receives it last. The delegate is not installed on any view here;
                // only the consumers can do that.
                Object writerArg = this.arg1;
                Object consumerArg = this.arg2;
                ByteWriter byteWriter = (ByteWriter) writerArg;
                byteWriter.getClass();
                CompositeTouchDelegate consumedDelegate = new CompositeTouchDelegate((View) byteWriter.view);
                // The listener list must be a LinkedList; any other List type throws
                // ClassCastException at this cast.
                Iterator consumerIterator = ((LinkedList) byteWriter.listeners).iterator();
                while (consumerIterator.hasNext()) {
                    ((ResultConsumer) consumerIterator.next()).accept(consumedDelegate);
                }
                ((ResultConsumer) consumerArg).accept(consumedDelegate);
                int delegateFlags = CompositeTouchDelegate.STABILITY;
                return;
            case 19:
                // The read of z and the write to A happen inside one synchronized block on y. If z
                // is true, A fails with a CancellationException. Otherwise A is set to follow the
                // inner future.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.arg1;
                WorkFuture innerFuture = (WorkFuture) this.arg2;
                synchronized (constraintTrackingWorker.y) {
                    if (constraintTrackingWorker.z) {
                        ResultCompleter workerFuture = constraintTrackingWorker.A;
                        String tag = LogTags.TAG;
                        workerFuture.setException(new CancellationException());
                    } else {
                        constraintTrackingWorker.A.set(innerFuture);
                    }
                }
                return;
            case 20:
                // Kinds 20 and 21 launch the ambient volume screen from the given activity with
                // the given Intent. The getClass() call makes a null activity fail with
                // NullPointerException before the launch.
                HomeActivity homeActivity = (HomeActivity) this.arg1;
                homeActivity.getClass();
                AmbientVolumeLauncher.launch(homeActivity, (Intent) this.arg2);
                return;
            case 21:
                HomeOneUI8xActivity homeOneUiActivity = (HomeOneUI8xActivity) this.arg1;
                homeOneUiActivity.getClass();
                AmbientVolumeLauncher.launch(homeOneUiActivity, (Intent) this.arg2);
                return;
            case 22:
                // Runs one queued runnable for the serial executor. scheduleNext() sits in
                // finally, so the next queued task is still started when this one throws, and the
                // exception still propagates out of run().
                Runnable runnable = (Runnable) this.arg2;
                SerialExecutor serialExecutor = (SerialExecutor) this.arg1;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 23:
                // Swaps the active calibration step: the previous step, if any, is stopped before
                // the new one starts. On the first swap the field is null, and only start() runs.
                GyroCalibrationActivity gyroCalibrationActivity = (GyroCalibrationActivity) this.arg1;
                CalibrationStep previousGyroStep = gyroCalibrationActivity.calibrationPresenter;
                if (previousGyroStep != null) {
                    previousGyroStep.stop();
                }
                CalibrationStep nextGyroStep = (CalibrationStep) this.arg2;
                // The field is set before start() is called. If start() throws, the activity
                // already holds the new step and the old one has already been stopped.
                gyroCalibrationActivity.calibrationPresenter = nextGyroStep;
                nextGyroStep.start();
                return;
            case 24:
                // Same swap as kind 23, using the neck calibration activity's voiceGuide field.
                NeckCalibrationActivity neckCalibrationActivity = (NeckCalibrationActivity) this.arg1;
                CalibrationStep previousNeckStep = neckCalibrationActivity.voiceGuide;
                if (previousNeckStep != null) {
                    previousNeckStep.stop();
                }
                CalibrationStep nextNeckStep = (CalibrationStep) this.arg2;
                neckCalibrationActivity.voiceGuide = nextNeckStep;
                nextNeckStep.start();
                return;
            case 25:
                // Allows the real provider to be supplied once. Only while the delegate is still
                // DEFAULT_FACTORY does it swap in the new provider and clear the initializer,
                // inside the lock. Any later call throws IllegalStateException.
                DelegatingProvider delegatingProvider = (DelegatingProvider) this.arg1;
                Provider provider = (Provider) this.arg2;
                // This comparison happens before the lock is taken. The swap inside the
                // synchronized block is what makes the delegate and the initializer change
                // together.
                if (delegatingProvider.delegate == DelegatingProvider.DEFAULT_FACTORY) {
                    synchronized (delegatingProvider) {
                        initializer = delegatingProvider.initializer;
                        delegatingProvider.initializer = null;
                        delegatingProvider.delegate = provider;
                    }
                    // A null initializer makes this throw NullPointerException, but only after the
                    // new delegate is already in place.
                    initializer.getClass();
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 26:
                // Adds a provider to the lazy set. Before the set is resolved, the provider is
                // queued in sources for later. After it is resolved, get() is called at once and
                // its value goes straight into the resolved collection. The check and the add
                // share one lock, so no provider can fall between the two paths.
                LazySetProvider lazySetProvider = (LazySetProvider) this.arg1;
                Provider setProvider = (Provider) this.arg2;
                synchronized (lazySetProvider) {
                    if (lazySetProvider.resolved == null) {
                        lazySetProvider.sources.add(setProvider);
                    } else {
                        lazySetProvider.resolved.add(setProvider.get());
                    }
                }
                return;
            case 27:
                // Sends the device JSON to the quick panel as text under the "result" key of a
                // Message with what 1002. The device is stored as lastDevice only after
                // sendMessage returns, so if sending throws, lastDevice keeps its old value.
                JSONObject device = (JSONObject) this.arg1;
                QuickPanelManager quickPanelManager = (QuickPanelManager) this.arg2;
                com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", "sendLevelChangeMessage");
                Bundle bundle = new Bundle();
                bundle.putString("result", device.toString());
                // Message.obtain takes a recycled Message from the platform pool where possible.
                // The null argument means no target handler is set on it; it is sent through the
                // quick panel manager below.
                Message message = Message.obtain(null, 1002);
                message.setData(bundle);
                com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", bundle.toString());
                quickPanelManager.sendMessage(message);
                quickPanelManager.lastDevice = device;
                return;
            case 28:
                // Widens the toolbar's touch targets through one composite delegate on the parent.
                // The delegate is installed only if at least one view was added to it.
                Object parentArg = this.arg2;
                Toolbar toolbar = (Toolbar) this.arg1;
                View menuView = null;
                int toolbarFlags = Toolbar.v0;
                toolbar.getClass();
                ViewGroup parent = (ViewGroup) parentArg;
                CompositeTouchDelegate toolbarDelegate = new CompositeTouchDelegate(parent);
                boolean delegated = false;
                // When u returns true for w, w is added with top and bottom insets equal to its
                // distances from the parent's edges. For example, with a parent 56 high and w
                // spanning 8 to 48, both insets are 8.
                if (toolbar.u(toolbar.w)) {
                    int top = toolbar.w.getTop();
                    int bottom = parent.getHeight() - toolbar.w.getBottom();
                    toolbarDelegate.addDelegate(toolbar.w, Insets.of(0, top, 0, bottom));
                    delegated = true;
                }
                // Finds the first ActionMenuView among the parent's direct children. Later menu
                // views, and menu views nested deeper, are not looked at.
                int childCount = parent.getChildCount();
                int childIndex = 0;
                while (true) {
                    if (childIndex >= childCount) {
                        break;
                    }
                    View child = parent.getChildAt(childIndex);
                    if (child instanceof ActionMenuView) {
                        menuView = child;
                        break;
                    }
                    childIndex++;
                }
                // Visibility 0 is View.VISIBLE. A hidden or gone menu view adds nothing, and so do
                // any of its items that are not visible.
                if (menuView != null && menuView.getVisibility() == 0) {
                    ViewGroup menuGroup = (ViewGroup) menuView;
                    int itemCount = menuGroup.getChildCount();
                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        View itemView = menuGroup.getChildAt(itemIndex);
                        if (itemView.getVisibility() == 0) {
                            // Each visible item gets half its measured width as its top and bottom
                            // insets. Only the first item gets it as a left inset as well, and
                            // only when o() is false. For example, a 48-wide first icon item gets
                            // insets of 24, 24, 0, 24, and the items after it get 0, 24, 0, 24.
                            int halfWidth = itemView.getMeasuredWidth() / 2;
                            boolean textItem = (itemView instanceof ActionMenuItemView) && ((ActionMenuItemView) itemView).o();
                            toolbarDelegate.addDelegate(itemView, Insets.of((itemIndex != 0 || textItem) ? 0 : halfWidth, halfWidth, 0, halfWidth));
                            delegated = true;
                        }
                    }
                }
                // When nothing was added, the parent's existing touch delegate is left as it is
                // instead of being replaced with an empty one.
                if (delegated) {
                    parent.setTouchDelegate(toolbarDelegate);
                    return;
                }
                return;
            default:
                // Handles an Fmm Intent with the extras operation, extra, uid and status; status
                // defaults to false when absent. The uid is masked before it is logged. An Intent
                // without an operation is logged and otherwise ignored.
                Intent fmmIntent = (Intent) this.arg1;
                Context context = (Context) this.arg2;
                String operation = fmmIntent.getStringExtra("operation");
                String extra = fmmIntent.getStringExtra("extra");
                String uid = fmmIntent.getStringExtra("uid");
                boolean status = fmmIntent.getBooleanExtra("status", false);
                StringBuilder logBuilder = new StringBuilder("operation : ");
                logBuilder.append(operation);
                logBuilder.append(", uid : ");
                logBuilder.append(BluetoothAddressUtil.maskAddress(uid));
                logBuilder.append(", status : ");
                Log.i("Zenith_FmmManager", logBuilder.append(status).toString());
                if (operation != null) {
                    // Only GET_DEVICE_INFO may omit the uid; it then targets the connected buds'
                    // address. For every other operation, a missing uid means the request is
                    // dropped without a reply.
                    if (Objects.equals(operation, "GET_DEVICE_INFO") && uid == null) {
                        uid = Application.coreService.getEarBudsInfo().address;
                    }
                    if (uid != null) {
                        // With no buds address known, every operation gets a fail reply with error
                        // code 1, before any operation-specific handling.
                        if (Application.coreService.getEarBudsInfo().address == null) {
                            FmmRequest failRequest = new ReplyRequest(operation, uid, 0);
                            failRequest.result = "fail";
                            failRequest.errorCode = 1;
                            Objects.requireNonNull(context);
                            failRequest.send(context);
                            return;
                        }
                        // The uid and the buds address are compared after upper-casing both in the
                        // default locale, so case differences do not matter. For example, "aa:bb"
                        // matches "AA:BB". A mismatch gets a fail reply with error code 5.
                        Locale locale = Locale.getDefault();
                        String upperUid = uid.toUpperCase(locale);
                        String address = Application.coreService.getEarBudsInfo().address;
                        Locale locale2 = Locale.getDefault();
                        String upperAddress = address.toUpperCase(locale2);
                        if (!Objects.equals(upperUid, upperAddress)) {
                            FmmRequest mismatchRequest = new ReplyRequest(operation, uid, 0);
                            mismatchRequest.result = "fail";
                            mismatchRequest.errorCode = 5;
                            Objects.requireNonNull(context);
                            mismatchRequest.send(context);
                            return;
                        }
                        switch (operation) {
                            case "GET_DEVICE_INFO": {
                                Log.i("Zenith_FmmManager", "receive : GET_DEVICE_INFO");
                                CoreService deviceService = Application.coreService;
                                // The level sent to the buds is maxDeviceCount capped at 4, with 4
                                // used when the count is zero or negative. For example, 2 gives 2,
                                // 6 gives 4, and 0 gives 4. Math.min works in double here and the
                                // result is cast back to int.
                                int maxCount = deviceService.getEarBudsInfo().maxDeviceCount;
                                int level = maxCount > 0 ? (int) Math.min(maxCount, 4.0) : 4;
                                // No reply is sent to the Context for GET_DEVICE_INFO; only an SPP
                                // message goes to the buds.
                                PayloadMessage payloadMessage = new PayloadMessage((byte) -83);
                                payloadMessage.level = level;
                                deviceService.sendSppMessage(payloadMessage);
                                return;
                            }
                            case "CONNECTIONCHECK": {
                                Log.i("Zenith_FmmManager", "receive : CONNECTION_CHECK");
                                // The reply keeps the result and error code from its constructor
                                // when the buds are connected. It is switched to fail with error
                                // code 1 only when they are not.
                                FmmRequest checkRequest = new ReplyRequest("CONNECTIONCHECK", uid, 0, (byte) 0);
                                if (!Application.coreService.isConnected()) {
                                    checkRequest.result = "fail";
                                    checkRequest.errorCode = 1;
                                }
                                Objects.requireNonNull(context);
                                checkRequest.send(context);
                                return;
                            }
                            case "MUTE-L": {
                                Log.i("Zenith_FmmManager", "receive : MUTE_L");
                                // Kinds MUTE-L and MUTE-R pass the status extra as that side's
                                // mute flag, and the request itself sends the outcome to the
                                // Context.
                                MuteRequest muteLeftRequest = new MuteRequest(uid, "MUTE-L");
                                muteLeftRequest.setLeft(status);
                                Objects.requireNonNull(context);
                                muteLeftRequest.send(context);
                                return;
                            }
                            case "MUTE-R": {
                                Log.i("Zenith_FmmManager", "receive : MUTE_R");
                                MuteRequest muteRightRequest = new MuteRequest(uid, "MUTE-R");
                                muteRightRequest.setRight(status);
                                Objects.requireNonNull(context);
                                muteRightRequest.send(context);
                                return;
                            }
                            case "RING": {
                                Log.i("Zenith_FmmManager", "receive : RING");
                                RingRequest ringRequest = new RingRequest("RING", uid, 0);
                                // ringResult is set to fail before start() or stop() runs, so fail
                                // is what gets sent unless one of those calls replaces it. status
                                // chooses between starting and stopping the ring.
                                ringRequest.ringResult = "fail";
                                if (status) {
                                    ringRequest.start();
                                } else {
                                    ringRequest.stop();
                                }
                                Objects.requireNonNull(context);
                                ringRequest.send(context);
                                return;
                            }
                            case "SET_DEVICE_INFO": {
                                Log.i("Zenith_FmmManager", "receive : SET_DEVICE_INFO");
                                // From here on, pendingConfig and config refer to the same object, so
                                // the clearing and parsing below are visible through both.
                                FmmConfigValue config = FmmConfigs.config;
                                FmmConfigs.pendingConfig = config;
                                config.getClass();
                                // getExtras() may return null; requireNonNull then throws before
                                // any field is cleared.
                                BaseBundle extras = fmmIntent.getExtras();
                                Objects.requireNonNull(extras);
                                String jsonString = extras.getString("data");
                                config.extra = fmmIntent.getStringExtra("extra");
                                // Debuggable builds log the JSON as it is. Other builds log a
                                // masked copy, and any error while masking logs an empty string
                                // instead of the JSON.
                                if (Application.isDebuggable) {
                                    Logger2.logInfo("jsonString : ", jsonString, "Zenith_FmmConfig");
                                } else {
                                    String hidden = "";
                                    try {
                                        if (!TextUtils.isEmpty(jsonString)) {
                                            Objects.requireNonNull(jsonString);
                                            // Keeps the first and last three word characters after
                                            // "IMEI:" and replaces the rest with five stars. For
                                            // example, IMEI:1234567 becomes IMEI:123*****567.
                                            // Values with fewer than seven word characters do not
                                            // match and are left as they are.
                                            Pattern imeiPattern = Pattern.compile("(IMEI:\\w{3})\\w+(\\w{3})");
                                            String imeiHidden = imeiPattern.matcher(jsonString).replaceAll("$1*****$2");
                                            // The same three-and-three masking is applied to the
                                            // value of a "sn" key. The pattern needs the quotes
                                            // and no spaces around the colon, so JSON with other
                                            // spacing is not masked.
                                            Pattern snPattern = Pattern.compile("(\"sn\":\"\\w{3})\\w+(\\w{3}\")");
                                            String snHidden = snPattern.matcher(imeiHidden).replaceAll("$1*****$2");
                                            // Token, key and IV values are masked as well.
                                            Pattern secretPattern = Pattern.compile("(\"(?:fmmToken|secretKey|iv)\":\")[^\"]*(\")");
                                            hidden = secretPattern.matcher(snHidden).replaceAll("$1*****$2");
                                        }
                                    } catch (Exception e3) {
                                        Logger2.logException(e3, "hideJsonString error : ", "Zenith_FmmConfig");
                                        hidden = "";
                                    }
                                    com.bumptech.glide.e_2.s("Zenith_FmmConfig", "jsonString : " + hidden);
                                }
                                // Every side field is reset before parsing, with strings set to ""
                                // and numbers to -1. A field the JSON fails to supply therefore
                                // stays cleared instead of keeping an older value, and "" in sn
                                // later means that side is absent. version is not reset here.
                                com.bumptech.glide.e_2.s("Zenith_FmmConfig", "clearFmmConfig()");
                                config.sn = "";
                                config.fmmToken = "";
                                config.findingSupport = "";
                                config.e2e = "";
                                config.secretKey = "";
                                config.iv = "";
                                config.maxN = -1;
                                config.region = -1;
                                config.lostState = "";
                                config.lostPrefix = "";
                                config.lostLink = "";
                                config.rightSn = "";
                                config.rightFmmToken = "";
                                config.rightFindingSupport = "";
                                config.rightE2e = "";
                                config.rightSecretKey = "";
                                config.rightIv = "";
                                config.rightMaxN = -1;
                                config.rightRegion = -1;
                                config.rightLostState = "";
                                config.rightLostPrefix = "";
                                config.rightLostLink = "";
                                JSONObject detail;
                                // Unparseable data, a missing detail object or null data all leave
                                // detail null. The requireNonNull calls below then send both side
                                // blocks straight to their NullPointerException catch, so every
                                // field stays cleared.
                                try {
                                    detail = new JSONObject(jsonString).getJSONObject("detail");
                                } catch (JSONException e4) {
                                    e4.printStackTrace();
                                    detail = null;
                                } catch (NullPointerException e5) {
                                    e5.printStackTrace();
                                    detail = null;
                                }
                                try {
                                    Objects.requireNonNull(detail);
                                    // Fields are assigned one at a time, so a failure partway
                                    // keeps the earlier ones. For example, if "e2e" is missing,
                                    // sn, fmmToken and findingSupport stay set and the rest stay
                                    // cleared. Because sn is set, the left side still counts as
                                    // present in the payload.
                                    JSONObject leftConfig = detail.getJSONObject("left").getJSONObject("fmmConfig");
                                    config.sn = leftConfig.getString("sn");
                                    config.fmmToken = leftConfig.getString("fmmToken");
                                    config.findingSupport = leftConfig.getString("findingSupport");
                                    config.e2e = leftConfig.getString("e2e");
                                    config.secretKey = leftConfig.getString("secretKey");
                                    config.iv = leftConfig.getString("iv");
                                    config.maxN = leftConfig.getInt("maxN");
                                    config.region = leftConfig.getInt("region");
                                    try {
                                        // Lost-mode data is read only when version is above 3.
                                        // This method never raises version back, and version lives
                                        // on the shared config object, so once it has dropped to 3
                                        // it stays there for later requests too.
                                        if (config.version > 3) {
                                            JSONObject leftPelleTia = leftConfig.getJSONObject("pelleTia");
                                            config.lostState = leftPelleTia.getString("state");
                                            config.lostPrefix = leftPelleTia.getString("prefix");
                                            config.lostLink = leftPelleTia.getString("link");
                                        }
                                    } catch (JSONException | NullPointerException ignored) {
                                        // A missing pelleTia lowers version to 3. This turns off
                                        // lost-mode parsing for the right side and shortens the
                                        // payload layout for both sides.
                                        config.version = 3;
                                    }
                                } catch (JSONException e7) {
                                    e7.printStackTrace();
                                } catch (NullPointerException e8) {
                                    e8.printStackTrace();
                                }
                                try {
                                    Objects.requireNonNull(detail);
                                    // The right side is parsed the same way as the left, and
                                    // independently of it: a failure on the left does not stop the
                                    // right side from being read.
                                    JSONObject rightConfig = detail.getJSONObject("right").getJSONObject("fmmConfig");
                                    config.rightSn = rightConfig.getString("sn");
                                    config.rightFmmToken = rightConfig.getString("fmmToken");
                                    config.rightFindingSupport = rightConfig.getString("findingSupport");
                                    config.rightE2e = rightConfig.getString("e2e");
                                    config.rightSecretKey = rightConfig.getString("secretKey");
                                    config.rightIv = rightConfig.getString("iv");
                                    config.rightMaxN = rightConfig.getInt("maxN");
                                    config.rightRegion = rightConfig.getInt("region");
                                    try {
                                        if (config.version > 3) {
                                            JSONObject rightPelleTia = rightConfig.getJSONObject("pelleTia");
                                            config.rightLostState = rightPelleTia.getString("state");
                                            config.rightLostPrefix = rightPelleTia.getString("prefix");
                                            config.rightLostLink = rightPelleTia.getString("link");
                                        }
                                    } catch (JSONException | NullPointerException ignored) {
                                        config.version = 3;
                                    }
                                    // persist() is reached only when the right block gets this
                                    // far. If the right side fails to parse, whatever was filled
                                    // in stays in memory on the shared config but is not passed to
                                    // persist().
                                    config.persist();
                                } catch (JSONException e9) {
                                    e9.printStackTrace();
                                } catch (NullPointerException e10) {
                                    e10.printStackTrace();
                                }
                                if (Application.isDebuggable) {
                                    config.logFields();
                                }
                                // When the buds are connected, the config is packed and sent to
                                // them over SPP. Otherwise the sender gets an FmmConfigRequest
                                // reply built from the uid and extra.
                                if (Application.coreService.isConnected()) {
                                    FmmConfigValue current = FmmConfigs.config;
                                    EarBudsInfo settings = Application.coreService.getEarBudsInfo();
                                    // A side goes out when the request held its config.
                                    boolean hasLeft = !Objects.equals("", current.sn);
                                    boolean hasRight = !Objects.equals("", current.rightSn);
                                    // Without the OFFLINE_FINDING feature, nothing is sent to the
                                    // buds and no reply goes to the Context either.
                                    if (!FeatureManager.has(Feature.OFFLINE_FINDING)) {
                                        return;
                                    }
                                    // The payload layout follows the config version. A version of
                                    // zero or less is replaced by the buds' maxDeviceCount, and
                                    // the value chosen is also written as the first byte.
                                    int configVersion = current.version;
                                    if (configVersion <= 0) {
                                        configVersion = Application.coreService.getEarBudsInfo().maxDeviceCount;
                                    }
                                    // The payload is a version byte and a presence byte, then the
                                    // left block if present and then the right block if present.
                                    // Each block follows the same field order.
                                    ByteWriter writer = new ByteWriter(0);
                                    writer.writeByte((byte) configVersion);
                                    // High nibble: left side present, low nibble: right side present.
                                    writer.writeByte((byte) (((hasLeft ? 1 : 0) << 4) | (hasRight ? 1 : 0)));
                                    try {
                                        if (hasLeft) {
                                            // Each block starts with findingSupport and e2e,
                                            // written through FmmConfigs.writeString, and
                                            // continues with the key, maxN, region and token.
                                            FmmConfigs.writeString(current.findingSupport, writer);
                                            FmmConfigs.writeString(current.e2e, writer);
                                            // An empty secretKey is sent as sixteen 0xFF bytes. A
                                            // non-empty key is replaced by whatever
                                            // FmmConfigs.toBytes returns, so its length follows
                                            // that conversion rather than being fixed at 16.
                                            byte[] keyField = new byte[16];
                                            if (!Objects.equals("", current.secretKey)) {
                                                keyField = FmmConfigs.toBytes(current.secretKey);
                                            } else {
                                                Arrays.fill(keyField, (byte) -1);
                                            }
                                            // Versions below 3 get the key bytes as they are.
                                            // Version 3 and above get the output of
                                            // FmmConfigs.convertKey instead.
                                            if (configVersion < 3) {
                                                for (byte keyByte : keyField) {
                                                    writer.writeByte(keyByte);
                                                }
                                            } else {
                                                byte[] encodedKey = FmmConfigs.convertKey(keyField);
                                                for (byte keyByte : encodedKey) {
                                                    writer.writeByte(keyByte);
                                                }
                                            }
                                            // A cleared maxN of -1 is written as 0. A cleared
                                            // region of -1 is written as the byte 0xFF.
                                            int maxN = current.maxN;
                                            writer.writeInt(maxN == -1 ? 0 : maxN);
                                            int region = current.region;
                                            writer.writeByte((byte) (region == -1 ? -1 : region));
                                            String token = current.fmmToken;
                                            Objects.requireNonNull(token);
                                            byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_8);
                                            // Below version 2, the token is written as its real
                                            // byte length and then a fixed 26-byte field padded
                                            // with zeros. A token longer than 26 bytes makes
                                            // arraycopy throw, which the catch below turns into no
                                            // message being sent.
                                            if (configVersion < 2) {
                                                writer.writeByte((byte) tokenBytes.length);
                                                byte[] tokenField = new byte[26];
                                                System.arraycopy(tokenBytes, 0, tokenField, 0, tokenBytes.length);
                                                for (int index = 0; index < 26; index++) {
                                                    writer.writeByte(tokenField[index]);
                                                }
                                            } else {
                                                // From version 2 on, the token field is 31 bytes.
                                                // Longer tokens are cut to 31 bytes: for example, a
                                                // 40-byte token writes length 31 and its first 31
                                                // bytes. An empty token writes length 255 and
                                                // thirty-one 0xFF bytes. The cut counts UTF-8 bytes,
                                                // not characters.
                                                byte[] tokenField = new byte[31];
                                                int tokenLength;
                                                if (!Objects.equals("", current.fmmToken)) {
                                                    tokenLength = (int) Math.min(tokenBytes.length, 31.0);
                                                    System.arraycopy(tokenBytes, 0, tokenField, 0, tokenLength);
                                                } else {
                                                    Arrays.fill(tokenField, (byte) -1);
                                                    tokenLength = 255;
                                                }
                                                writer.writeByte((byte) tokenLength);
                                                for (int index = 0; index < 31; index++) {
                                                    writer.writeByte(tokenField[index]);
                                                }
                                                // The IV follows the same rules as the key: sixteen
                                                // 0xFF bytes when empty, raw bytes below version 3,
                                                // converted bytes from version 3 on. It is written
                                                // only from version 2 on.
                                                byte[] ivField = new byte[16];
                                                if (!Objects.equals("", current.iv)) {
                                                    ivField = FmmConfigs.toBytes(current.iv);
                                                } else {
                                                    Arrays.fill(ivField, (byte) -1);
                                                }
                                                if (configVersion < 3) {
                                                    for (byte ivByte : ivField) {
                                                        writer.writeByte(ivByte);
                                                    }
                                                } else {
                                                    byte[] encodedIv = FmmConfigs.convertKey(ivField);
                                                    for (byte ivByte : encodedIv) {
                                                        writer.writeByte(ivByte);
                                                    }
                                                    // Only versions above 3 carry lost-mode data. The
                                                    // state byte is 1 for "Y", 0 for any other non-empty
                                                    // value and 255 when empty. It is followed by a
                                                    // 42-byte prefix field and a 120-byte link field,
                                                    // each with a length byte and the same cut and
                                                    // 0xFF-fill rules as the token.
                                                    if (configVersion > 3) {
                                                        writer.writeByte((byte) (!Objects.equals("", current.lostState)
                                                                ? Objects.equals("Y", current.lostState) ? 1 : 0 : 255));
                                                        String prefix = current.lostPrefix;
                                                        Objects.requireNonNull(prefix);
                                                        byte[] prefixBytes = prefix.getBytes(StandardCharsets.UTF_8);
                                                        byte[] prefixField = new byte[42];
                                                        int prefixLength;
                                                        if (!Objects.equals("", current.lostPrefix)) {
                                                            prefixLength = (int) Math.min(prefixBytes.length, 42.0);
                                                            System.arraycopy(prefixBytes, 0, prefixField, 0, prefixLength);
                                                        } else {
                                                            Arrays.fill(prefixField, (byte) -1);
                                                            prefixLength = 255;
                                                        }
                                                        writer.writeByte((byte) prefixLength);
                                                        for (int index = 0; index < 42; index++) {
                                                            writer.writeByte(prefixField[index]);
                                                        }
                                                        String link = current.lostLink;
                                                        Objects.requireNonNull(link);
                                                        byte[] linkBytes = link.getBytes(StandardCharsets.UTF_8);
                                                        byte[] linkField = new byte[120];
                                                        int linkLength;
                                                        if (!Objects.equals("", current.lostLink)) {
                                                            linkLength = (int) Math.min(linkBytes.length, 120.0);
                                                            System.arraycopy(linkBytes, 0, linkField, 0, linkLength);
                                                        } else {
                                                            Arrays.fill(linkField, (byte) -1);
                                                            linkLength = 255;
                                                        }
                                                        writer.writeByte((byte) linkLength);
                                                        for (int index = 0; index < 120; index++) {
                                                            writer.writeByte(linkField[index]);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The right block mirrors the left block field for field,
                                        // reading the right-side values, so any change to the left
                                        // layout must be made here as well.
                                        if (hasRight) {
                                            FmmConfigs.writeString(current.rightFindingSupport, writer);
                                            FmmConfigs.writeString(current.rightE2e, writer);
                                            byte[] keyField = new byte[16];
                                            if (!Objects.equals("", current.rightSecretKey)) {
                                                keyField = FmmConfigs.toBytes(current.rightSecretKey);
                                            } else {
                                                Arrays.fill(keyField, (byte) -1);
                                            }
                                            if (configVersion < 3) {
                                                for (byte keyByte : keyField) {
                                                    writer.writeByte(keyByte);
                                                }
                                            } else {
                                                byte[] encodedKey = FmmConfigs.convertKey(keyField);
                                                for (byte keyByte : encodedKey) {
                                                    writer.writeByte(keyByte);
                                                }
                                            }
                                            int maxN = current.rightMaxN;
                                            writer.writeInt(maxN == -1 ? 0 : maxN);
                                            int region = current.rightRegion;
                                            writer.writeByte((byte) (region == -1 ? -1 : region));
                                            String token = current.rightFmmToken;
                                            Objects.requireNonNull(token);
                                            byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_8);
                                            if (configVersion < 2) {
                                                writer.writeByte((byte) tokenBytes.length);
                                                byte[] tokenField = new byte[26];
                                                System.arraycopy(tokenBytes, 0, tokenField, 0, tokenBytes.length);
                                                for (int index = 0; index < 26; index++) {
                                                    writer.writeByte(tokenField[index]);
                                                }
                                            } else {
                                                byte[] tokenField = new byte[31];
                                                int tokenLength;
                                                if (!Objects.equals("", current.rightFmmToken)) {
                                                    tokenLength = (int) Math.min(tokenBytes.length, 31.0);
                                                    System.arraycopy(tokenBytes, 0, tokenField, 0, tokenLength);
                                                } else {
                                                    Arrays.fill(tokenField, (byte) -1);
                                                    tokenLength = 255;
                                                }
                                                writer.writeByte((byte) tokenLength);
                                                for (int index = 0; index < 31; index++) {
                                                    writer.writeByte(tokenField[index]);
                                                }
                                                byte[] ivField = new byte[16];
                                                if (!Objects.equals("", current.rightIv)) {
                                                    ivField = FmmConfigs.toBytes(current.rightIv);
                                                } else {
                                                    Arrays.fill(ivField, (byte) -1);
                                                }
                                                if (configVersion < 3) {
                                                    for (byte ivByte : ivField) {
                                                        writer.writeByte(ivByte);
                                                    }
                                                } else {
                                                    byte[] encodedIv = FmmConfigs.convertKey(ivField);
                                                    for (byte ivByte : encodedIv) {
                                                        writer.writeByte(ivByte);
                                                    }
                                                    if (configVersion > 3) {
                                                        writer.writeByte((byte) (!Objects.equals("", current.rightLostState)
                                                                ? Objects.equals("Y", current.rightLostState) ? 1 : 0 : 255));
                                                        String prefix = current.rightLostPrefix;
                                                        Objects.requireNonNull(prefix);
                                                        byte[] prefixBytes = prefix.getBytes(StandardCharsets.UTF_8);
                                                        byte[] prefixField = new byte[42];
                                                        int prefixLength;
                                                        if (!Objects.equals("", current.rightLostPrefix)) {
                                                            prefixLength = (int) Math.min(prefixBytes.length, 42.0);
                                                            System.arraycopy(prefixBytes, 0, prefixField, 0, prefixLength);
                                                        } else {
                                                            Arrays.fill(prefixField, (byte) -1);
                                                            prefixLength = 255;
                                                        }
                                                        writer.writeByte((byte) prefixLength);
                                                        for (int index = 0; index < 42; index++) {
                                                            writer.writeByte(prefixField[index]);
                                                        }
                                                        String link = current.rightLostLink;
                                                        Objects.requireNonNull(link);
                                                        byte[] linkBytes = link.getBytes(StandardCharsets.UTF_8);
                                                        byte[] linkField = new byte[120];
                                                        int linkLength;
                                                        if (!Objects.equals("", current.rightLostLink)) {
                                                            linkLength = (int) Math.min(linkBytes.length, 120.0);
                                                            System.arraycopy(linkBytes, 0, linkField, 0, linkLength);
                                                        } else {
                                                            Arrays.fill(linkField, (byte) -1);
                                                            linkLength = 255;
                                                        }
                                                        writer.writeByte((byte) linkLength);
                                                        for (int index = 0; index < 120; index++) {
                                                            writer.writeByte(linkField[index]);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e11) {
                                        e11.printStackTrace();
                                        return;
                                    }
                                    StringBuilder dump = new StringBuilder();
                                    byte[] payload = writer.toByteArray();
                                    // The hex dump is built for every payload but logged only in
                                    // debuggable builds. Each byte is written as two unsigned hex
                                    // digits and a space; for example, byte -1 appears as "FF ".
                                    for (byte payloadByte : payload) {
                                        dump.append(String.format("%02X ", Arrays.copyOf(new Object[]{Byte.valueOf(payloadByte)}, 1)));
                                    }
                                    if (Application.isDebuggable) {
                                        Log.i("Zenith_FmmManager", "SET_FMM_CONFIG : " + dump);
                                    }
                                    CoreService configService = Application.coreService;
                                    // The message carries the writer itself rather than the byte
                                    // array built for the dump, with a config count of 1.
                                    DiagnosticsMsgFmmConfig configMessage = new DiagnosticsMsgFmmConfig((byte) -84, false);
                                    configMessage.configCount = 1;
                                    configMessage.fmmConfigData = writer;
                                    configService.sendSppMessage(configMessage);
                                    return;
                                }
                                FmmRequest configRequest = new FmmConfigRequest(uid, extra, 1);
                                Objects.requireNonNull(context);
                                configRequest.send(context);
                                return;
                            }
                            // Operations not listed above pass the uid checks and are then ignored
                            // without a reply.
                            default:
                                return;
                        }
                    }
                }
                return;
        }
    }
}
