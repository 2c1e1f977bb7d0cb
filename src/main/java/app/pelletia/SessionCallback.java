/*
 * Reacts to the session's connection result. On success, with the profile API supported, it starts
 * the profile load on a background scheduler, delivers the result on the main scheduler to a
 * ProfileObserver, and stores that observer in ProfileServiceUtil.subscription. An unsupported API
 * or a connection failure delivers an empty result through
 * ProfileServiceUtil.disconnectAndSetResult.
 */
package app.pelletia;

import account.ProfileResultListener;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;

import callback.CalibrationCallback;
import profile.ProfileLoader;
import rxcheck.NullCheck;
import rxcore.WorkScheduler;
import rxmain.LooperScheduler;
import rxmain.MainSchedulers;
import rxschedulers.BackgroundSchedulers;
import rxsession.ServiceSession;
import rxsingle.ObserveOnObserver;
import rxsingle.SubscribeOnObserver;
import rxstate.SessionSlot;
import rxstate.SessionStates;

public final class SessionCallback implements SeMobileServiceSession.ConnectionResultCallback {

    public final ResultConsumer callback;

    public SessionCallback(final ProfileResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        // ProfileServiceUtil.session must be set before this runs, since its i() result picks the
        // branch.
        final boolean supported = ProfileServiceUtil.session.i();
        final ResultConsumer callback = this.callback;
        if (supported) {
            SaLog.info("SaProfileServiceUtil", "Session success, creating disposable");

            final ProfileLoader loader = new ProfileLoader(3);
            final CalibrationCallback source = new CalibrationCallback(11, loader);
            final WorkScheduler scheduler = BackgroundSchedulers.background;
            NullCheck.checkNotNull(scheduler, "scheduler is null");
            final LooperScheduler mainScheduler = MainSchedulers.main;
            if (mainScheduler == null) throw new NullPointerException("scheduler == null");

            final ProfileObserver observer = new ProfileObserver(callback);

            // Subscribe on the worker scheduler and deliver the result on the main scheduler
            try {
                // Wrapping order: ProfileObserver inside ObserveOnObserver with the main
                // scheduler, inside SubscribeOnObserver with the source.
                final ObserveOnObserver observeOn = new ObserveOnObserver(observer, mainScheduler);
                try {
                    final SubscribeOnObserver subscribeOn = new SubscribeOnObserver(observeOn, source);
                    // onSubscribe runs before scheduling, so the chain of handles exists before
                    // any result can arrive.
                    observeOn.onSubscribe(subscribeOn);

                    // The handle the scheduler returns is put into subscribeOn.task through
                    // SessionStates.replace, linking the scheduled work to the subscription.
                    final ServiceSession scheduled = scheduler.scheduleTask(subscribeOn);
                    final SessionSlot task = subscribeOn.task;
                    SessionStates.replace(task, scheduled);
                } catch (final NullPointerException e) {
                    throw e;
                } catch (final Throwable t) {
                    com.bumptech.glide.d.d0(t);
                    final NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(t);
                    throw npe;
                }
            } catch (final NullPointerException e) {
                throw e;
            } catch (final Throwable t) {
                com.bumptech.glide.d.d0(t);
                final NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(t);
                throw npe;
            }
            // Stored only after scheduling succeeds, so disconnectAndSetResult can later close it.
            ProfileServiceUtil.subscription = observer;
        } else {
            SaLog.error("SaProfileServiceUtil", "Profile API is not supported");
            ProfileServiceUtil.disconnectAndSetResult(null, callback);
        }
    }

    @Override
    public final void b(final int reason) {
        SaLog.error("SaProfileServiceUtil", "Session failed, reason: " + reason);
        ProfileServiceUtil.disconnectAndSetResult(null, this.callback);
    }
}
