/*
 * Receives one profile result or error from a reactive source and forwards it through
 * ProfileServiceUtil.disconnectAndSetResult, which closes the session and notifies the consumer;
 * errors deliver an empty ProfileData. The upstream session handle lives in an atomic slot that
 * close() disposes and isClosed() compares against SessionStates.DISPOSED.
 */
package app.pelletia;

import rxcheck.NullCheck;
import rxcore.ResultObserver;
import rxerrors.SubscriptionViolationException;
import rxsession.ServiceSession;
import rxstate.SessionStates;

import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;

import java.util.concurrent.atomic.AtomicReference;

public final class ProfileObserver implements ResultObserver, ServiceSession {

    /**
     * Upstream session slot: null until onSubscribe stores the first session.
     */
    public final AtomicReference disposable;
    public final ResultConsumer resultCallback;

    public ProfileObserver(final ResultConsumer resultCallback) {
        this.resultCallback = resultCallback;
        this.disposable = new AtomicReference<>();
    }

    @Override
    public final void close() {
        SessionStates.close(this.disposable);
    }

    @Override
    public final boolean isClosed() {
        return this.disposable.get() == SessionStates.DISPOSED;
    }

    @Override
    public final void onResult(final Object value) {
        ProfileServiceUtil.disconnectAndSetResult((ProfileData) value, this.resultCallback);
    }

    @Override
    public final void onSubscribe(final ServiceSession next) {
        final AtomicReference disposable = this.disposable;
        NullCheck.checkNotNull(next, "next is null");
        // The slot accepts only the first session. A later one is closed, silently if this
        // observer is already disposed and otherwise with a reported subscription violation. The
        // loop retries only when the swap failed yet the slot then reads null.
        while (!disposable.compareAndSet(null, next)) {
            if (disposable.get() != null) {
                next.close();
                if (disposable.get() == SessionStates.DISPOSED) {
                    break;
                }
                final String simpleName = ProfileObserver.class.getName();
                ErrorReporter.report(new SubscriptionViolationException(
                        "It is not allowed to subscribe with a(n) " + simpleName + " multiple times. Please create a fresh instance of " + simpleName + " and subscribe that to the target source instead."));
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        // These three exception types are logged as unsupported and any other as a general
        // failure; both paths deliver an empty result.
        if ((t instanceof NotConnectedException) || (t instanceof NotAuthorizedException)
                || (t instanceof NotSupportedApiException)) {
            SaLog.error("SaProfileServiceUtil",
                    "ProfileApi unsupported exception: " + t.getMessage());
        } else {
            SaLog.error("SaProfileServiceUtil", "ProfileApi exception: " + t.getMessage());
        }

        ProfileServiceUtil.disconnectAndSetResult(null, this.resultCallback);
    }
}
